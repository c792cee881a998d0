package app.consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored consents. Each one is kept in SharedPreferences as the time, in milliseconds, that it
 * lasts until; it holds while the given time is before that.
 */
final class ConsentSettings {
    private static final String PREFERENCES = "app.consent";
    private static final String GLOBAL_KEY = "global";
    private static final String SDK_KEY_PREFIX = "sdk.";

    private static ConsentSettings instance;

    private final SharedPreferences prefs;

    private ConsentSettings(Context context) {
        prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** One instance per process, made from the application context. */
    static synchronized ConsentSettings getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentSettings(context.getApplicationContext());
        }
        return instance;
    }

    boolean hasSdkConsent(String sdk, long now) {
        return now < prefs.getLong(SDK_KEY_PREFIX + sdk, 0);
    }

    boolean hasGlobalConsent(long now) {
        return now < prefs.getLong(GLOBAL_KEY, 0);
    }
}
