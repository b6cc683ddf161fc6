package app.measurement;

/**
 * Builds a message by writing into instance. While isBuilt is set, instance may be shared (the
 * default instance, or a message already handed out by build), so the next write must first call
 * copyOnWriteInternal and clear isBuilt.
 */
public abstract class MessageBuilder<MessageType extends LiteMessage, BuilderType extends MessageBuilder<MessageType, BuilderType>> {
    protected MessageType instance;
    /** True from the start: the builder begins on the shared default instance. */
    protected boolean isBuilt = true;

    protected MessageBuilder(MessageType defaultInstance) {
        this.instance = defaultInstance;
    }

    /** Points instance at a fresh copy of itself. */
    @SuppressWarnings("unchecked")
    protected void copyOnWriteInternal() {
        MessageSchema<LiteMessage> schema = instance.schema();
        MessageType copy = (MessageType) schema.newInstance();
        schema.copyInto(instance, copy);
        instance = copy;
    }

    /** Freezes the instance and hands it out; later writes go to a copy. */
    public MessageType build() {
        if (!isBuilt) {
            instance.schema().makeImmutable(instance);
            isBuilt = true;
        }
        return instance;
    }
}
