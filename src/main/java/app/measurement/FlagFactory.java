package app.measurement;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.internal.measurement.i_2;

/**
 * Creates the flags kept in the phenotype provider at one URI.
 */
public final class FlagFactory {
    /** The app's context; until init hands it in, every flag gives its default. */
    public static volatile Context context;

    private final Uri uri;

    public FlagFactory(Uri uri) {
        this.uri = uri;
    }

    /** Called once by the app at start. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public i_2<Boolean> createBoolean(String name, boolean defaultValue) {
        return new i_2<>(uri, name, defaultValue, Boolean::valueOf);
    }

    public i_2<Long> createLong(String name, long defaultValue) {
        return new i_2<>(uri, name, defaultValue, Long::valueOf);
    }
}
