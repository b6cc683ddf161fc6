/*
 * Fluent builder that starts from the default MeasurementEvent and changes it only through static
 * MeasurementEvent helpers, with mutators returning this so calls chain. Each mutator first checks
 * the inherited isBuilt flag and, when it is set, calls copyOnWriteInternal and clears the flag
 * before applying its change. Getters skip that check because they only read. List getters return
 * read-only views, and nested item or entry builders are built at the moment they are passed in.
 */
package app.measurement;

import java.util.Collections;
import java.util.List;
import support.SupplierUtil;

public final class EventBuilder extends MessageBuilder<MeasurementEvent, EventBuilder> {
    /**
     * Both constructors seed the builder with MeasurementEvent's shared default instance, so an
     * untouched builder reports default values from its getters.
     */
    public EventBuilder() {
        super(MeasurementEvent.getDefaultInstance());
    }

    public final EventBuilder setSource(String str) {
        // The guard must run before the write. Because isBuilt is cleared right after
        // copyOnWriteInternal, only the first mutation after a build makes that call, and later
        // mutators in the same chain go straight to the helper.
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setSource(this.instance, str);
        return this;
    }

    /**
     * Clearing is a mutation too, so clear methods carry the same guard as setters; what the field
     * reads as afterwards is decided by MeasurementEvent.clearTimestamp.
     */
    public final EventBuilder clearTimestamp() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.clearTimestamp(this.instance);
        return this;
    }

    /**
     * Long values pass through untouched: there is no range or sign check here, so a negative
     * value or Long.MAX_VALUE reaches MeasurementEvent.setFlags as given.
     */
    public final EventBuilder setFlags(long j) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setFlags(this.instance, j);
        return this;
    }

    /**
     * Takes an int, unlike long setters such as setFlags; any bounds on the count are left to
     * MeasurementEvent.setCount.
     */
    public final EventBuilder setCount(int i) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setCount(this.instance, i);
        return this;
    }

    public final EventBuilder setCategory(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setCategory(this.instance, str);
        return this;
    }

    public final EventBuilder clearCategory() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.clearCategory(this.instance);
        return this;
    }

    /**
     * Reads the live instance, so it reflects every earlier setCategory or clearCategory on this
     * builder, including those made since the last build.
     */
    public final String getCategory() {
        return this.instance.getCategory();
    }

    public final EventBuilder setValue(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setValue(this.instance, str);
        return this;
    }

    /**
     * setActive(false) is still a write and still runs the isBuilt guard.
     */
    public final EventBuilder setActive(boolean z) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setActive(this.instance, z);
        return this;
    }

    /**
     * Hands the whole iterable to MeasurementEvent.addAllProperties in one call rather than adding
     * elements one by one, so the guard runs once for the batch.
     */
    public final EventBuilder addAllProperties(Iterable<? extends EventProperty> iterable) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.addAllProperties(this.instance, iterable);
        return this;
    }

    /**
     * Calls MeasurementEvent.clearItem, which is a different helper from the one clearItems uses
     * for the repeated items list.
     */
    public final EventBuilder clearItem() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.clearItem(this.instance);
        return this;
    }

    /**
     * Counterpart of setFlags; clearing right after a build still calls copyOnWriteInternal first.
     */
    public final EventBuilder clearFlags() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.clearFlags(this.instance);
        return this;
    }

    public final EventBuilder setScheme(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setScheme(this.instance, str);
        return this;
    }

    public final EventBuilder setStatus(int i) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setStatus(this.instance, i);
        return this;
    }

    /**
     * Start time can be cleared or set, but end time has only a setter in this builder, so it can
     * be changed here only by overwriting it.
     */
    public final EventBuilder clearStartTimeMillis() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.clearStartTimeMillis(this.instance);
        return this;
    }

    public final EventBuilder setStartTimeMillis(long j) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setStartTimeMillis(this.instance, j);
        return this;
    }

    public final EventBuilder setEndTimeMillis(long j) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setEndTimeMillis(this.instance, j);
        return this;
    }

    // Always fails with a NullPointerException.
    public final EventBuilder clearUnsupportedField() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent instance = this.instance;
        int fieldValue = MeasurementEvent.UNSUPPORTED_FIELD;
        throw null;
    }

    public final EventBuilder clearExtra() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.clearExtra(this.instance);
        return this;
    }

    public final EventBuilder setPriority(int i) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setPriority(this.instance, i);
        return this;
    }

    public final EventBuilder setUrl(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setUrl(this.instance, str);
        return this;
    }

    /**
     * Takes boxed Integers; how null elements are handled is decided inside
     * MeasurementEvent.addAllFeatureId.
     */
    public final EventBuilder addAllFeatureId(Iterable<? extends Integer> iterable) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.addAllFeatureId(this.instance, iterable);
        return this;
    }

    /**
     * Duration and offset are separate long fields; nothing here checks that they agree with the
     * start and end times.
     */
    public final EventBuilder setDuration(long j) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setDuration(this.instance, j);
        return this;
    }

    public final EventBuilder setOffset(long j) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setOffset(this.instance, j);
        return this;
    }

    /**
     * No origin setter is declared in this builder, so this returns whatever the instance already
     * carries.
     */
    public final String getOrigin() {
        return this.instance.getOrigin();
    }

    public final EventBuilder setHost(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setHost(this.instance, str);
        return this;
    }

    public final EventBuilder setPath(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setPath(this.instance, str);
        return this;
    }

    /**
     * Wrapped in Collections.unmodifiableList so callers cannot add or remove items past the
     * builder; every item edit has to go through the guarded mutators below.
     */
    public final List<EventItem> getItemsList() {
        return Collections.unmodifiableList(this.instance.getItemsList());
    }

    /**
     * Counts items on the live instance; setItems and removeItems take positions in this list.
     */
    public final int getItemsCount() {
        return this.instance.getItemsCount();
    }

    public final EventItem getItems(int i) {
        return this.instance.getItems(i);
    }

    /**
     * The nested builder is built at call time, and only the resulting EventItem is stored at
     * position i; this builder keeps no reference to the nested builder afterwards.
     */
    public final EventBuilder setItems(int i, EventItemBuilder builder) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setItems(this.instance, i, builder.build());
        return this;
    }

    /**
     * Same build-at-call-time rule as setItems, but adds the item instead of replacing a position.
     */
    public final EventBuilder addItems(EventItemBuilder builder) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.addItems(this.instance, builder.build());
        return this;
    }

    /**
     * Accepts finished EventItem values, so no build call happens here, unlike addItems.
     */
    public final EventBuilder addAllItems(Iterable<? extends EventItem> iterable) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.addAllItems(this.instance, iterable);
        return this;
    }

    public final EventBuilder clearItems() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.clearItems(this.instance);
        return this;
    }

    public final EventBuilder removeItems(int i) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.removeItems(this.instance, i);
        return this;
    }

    /**
     * Read-only view for the same reason as getItemsList; entries change only through setEntries
     * and addEntries.
     */
    public final List<EventEntry> getEntriesList() {
        return Collections.unmodifiableList(this.instance.getEntriesList());
    }

    public final int getEntriesCount() {
        return this.instance.getEntriesCount();
    }

    /**
     * There is no id setter in this builder; clearId only resets whatever id the instance already
     * holds.
     */
    public final EventBuilder clearId() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.clearId(this.instance);
        return this;
    }

    public final EventEntry getEntries(int i) {
        return this.instance.getEntries(i);
    }

    public final EventBuilder setDisplayName(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setDisplayName(this.instance, str);
        return this;
    }

    /**
     * Takes a finished EventEntry. Since there is no builder overload for setEntries, callers
     * holding an EventEntryBuilder must build it before calling.
     */
    public final EventBuilder setEntries(int i, EventEntry entry) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setEntries(this.instance, i, entry);
        return this;
    }

    public final EventBuilder setTag(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setTag(this.instance, str);
        return this;
    }

    /**
     * Overload for a finished entry; the EventEntryBuilder overload below builds first and then
     * calls the same MeasurementEvent.addEntries helper.
     */
    public final EventBuilder addEntries(EventEntry entry) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.addEntries(this.instance, entry);
        return this;
    }

    public final EventBuilder setMode(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setMode(this.instance, str);
        return this;
    }

    /**
     * Builds the nested entry at call time, then stores that result exactly as the EventEntry
     * overload would.
     */
    public final EventBuilder addEntries(EventEntryBuilder builder) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.addEntries(this.instance, builder.build());
        return this;
    }

    public final EventBuilder setLevel(int i) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setLevel(this.instance, i);
        return this;
    }

    /**
     * Takes an int, so a caller that keeps its counter as a long must narrow it before this call.
     */
    public final EventBuilder setSequenceNumber(int i) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setSequenceNumber(this.instance, i);
        return this;
    }

    public final EventBuilder setName(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setName(this.instance, str);
        return this;
    }

    public final EventBuilder setRate(long j) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setRate(this.instance, j);
        return this;
    }

    /**
     * getName, getRate and getTotal return values straight from the instance, and none of them
     * calls copyOnWriteInternal.
     */
    public final String getName() {
        return this.instance.getName();
    }

    public final long getRate() {
        return this.instance.getRate();
    }

    public final EventBuilder setTitle(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setTitle(this.instance, str);
        return this;
    }

    public final EventBuilder setTotal(long j) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setTotal(this.instance, j);
        return this;
    }

    public final EventBuilder setDescription(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setDescription(this.instance, str);
        return this;
    }

    public final long getTotal() {
        return this.instance.getTotal();
    }

    public final EventBuilder setSampleCount(long j) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setSampleCount(this.instance, j);
        return this;
    }

    public final EventBuilder setElapsed(long j) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setElapsed(this.instance, j);
        return this;
    }

    public final EventBuilder clearSampleCount() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.clearSampleCount(this.instance);
        return this;
    }

    public final EventBuilder setBytes(long j) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setBytes(this.instance, j);
        return this;
    }

    public final EventBuilder setChannel(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setChannel(this.instance, str);
        return this;
    }

    public final EventBuilder clearBytes() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.clearBytes(this.instance);
        return this;
    }

    public final EventBuilder clearChannel() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.clearChannel(this.instance);
        return this;
    }

    /**
     * No comparison against any other field happens here; a threshold larger than the value given
     * to setTotal is stored as given.
     */
    public final EventBuilder setThreshold(long j) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setThreshold(this.instance, j);
        return this;
    }

    /**
     * setRequired(false) stores an explicit false through MeasurementEvent.setRequired, which is a
     * different helper from the MeasurementEvent.clearRequired call that clearRequired uses.
     */
    public final EventBuilder setRequired(boolean z) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.setRequired(this.instance, z);
        return this;
    }

    public final EventBuilder clearThreshold() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.clearThreshold(this.instance);
        return this;
    }

    public final EventBuilder clearRequired() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        MeasurementEvent.clearRequired(this.instance);
        return this;
    }

    /**
     * The SupplierUtil argument is never read; this constructor seeds the same default instance as
     * the no-argument one.
     */
    public EventBuilder(SupplierUtil marker) {
        super(MeasurementEvent.getDefaultInstance());
    }
}
