/*
 * Holds a message's default instance, an encoded info string and an object table, and decodes a
 * flags integer from the start of the string in the constructor. getSyntax maps two bits of those
 * flags to a syntax number.
 */
package unnamed;

public final class RawMessageInfo
{
    public final MessageInstance defaultInstance;

    public final String info;

    public final Object[] objects;

    public final int flags;

    public RawMessageInfo(MessageInstance defaultInstance, String info, Object[] objects)
    {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // info must be non-empty, or charAt(0) throws.
        char first = info.charAt(0);
        if (first < '\ud800')
        {
            this.flags = first;
        }
        else
        {
            // Chars at or above 0xD800 carry 13 bits each; the first char below it ends the value
            int value = first & 8191;
            int index = 1;
            int shift = 13;
            char next;

            while (true)
            {
                int nextIndex = index + 1;
                // If every remaining char is at or above 0xD800, this read runs past the end and
                // throws StringIndexOutOfBoundsException.
                next = info.charAt(index);
                if (next < '\ud800')
                {
                    break;
                }

                value |= (next & 8191) << shift;
                shift += 13;
                index = nextIndex;
            }

            // Example: the chars 0xD801 then 0x0002 give value 0xD801 & 8191 = 6145; the loop
            // stops at shift 13, so flags = 6145 | 2 << 13 = 22529.
            this.flags = value | next << shift;
        }
    }

    /**
     * Bit 0 is checked first and wins: flags 5 gives 1, flags 4 gives 3, and flags 0 gives 2.
     */
    public final int getSyntax()
    {
        int flags = this.flags;
        return (flags & 1) != 0 ? 1 : ((flags & 4) == 4 ? 3 : 2);
    }
}
