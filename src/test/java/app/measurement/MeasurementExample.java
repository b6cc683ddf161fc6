/*
 * Runs the measurement flag path and event encoding end to end under Robolectric, printing results
 * rather than asserting them. FlagFactory is set up and the phenotype provider installed before
 * any URI is checked or flag read. The flag row is written as "true" and then "false", and the
 * shared flags object is read after each write. Last, an event with two items is wrapped in a
 * LazyFieldHolder to print its size and bytes.
 */
package app.measurement;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import java.util.HexFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import phenotype.PhenotypeProvider;

/**
 * The measurement part as an app uses it, run in its host: mvn -B test -Dtest=MeasurementExample
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        FlagFactory.init(context);
        // FLAG_SYSTEM marks the owning package as a system app; with flags 0, isAuthorized
        // refuses, as PhenotypeFlagsTest shows.
        PhenotypeProvider.install(context, ApplicationInfo.FLAG_SYSTEM);

        Uri uri = MeasurementUris.getAuthorityUri("com.google.android.gms.measurement");
        System.out.println("uri: " + uri);
        System.out.println("authorized: " + PhenotypeFlagHelper.isAuthorized(context, uri));
        ReferrerFlags flags = SingletonSupplier.INSTANCE.get();
        // The provider keeps one value per name, so the second insert replaces the first rather
        // than adding a row.
        for (String value : new String[] {"true", "false"}) {
            ContentValues row = new ContentValues();
            row.put("name", "measurement.sdk.referrer.delayed_install_referrer_api");
            row.put("value", value);
            context.getContentResolver().insert(uri, row);
            System.out.println("provider holds " + value + ", delayed install referrer API enabled: "
                    + flags.isDelayedInstallReferrerApiEnabled());
        }

        MeasurementEvent event = new EventBuilder().setName("purchase").setCategory("shop").setCount(2)
                .setTotal(1999L).setActive(true).addItems(new EventItemBuilder()).addItems(new EventItemBuilder())
                .build();
        LazyFieldHolder holder = new LazyFieldHolder();
        holder.rawValue = event;
        System.out.println("event size: " + holder.size());
        // getValue is cast to LiteralByteSequence so its raw bytes field can be printed, two hex
        // digits per byte.
        System.out.println("event bytes: " + HexFormat.of().formatHex(((LiteralByteSequence) holder.getValue()).bytes));
    }
}
