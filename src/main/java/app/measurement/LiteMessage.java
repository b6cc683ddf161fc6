package app.measurement;

/**
 * Base of the message types. Size, bytes, equality and hash all go through the type's schema.
 */
public abstract class LiteMessage implements LiteMessageOrBuilder {
    /** The schema of this message's type. */
    abstract MessageSchema<LiteMessage> schema();

    public int getSerializedSize() {
        return schema().getSerializedSize(this);
    }

    public ByteSequence toByteString() {
        MessageWriter writer = new MessageWriter();
        schema().writeTo(this, writer);
        return new LiteralByteSequence(writer.toByteArray());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj != null && obj.getClass() == getClass() && schema().valuesEqual(this, (LiteMessage) obj);
    }

    @Override
    public int hashCode() {
        return schema().computeHashCode(this);
    }
}
