package app.measurement;

import android.net.Uri;
import collection.IndexedMap;
import collection.SimpleIndexedMap;

public final class MeasurementUris {
    public static final IndexedMap<String, Uri> uriCache = new IndexedMap<>();

    // Only the measurement package's URI is built and cached; the argument is not used.
    public static synchronized Uri getAuthorityUri(String str) {
        SimpleIndexedMap cache = uriCache;
        Uri uri = (Uri) cache.getOrDefault("com.google.android.gms.measurement", null);
        if (uri == null) {
            String valueOf = String.valueOf(Uri.encode("com.google.android.gms.measurement"));
            uri = Uri.parse(valueOf.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(valueOf) : new String("content://com.google.android.gms.phenotype/"));
            cache.put("com.google.android.gms.measurement", uri);
        }
        return uri;
    }
}
