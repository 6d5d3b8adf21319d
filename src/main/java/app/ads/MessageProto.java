/*
 * Message type with a presence bit field and three byte-sequence fields that start empty; the
 * static block registers one shared default instance, which dynamicMethod hands out alongside new
 * instances, builders and a field layout.
 */
package app.ads;

public final class MessageProto extends ProtoMessageBase<MessageProto, MessageBuilder> implements MessageContract {

    @Override
    public final Object dynamicMethod(final int method, final Object firstArg, final Object secondArg) {
        // Method codes start at 1, so code 1 maps to case 0; codes outside 1 to 6 return null.
        switch (method - 1) {
            case 0:

                return ((byte) 1);
            case 1:

                return null;
            case 2:
                // The layout uses the default instance, an empty info string and four empty
                // entries.
                return new MessageLayout(defaultInstance, "", new Object[]{ "", "", "", "" });
            case 3:
                return new MessageProto();
            case 4:
                return new MessageBuilder(null, null);
            case 5:

                return defaultInstance;
        }
        return null;
    }

    public static MessageProto getDefaultInstance() {
        return defaultInstance;
    }

    public MessageProto() {
        firstBytes = ByteSequence.EMPTY;
        secondBytes = ByteSequence.EMPTY;
        thirdBytes = ByteSequence.EMPTY;
    }

    private int bitField0;
    private ByteSequence firstBytes;
    private ByteSequence secondBytes;
    private ByteSequence thirdBytes;

    private static final MessageProto defaultInstance = new MessageProto();

    static {
        registerDefault(MessageProto.class, defaultInstance);
    }

}
