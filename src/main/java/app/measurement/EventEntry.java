/*
 * Message type with no fields. Its schema gets an empty field table, so every instance encodes to
 * zero bytes and any two instances compare equal.
 */
package app.measurement;

/**
 * A message that an event lists; it has no fields.
 */
public final class EventEntry extends LiteMessage {
    private static final EventEntry DEFAULT_INSTANCE = new EventEntry();
    private static final MessageSchema<LiteMessage> SCHEMA = new FieldTableSchema(EventEntry.class, EventEntry::new);

    public static EventEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public EventEntry getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    MessageSchema<LiteMessage> schema() {
        return SCHEMA;
    }
}
