/*
 * Unchecked exception carrying an integer code, whose message always starts with that code.
 */
package unnamed;

public final class ErrorCodeException extends RuntimeException {
    public final int code;

    public ErrorCodeException(int code, String message, ErrorCause cause) {
        super(messageFor(code, message), cause);
        this.code = code;
    }

    /**
     * With a message, the result is the code, a colon, a space and the message, so 7 and "bad"
     * give "7: bad". A null message gives just the code. The builder is sized for the digits plus
     * the two separator characters.
     */
    private static String messageFor(int code, String message) {
        if (message == null) {
            return String.valueOf(code);
        }
        int length = String.valueOf(code).length();
        StringBuilder sb = new StringBuilder(message.length() + length + 2);
        sb.append(code);
        sb.append(": ");
        sb.append(message);
        return sb.toString();
    }
}
