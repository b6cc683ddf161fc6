/*
 * Holds one field as a parsed LiteMessage (rawValue) and as bytes (value), producing the bytes on
 * demand. getValue caches the bytes under a lock, setRaw installs a message only when none is set,
 * and equals compares parsed forms when either side has one, otherwise bytes.
 */
package app.measurement;

public class LazyFieldHolder {
    public volatile LiteMessage rawValue;
    public volatile ByteSequence value;

    static {
        ExtensionLookup.getInstance();
    }

    // Constant, so parsed and serialized forms of the same value hash alike.
    @Override
    public int hashCode() {
        return 1;
    }

    public LazyFieldHolder() {
    }

    /**
     * Uses the cached bytes' length in preference to asking rawValue for its serialized size, and
     * returns 0 when neither is set.
     */
    public final int size() {
        if (this.value != null) {
            return ((LiteralByteSequence) this.value).bytes.length;
        }
        if (this.rawValue != null) {
            return this.rawValue.getSerializedSize();
        }
        return 0;
    }

    public final ByteSequence getValue() {
        if (value != null) {
            return value;
        }
        synchronized (this) {
            // A second check inside the lock is needed because another thread may have filled
            // value between the unlocked read and taking the lock; since both fields are volatile,
            // the unlocked read sees a fully published value.
            if (this.value != null) {
                return this.value;
            }
            if (rawValue == null) {
                value = ByteSequence.EMPTY;
            } else {
                value = rawValue.toByteString();
            }
            return this.value;
        }
    }

    public final void setRaw(LiteMessage message) {
        if (rawValue != null) {
            return;
        }
        synchronized (this) {
            if (rawValue == null) {
                rawValue = message;
                value = ByteSequence.EMPTY;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LazyFieldHolder)) {
            return false;
        }
        LazyFieldHolder other = (LazyFieldHolder) obj;
        LiteMessageOrBuilder thisValue = this.rawValue;
        LiteMessageOrBuilder otherValue = other.rawValue;
        if (thisValue == null && otherValue == null) {
            return getValue().equals(other.getValue());
        }
        if (thisValue != null && otherValue != null) {
            return thisValue.equals(otherValue);
        }
        // When only one side is parsed, the other side gets that type's default instance through
        // setRaw, so equals can change the other holder's state.
        if (thisValue != null) {
            other.setRaw(thisValue.getDefaultInstanceForType());
            return thisValue.equals(other.rawValue);
        }
        setRaw(otherValue.getDefaultInstanceForType());
        return rawValue.equals(otherValue);
    }
}
