/*
 * Converts values to and from JSON text through a TypeSerializer, with every encode and decode
 * reading the settings and serializer module held by this instance. Encoding writes into a char
 * array taken from a shared pool and handed back to it on every exit. Decoding runs a streaming
 * decoder over a string lexer, then checks the lexer once the value is read.
 */
package unnamed;

public abstract class JsonCodec {

    public final JsonSettings config;
    public final SerializerModule resolver;
    /**
     * Shared default codec built from fixed settings and an empty serializer module.
     */
    public static final DefaultJsonCodec DEFAULT = new DefaultJsonCodec(new JsonSettings(false, true, "    ", "type", true, DiscriminatorMode.POLYMORPHIC), SerializerModules.EMPTY);
    public final DispatchHolder buffers;
    public JsonCodec(JsonSettings _config, SerializerModule _resolver) {
        this.config = _config;
        this.resolver = _resolver;
        this.buffers = new DispatchHolder(7);
    }

    public final String encodeToString(TypeSerializer _serialized, Object _value) {
        // getClass() here only forces a NullPointerException for a null serializer.
        _serialized.getClass();
        CharBufferWriter buffer = new CharBufferWriter(2, (byte) 0);
        CharArrayPool releasedBuffer = CharPools.shared;
        char[] value = releasedBuffer.take(128);
        buffer.buffer = value;
        String returnNull;
        try {
            JsonEncoding.encode(this, buffer, _serialized, _value);
            returnNull = buffer.toString();
            releasedBuffer = CharPools.shared;
        } finally {
            // Reads the array back from the writer before releasing it, and this release runs even
            // when encoding throws.
            value = (char[]) buffer.buffer;
            releasedBuffer.getClass();
            value.getClass();
            releasedBuffer.release(value);
        }
        return returnNull;
    }
    /**
     * Deserializes the given JSON string into a value using the given deserializer.
     */
    public final Object decodeFromString(TypeSerializer _serializedTransform, String _value) {
        _serializedTransform.getClass();
        _value.getClass();
        LexerBase lexer = new StringLexer(_value);
        var input = new StreamingDecoder(this, DecodeMode.OBJ, lexer, _serializedTransform.getDescriptor());
        var result = input.decodeSerializable(_serializedTransform);
        lexer.expectEnd();
        return result;
    }
}
