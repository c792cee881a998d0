/*
 * Tests the order in which DataCollectionConfig decides whether collection is on. With nothing set
 * the answer is true, a false manifest meta-data value turns it off, and a true value in the
 * stored preferences then overrides the manifest.
 */
package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import app.datacollection.DataCollectionConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionConfigTest {
    private static final String KEY = "firebase_data_collection_default_enabled";

    @Test
    public void preferenceThenManifestThenTrueDecide() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(new DataCollectionConfig(context, "none", null).isEnabled());

        Bundle metaData = new Bundle();
        metaData.putBoolean(KEY, false);
        // The package info is edited in place, so the config reads this bundle as the manifest
        // meta-data.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
        assertFalse(new DataCollectionConfig(context, "manifest", null).isEnabled());

        context.getSharedPreferences("com.google.firebase.common.prefs:stored", Context.MODE_PRIVATE)
                .edit().putBoolean(KEY, true).commit();
        // The stored true wins even though the manifest still says false.
        assertTrue(new DataCollectionConfig(context, "stored", null).isEnabled());
    }
}
