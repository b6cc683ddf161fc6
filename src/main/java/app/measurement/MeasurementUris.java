package app.measurement;

import android.net.Uri;
import collection.IndexedMap;

public final class MeasurementUris {
    public static final IndexedMap<String, Uri> uriCache = new IndexedMap<>();

    public static synchronized Uri getAuthorityUri(String packageName) {
        Uri uri = uriCache.getOrDefault(packageName, null);
        if (uri == null) {
            uri = Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
            uriCache.put(packageName, uri);
        }
        return uri;
    }
}
