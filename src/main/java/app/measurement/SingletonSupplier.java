package app.measurement;

import support.SupplierUtil;

public final class SingletonSupplier implements ValueSupplier {
    /**
     * Shared instance; every get goes through the single supplier built here.
     */
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final ValueSupplier<ReferrerFlags> supplier;

    public SingletonSupplier() {
        DelayedInstallReferrerFlags flags = new DelayedInstallReferrerFlags();
        com.google.android.gms.internal.measurement.n_2 holder = new com.google.android.gms.internal.measurement.n_2<>(flags);
        // The DelayedInstallReferrerFlags wrapper is passed through SupplierUtil.memoize once, in the
        // constructor.
        this.supplier = SupplierUtil.memoize(holder);
    }

    @Override
    public final Object get() {
        return (ReferrerFlags) supplier.get();
    }
}
