/*
 * Shared INSTANCE whose get delegates to a supplier built once in the constructor, so every
 * INSTANCE.get caller receives what that supplier yields, backed by one
 * DelayedInstallReferrerFlags.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.InstanceSupplier;
import support.SupplierUtil;

public final class SingletonSupplier implements ValueSupplier<ReferrerFlags> {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final ValueSupplier<ReferrerFlags> supplier;

    public SingletonSupplier() {
        DelayedInstallReferrerFlags flags = new DelayedInstallReferrerFlags();
        InstanceSupplier<ReferrerFlags> holder = new InstanceSupplier<>(flags);
        // The DelayedInstallReferrerFlags wrapper is passed through SupplierUtil.memoize once, in the
        // constructor.
        this.supplier = SupplierUtil.memoize(holder);
    }

    @Override
    public final ReferrerFlags get() {
        return supplier.get();
    }
}
