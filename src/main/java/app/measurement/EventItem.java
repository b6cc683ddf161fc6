/*
 * Message type with no fields. The empty field table makes each instance encode as zero bytes,
 * hash to 1, and equal any other EventItem.
 */
package app.measurement;

/**
 * A message that an event lists; it has no fields.
 */
public final class EventItem extends LiteMessage {
    private static final EventItem DEFAULT_INSTANCE = new EventItem();
    private static final MessageSchema<LiteMessage> SCHEMA = new FieldTableSchema(EventItem.class, EventItem::new);

    public static EventItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public EventItem getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    MessageSchema<LiteMessage> schema() {
        return SCHEMA;
    }
}
