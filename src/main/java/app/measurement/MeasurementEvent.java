/*
 * Holds one event as 41 plain fields that FieldTableSchema reads and writes reflectively by name,
 * so each declared field must match its name in the schema table. Equality, hashing and encoding
 * all walk those fields through the schema. The default instance, with every field at its declared
 * default, encodes to zero bytes. The static mutators write in place, and the list getters hand
 * out the live list rather than a copy.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * A measurement event. Its fields are written only through EventBuilder, by the static mutators
 * below; a clear puts the field's default back.
 */
public final class MeasurementEvent extends LiteMessage {
    /** A field number that no field has: 0 is never a valid field number. */
    public static final int UNSUPPORTED_FIELD = 0;

    /**
     * Builders start on this instance and MessageBuilder copies before any write, so it keeps its
     * declared defaults.
     */
    private static final MeasurementEvent DEFAULT_INSTANCE = new MeasurementEvent();
    // Field numbers follow the table: source is 1, timestamp 2, and so on to required, 41.
    private static final MessageSchema<LiteMessage> SCHEMA = new FieldTableSchema(MeasurementEvent.class, MeasurementEvent::new,
            "source", "timestamp", "flags", "count", "category",
            "value", "active", "properties", "item", "scheme",
            "status", "startTimeMillis", "endTimeMillis", "extra", "priority",
            "url", "featureId", "duration", "offset", "origin",
            "host", "path", "items", "entries", "id",
            "displayName", "tag", "mode", "level", "sequenceNumber",
            "name", "rate", "title", "total", "description",
            "sampleCount", "elapsed", "bytes", "channel", "threshold",
            "required");

    /**
     * Strings start as "" rather than null because writeTo calls equals on each scalar value to
     * test for its default.
     */
    private String source = "";
    private long timestamp;
    private long flags;
    private int count;
    private String category = "";
    private String value = "";
    private boolean active;
    /**
     * Each instance gets its own mutable list, which mergeFrom appends to and makeImmutable later
     * wraps.
     */
    private List<EventProperty> properties = new ArrayList<>();
    private String item = "";
    private String scheme = "";
    private int status;
    private long startTimeMillis;
    private long endTimeMillis;
    private String extra = "";
    private int priority;
    private String url = "";
    /**
     * Field 17 writes one varint entry per element with tag bytes 0x88 0x01, so the entry 300
     * encodes as 0x88 0x01 0xAC 0x02.
     */
    private List<Integer> featureId = new ArrayList<>();
    private long duration;
    private long offset;
    private String origin = "";
    private String host = "";
    private String path = "";
    /**
     * Field 23: each item goes out as tag bytes 0xBA 0x01 followed by its length.
     */
    private List<EventItem> items = new ArrayList<>();
    /**
     * Field 24, tag bytes 0xC2 0x01; entries, like items, are messages with no fields.
     */
    private List<EventEntry> entries = new ArrayList<>();
    private String id = "";
    private String displayName = "";
    private String tag = "";
    private String mode = "";
    private int level;
    private int sequenceNumber;
    private String name = "";
    private long rate;
    private String title = "";
    private long total;
    private String description = "";
    private long sampleCount;
    private long elapsed;
    private long bytes;
    private String channel = "";
    private long threshold;
    /**
     * Field 41, the last in the table; true writes tag bytes 0xC8 0x02 and then the value 1.
     */
    private boolean required;

    public static MeasurementEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MeasurementEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    MessageSchema<LiteMessage> schema() {
        return SCHEMA;
    }

    /**
     * Mutators write straight into the given instance with no copy or check. Setting a String to
     * "" or a number to 0 has the same wire effect as the matching clear.
     */
    static void setSource(MeasurementEvent event, String value) {
        event.source = value;
    }

    /**
     * Back at 0L, the field is omitted by writeTo, so field 2 disappears from the encoding.
     */
    static void clearTimestamp(MeasurementEvent event) {
        event.timestamp = 0L;
    }

    static void setFlags(MeasurementEvent event, long value) {
        event.flags = value;
    }

    /**
     * Negative counts are kept as they are; writeTo encodes them as ten-byte varints.
     */
    static void setCount(MeasurementEvent event, int value) {
        event.count = value;
    }

    static void setCategory(MeasurementEvent event, String value) {
        event.category = value;
    }

    /**
     * Restoring "" makes the event equal to one that never set category.
     */
    static void clearCategory(MeasurementEvent event) {
        event.category = "";
    }

    static void setValue(MeasurementEvent event, String value) {
        event.value = value;
    }

    static void setActive(MeasurementEvent event, boolean value) {
        event.active = value;
    }

    static void clearItem(MeasurementEvent event) {
        event.item = "";
    }

    static void clearFlags(MeasurementEvent event) {
        event.flags = 0L;
    }

    static void setScheme(MeasurementEvent event, String value) {
        event.scheme = value;
    }

    static void setStatus(MeasurementEvent event, int value) {
        event.status = value;
    }

    static void clearStartTimeMillis(MeasurementEvent event) {
        event.startTimeMillis = 0L;
    }

