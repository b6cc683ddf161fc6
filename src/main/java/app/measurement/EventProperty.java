/*
 * Message type with no fields, so each instance encodes to zero bytes. Inside a MeasurementEvent,
 * each property therefore writes only its tag byte 0x42 and a zero length byte.
 */
package app.measurement;

/**
 * A message that an event lists; it has no fields.
 */
public final class EventProperty extends LiteMessage {
    private static final EventProperty DEFAULT_INSTANCE = new EventProperty();
    private static final MessageSchema<LiteMessage> SCHEMA = new FieldTableSchema(EventProperty.class, EventProperty::new);

    public static EventProperty getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public EventProperty getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    MessageSchema<LiteMessage> schema() {
        return SCHEMA;
    }
}
