/*
 * Builder that starts on the shared EventEntry default instance.
 */
package app.measurement;

public final class EventEntryBuilder extends MessageBuilder<EventEntry, EventEntryBuilder> {
    public EventEntryBuilder() {
        super(EventEntry.getDefaultInstance());
    }
}