    static void setStartTimeMillis(MeasurementEvent event, long value) {
        event.startTimeMillis = value;
    }

    static void setEndTimeMillis(MeasurementEvent event, long value) {
        event.endTimeMillis = value;
    }

    static void clearExtra(MeasurementEvent event) {
        event.extra = "";
    }

    static void setPriority(MeasurementEvent event, int value) {
        event.priority = value;
    }

    static void setUrl(MeasurementEvent event, String value) {
        event.url = value;
    }

    static void setDuration(MeasurementEvent event, long value) {
        event.duration = value;
    }

    static void setOffset(MeasurementEvent event, long value) {
        event.offset = value;
    }

    static void setHost(MeasurementEvent event, String value) {
        event.host = value;
    }

    static void setPath(MeasurementEvent event, String value) {
        event.path = value;
    }

    static void clearId(MeasurementEvent event) {
        event.id = "";
    }

    static void setDisplayName(MeasurementEvent event, String value) {
        event.displayName = value;
    }

    static void setTag(MeasurementEvent event, String value) {
        event.tag = value;
    }

    static void setMode(MeasurementEvent event, String value) {
        event.mode = value;
    }

    static void setLevel(MeasurementEvent event, int value) {
        event.level = value;
    }

    static void setSequenceNumber(MeasurementEvent event, int value) {
        event.sequenceNumber = value;
    }

    static void setName(MeasurementEvent event, String value) {
        event.name = value;
    }

    static void setRate(MeasurementEvent event, long value) {
        event.rate = value;
    }

    static void setTitle(MeasurementEvent event, String value) {
        event.title = value;
    }

    static void setTotal(MeasurementEvent event, long value) {
        event.total = value;
    }

    static void setDescription(MeasurementEvent event, String value) {
        event.description = value;
    }

    static void setSampleCount(MeasurementEvent event, long value) {
        event.sampleCount = value;
    }

    static void setElapsed(MeasurementEvent event, long value) {
        event.elapsed = value;
    }

    static void clearSampleCount(MeasurementEvent event) {
        event.sampleCount = 0L;
    }

    static void setBytes(MeasurementEvent event, long value) {
        event.bytes = value;
    }

    static void setChannel(MeasurementEvent event, String value) {
        event.channel = value;
    }

    static void clearBytes(MeasurementEvent event) {
        event.bytes = 0L;
    }

    static void clearChannel(MeasurementEvent event) {
        event.channel = "";
    }

    static void setThreshold(MeasurementEvent event, long value) {
        event.threshold = value;
    }

    static void setRequired(MeasurementEvent event, boolean value) {
        event.required = value;
    }

    static void clearThreshold(MeasurementEvent event) {
        event.threshold = 0L;
    }

    static void clearRequired(MeasurementEvent event) {
        event.required = false;
    }
    /**
     * Appends in iteration order after any existing entries; nothing is replaced.
     */
    static void addAllProperties(MeasurementEvent event, Iterable<? extends EventProperty> values) {
        addAll(event.properties, values);
    }

    /**
     * Each Integer is later written as its own varint entry under field 17.
     */
    static void addAllFeatureId(MeasurementEvent event, Iterable<? extends Integer> values) {
        addAll(event.featureId, values);
    }

    /**
     * index must lie in 0 to size - 1, else List.set throws IndexOutOfBoundsException.
     */
    static void setItems(MeasurementEvent event, int index, EventItem item) {
        event.items.set(index, item);
    }

    static void addItems(MeasurementEvent event, EventItem item) {
        event.items.add(item);
    }

    static void addAllItems(MeasurementEvent event, Iterable<? extends EventItem> values) {
        addAll(event.items, values);
    }

    static void clearItems(MeasurementEvent event) {
        event.items.clear();
    }

    /**
     * index is an int, so List.remove(int) removes by position and later items shift down:
     * removing 1 from [a, b, c] leaves [a, c].
     */
    static void removeItems(MeasurementEvent event, int index) {
        event.items.remove(index);
    }

    static void setEntries(MeasurementEvent event, int index, EventEntry entry) {
        event.entries.set(index, entry);
    }

    static void addEntries(MeasurementEvent event, EventEntry entry) {
        event.entries.add(entry);
    }

    /**
     * Adds one element at a time, so any Iterable works, not only a Collection.
     */
    private static <T> void addAll(List<T> list, Iterable<? extends T> values) {
        for (T value : values) {
            list.add(value);
        }
    }

    public String getCategory() {
        return category;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Before a build this list reflects later writes; after makeImmutable it is the unmodifiable
     * wrapper and rejects changes.
     */
    public List<EventItem> getItemsList() {
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getItemsCount() - 1.
     */
    public EventItem getItems(int index) {
        return items.get(index);
    }

    public List<EventEntry> getEntriesList() {
        return entries;
    }

    public int getEntriesCount() {
        return entries.size();
    }

    public EventEntry getEntries(int index) {
        return entries.get(index);
    }

    public String getName() {
        return name;
    }

    public long getRate() {
        return rate;
    }

    public long getTotal() {
        return total;
    }
}
