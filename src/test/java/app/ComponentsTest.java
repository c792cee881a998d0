/*
 * Tests the component wiring from outside. A runtime built as in the README example yields a
 * heartbeat string, and a consent provider whose status follows the times in the SharedPreferences
 * file that ConsentSettings reads. A second test shows heartbeat info joining the entries
 * registered in the runtime with those added to HeartbeatSource at run time.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.consent.ConsentManager;
import app.consent.ConsentProvider;
import app.consent.ConsentProvider.ConsentStatus;
import app.heartbeat.HeartbeatEntry;
import app.heartbeat.HeartbeatInfo;
import app.heartbeat.HeartbeatInfoProvider;
import app.heartbeat.HeartbeatSource;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    @Test
    public void readmeExampleAndConsentStatus() {
        Context context = RuntimeEnvironment.getApplication();
        // README's example, as written:
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(context, Context.class),
                Component.intoSet(new HeartbeatEntry("my-sdk", "1.0"), HeartbeatEntry.class),
                ConsentManager.getComponent(),
                HeartbeatInfoProvider.getComponent());
        ConsentProvider consent = runtime.get(ConsentProvider.class);
        String heartbeat = runtime.get(HeartbeatInfo.class).getInfo();

        assertEquals("my-sdk/1.0", heartbeat);
        assertEquals(ConsentStatus.NONE, consent.getConsentStatus("my-sdk"));
        // One hour in milliseconds. ConsentSettings holds a consent only while now is before its
        // stored time, so a time an hour ahead counts and an hour back has lapsed.
        long hour = 3600_000;
        long now = System.currentTimeMillis();
        store(context, "sdk.my-sdk", now + hour);
        // Only the key sdk.my-sdk is set, so my-sdk reports SDK and other-sdk still reports NONE.
        assertEquals(ConsentStatus.SDK, consent.getConsentStatus("my-sdk"));
        assertEquals(ConsentStatus.NONE, consent.getConsentStatus("other-sdk"));
        store(context, "global", now + hour);
        // With both keys in the future the status is COMBINED. Moving the SDK time an hour back
        // then leaves only GLOBAL.
        assertEquals(ConsentStatus.COMBINED, consent.getConsentStatus("my-sdk"));
        store(context, "sdk.my-sdk", now - hour);
        assertEquals(ConsentStatus.GLOBAL, consent.getConsentStatus("my-sdk"));
    }

    /**
     * Uses the file and key names ConsentSettings reads: "app.consent", with "global" or "sdk."
     * plus the SDK name. commit writes synchronously, so the next status check sees the value.
     */
    private static void store(Context context, String consent, long until) {
        context.getSharedPreferences("app.consent", Context.MODE_PRIVATE).edit().putLong(consent, until).commit();
    }

    @Test
    public void heartbeatInfoListsRegisteredThenRuntimeEntries() {
        HeartbeatEntry added = new HeartbeatEntry("live", "3");
        HeartbeatInfo registered = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.intoSet(new HeartbeatEntry("a", "1"), HeartbeatEntry.class),
                Component.intoSet(new HeartbeatEntry("b", "2"), HeartbeatEntry.class),
                HeartbeatInfoProvider.getComponent()).get(HeartbeatInfo.class);
        HeartbeatInfo none = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                HeartbeatInfoProvider.getComponent()).get(HeartbeatInfo.class);
        String info = registered.getInfo();
        // A set has no fixed iteration order, so either order passes.
        assertTrue(info.equals("a/1 b/2") || info.equals("b/2 a/1"));
        assertEquals("", none.getInfo());
        HeartbeatSource.getInstance().getEntries().add(added);
        try {
            assertEquals(info + " live/3", registered.getInfo());
            // The expected string starts with a space: a run-time entry is written with a space
            // before it even when nothing comes first.
            assertEquals(" live/3", none.getInfo());
        } finally {
            // HeartbeatSource is a process-wide singleton. Removing the entry in finally keeps it
            // out of other tests even when an assertion fails.
            HeartbeatSource.getInstance().getEntries().remove(added);
        }
    }
}
