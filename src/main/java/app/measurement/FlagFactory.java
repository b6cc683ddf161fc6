package app.measurement;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.internal.measurement.PhenotypeFlag;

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

    public PhenotypeFlag<Boolean> createBoolean(String name, boolean defaultValue) {
        return new PhenotypeFlag<>(uri, name, defaultValue, Boolean::valueOf);
    }

    public PhenotypeFlag<Long> createLong(String name, long defaultValue) {
        return new PhenotypeFlag<>(uri, name, defaultValue, Long::valueOf);
    }
}
