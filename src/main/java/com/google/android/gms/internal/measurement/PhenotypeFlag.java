package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import app.measurement.FlagFactory;
import app.measurement.PhenotypeFlagHelper;
import java.util.function.Function;

/**
 * A flag kept in the phenotype provider at a URI, as rows of (name, value).
 */
public final class PhenotypeFlag<T> {
    private final Uri uri;
    private final String name;
    private final T defaultValue;
    private final Function<String, T> parser;

    public PhenotypeFlag(Uri uri, String name, T defaultValue, Function<String, T> parser) {
        this.uri = uri;
        this.name = name;
        this.defaultValue = defaultValue;
        this.parser = parser;
    }

    /**
     * The value of this flag's row in the provider, read at each call; the default when the
     * provider may not be used or has no such row.
     */
    public T get() {
        Context context = FlagFactory.context;
        if (context == null || !PhenotypeFlagHelper.isAuthorized(context, uri)) {
            return defaultValue;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (name.equals(cursor.getString(0))) {
                    return parser.apply(cursor.getString(1));
                }
            }
        }
        return defaultValue;
    }
}
