package app.measurement;

/**
 * The registry of message extensions; the message types here declare none, so one shared
 * instance serves.
 */
public final class ExtensionLookup {
    private static final ExtensionLookup INSTANCE = new ExtensionLookup();

    public static ExtensionLookup getInstance() {
        return INSTANCE;
    }
}
