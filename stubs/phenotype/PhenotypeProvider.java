package phenotype;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.Robolectric;

/**
 * Stand-in for the phenotype content provider of the device's services app (authority
 * com.google.android.gms.phenotype), which is not here. It keeps the flag rows (name, value)
 * inserted into it, per URI, and returns them from query; a second insert of a name replaces its
 * value. install registers it under Robolectric and installs the package that owns it.
 */
public class PhenotypeProvider extends ContentProvider {
    public static final String AUTHORITY = "com.google.android.gms.phenotype";
    public static final String PACKAGE = "com.google.android.gms";

    private final Map<Uri, Map<String, String>> rows = new HashMap<>();

    /**
     * Registers the provider for its authority and installs its package with the given
     * application flags (ApplicationInfo.FLAG_SYSTEM for the services app as a device has it).
     */
    public static PhenotypeProvider install(Context context, int applicationFlags) {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = AUTHORITY;
        provider.packageName = PACKAGE;
        provider.name = PhenotypeProvider.class.getName();
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.flags = applicationFlags;
        info.providers = new ProviderInfo[] {provider};
        shadowOf(context.getPackageManager()).installPackage(info);
        return Robolectric.setupContentProvider(PhenotypeProvider.class, AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        rows.computeIfAbsent(uri, key -> new LinkedHashMap<>()).put(values.getAsString("name"), values.getAsString("value"));
        return uri;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"name", "value"});
        rows.getOrDefault(uri, Map.of()).forEach((name, value) -> cursor.addRow(new Object[] {name, value}));
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
