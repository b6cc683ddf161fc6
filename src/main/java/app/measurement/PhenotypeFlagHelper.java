/*
 * Decides whether Phenotype flag reads are allowed for a URI and caches the answer for the process
 * in a volatile static. A non-Phenotype authority is rejected with a log message and is not
 * cached. Otherwise, under double-checked locking, the answer is true only if the
 * com.google.android.gms package serves the provider (or is the caller) and carries a system or
 * updated-system flag. Later calls reuse that answer whatever Context they pass.
 */
package app.measurement;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.util.Log;
import com.google.android.gms.internal.measurement.Absent;
import com.google.android.gms.internal.measurement.Present;

public final class PhenotypeFlagHelper {
    public static volatile OptionalValue<Boolean> flagSupplier = (OptionalValue<Boolean>) (OptionalValue) Absent.INSTANCE;
    public static final Object lock = new Object();

    public static boolean isAuthorized(Context context, Uri uri) {
        boolean isSystemApp = false;
        String authority = uri.getAuthority();
        if (!"com.google.android.gms.phenotype".equals(authority)) {
            Log.e("PhenotypeClientHelper", authority + " is an unsupported authority. Only com.google.android.gms.phenotype authority is supported.");
            return false;
        } else if (flagSupplier.isPresent()) {
            return flagSupplier.get().booleanValue();
        } else {
            synchronized (lock) {
                if (flagSupplier.isPresent()) {
                    return flagSupplier.get().booleanValue();
                }
                boolean providedByGms = true;
                // When the caller is the com.google.android.gms package itself, the provider
                // lookup is skipped; otherwise the provider must resolve and belong to that
                // package.
                if (!"com.google.android.gms".equals(context.getPackageName())) {
                    ProviderInfo provider = context.getPackageManager().resolveContentProvider("com.google.android.gms.phenotype", 0);
                    if (provider == null || !"com.google.android.gms".equals(provider.packageName)) {
                        providedByGms = false;
                    }
                }
                if (providedByGms) {
                    PackageManager packageManager = context.getPackageManager();
                    try {
                        // Either bit counts, so a preinstalled package that was later updated
                        // still qualifies.
                        if ((packageManager.getApplicationInfo("com.google.android.gms", 0).flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) {
                            isSystemApp = true;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // package not installed: isSystemApp stays false
                    }
                }
                // Written only here, inside the lock, so that the unlocked isPresent check above
                // can return the cached answer without locking.
                flagSupplier = new Present<>(isSystemApp);
            }
            return flagSupplier.get().booleanValue();
        }
    }
}
