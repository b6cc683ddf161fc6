/*
 * Builder that begins on the shared EventItem default instance.
 */
package app.measurement;

public final class EventItemBuilder extends MessageBuilder<EventItem, EventItemBuilder> {
    public EventItemBuilder() {
        super(EventItem.getDefaultInstance());
    }
}
