package app.measurement;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.util.Log;

/**
 * Decides whether the phenotype provider may be used and keeps the answer in flagSupplier for all
 * later calls.
 */
public final class PhenotypeFlagHelper {
    public static volatile OptionalValue<Boolean> flagSupplier = (OptionalValue<Boolean>) (OptionalValue) com.google.android.gms.internal.measurement.j_2.l;
    public static final Object lock = new Object();

    public static boolean isAuthorized(Context context, Uri uri) {
        boolean z = false;
        String authority = uri.getAuthority();
        // Any other authority is rejected and logged before the cache is read, and the rejection
        // is not cached.
        if (!"com.google.android.gms.phenotype".equals(authority)) {
            // Capacity is the authority length plus 91, the length of the appended text; a null
            // authority counts as "null", 4 characters.
            StringBuilder sb = new StringBuilder(String.valueOf(authority).length() + 91);
            sb.append(authority);
            sb.append(" is an unsupported authority. Only com.google.android.gms.phenotype authority is supported.");
            Log.e("PhenotypeClientHelper", sb.toString());
            return false;
        } else if (flagSupplier.isPresent()) {
            return flagSupplier.get().booleanValue();
        } else {
            synchronized (lock) {
                // Checked again under the lock so only one thread computes and stores the result.
                if (flagSupplier.isPresent()) {
                    return flagSupplier.get().booleanValue();
                }
                boolean providedByGms = true;
                // The gms package itself skips the provider lookup.
                if (!"com.google.android.gms".equals(context.getPackageName())) {
                    ProviderInfo resolveContentProvider = context.getPackageManager().resolveContentProvider("com.google.android.gms.phenotype", 0);
                    if (resolveContentProvider == null || !"com.google.android.gms".equals(resolveContentProvider.packageName)) {
                        providedByGms = false;
                    }
                }
                if (providedByGms) {
                    PackageManager packageManager = context.getPackageManager();
                    try {
                        // 0x81 = FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
                        if ((packageManager.getApplicationInfo("com.google.android.gms", 0).flags & 129) != 0) {
                            z = true;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // package not installed: z stays false
                    }
                }
                Boolean valueOf = Boolean.valueOf(z);
                flagSupplier = new com.google.android.gms.internal.measurement.k_2<>(valueOf);
            }
            return flagSupplier.get().booleanValue();
        }
    }
}
