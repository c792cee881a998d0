/*
 * Reads the data collection default once, in the constructor, and caches it in an AtomicBoolean
 * that isEnabled returns. A stored preference takes priority. Otherwise the manifest metadata is
 * read through a storage context that is device-protected on Android N and later.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.settings.SettingsSource;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds whether data collection is enabled by default, read from the stored preferences or,
 * failing that, from the app's manifest metadata.
 */
public class DataCollectionConfig {
  private final Context appContext;
  private final SharedPreferences prefs;
  private final AtomicBoolean enabled;

  public DataCollectionConfig(
      Context context, String persistenceKey, SettingsSource settingsSource) {
    // On API 24 and later, a context that is not already device-protected is swapped for its
    // device-protected counterpart; older versions use the context as given.
    appContext = getStorageContext(context);
    // Opened from the original context, not appContext. For example, a persistenceKey of "abc"
    // gives the file name "com.google.firebase.common.prefs:abc".
    prefs =
        context.getSharedPreferences(
            "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
    // Evaluated once; later changes to preferences or metadata do not change the cached value.
    enabled = new AtomicBoolean(readDefaultEnabled());
  }

  private static Context getStorageContext(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        && !ContextCompat.isDeviceProtectedStorage(context)) {
      return ContextCompat.createDeviceProtectedStorageContext(context);
    }
    return context;
  }

  private boolean readDefaultEnabled() {
    // The getBoolean default of true is never used, because contains has already confirmed the key
    // exists.
    if (prefs.contains("firebase_data_collection_default_enabled")) {
      return prefs.getBoolean("firebase_data_collection_default_enabled", true);
    }

    try {
      PackageManager pm = appContext.getPackageManager();
      if (pm != null) {
        ApplicationInfo ai =
            pm.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
        // A null PackageManager, ApplicationInfo or metadata bundle, or a missing key, all fall
        // through to the final return of true.
        if (ai != null
            && ai.metaData != null
            && ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
          return ai.metaData.getBoolean("firebase_data_collection_default_enabled");
        }
      }
    } catch (PackageManager.NameNotFoundException ignored) {
      // package not found; fall back to the default.
    }
    // default to true
    return true;
  }

  public boolean isEnabled() {
    return enabled.get();
  }
}
