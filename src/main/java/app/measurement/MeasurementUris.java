package app.measurement;

import android.net.Uri;
import collection.IndexedMap;
import collection.SimpleIndexedMap;

public final class MeasurementUris {
    public static final IndexedMap<String, Uri> uriCache = new IndexedMap<>();

    public static synchronized Uri getAuthorityUri(String str) {
        SimpleIndexedMap cache = uriCache;
        Uri uri = (Uri) cache.getOrDefault(str, null);
        if (uri == null) {
            String valueOf = String.valueOf(Uri.encode(str));
            uri = Uri.parse(valueOf.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(valueOf) : new String("content://com.google.android.gms.phenotype/"));
            cache.put(str, uri);
        }
        return uri;
    }
}
