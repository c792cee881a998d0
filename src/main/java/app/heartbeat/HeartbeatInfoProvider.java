/*
 * Formats the container-supplied HeartbeatEntry set once, at construction, and on each getInfo
 * call appends whatever entries the shared HeartbeatSource then holds. getComponent declares the
 * set dependency and hands creation to HeartbeatComponentFactory.
 */
package app.heartbeat;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds a space-separated list of {@code name/version} pairs from the registered entries.
 */
public class HeartbeatInfoProvider implements HeartbeatInfo {
    private final HeartbeatSource source;
    private final String heartbeatInfo;

    HeartbeatInfoProvider(Set<HeartbeatEntry> heartbeatSet, HeartbeatSource heartbeatSource) {
        // Formatted once here, so the fixed part of getInfo never changes after construction.
        heartbeatInfo = formatHeartbeats(heartbeatSet);
        source = heartbeatSource;
    }

    public static Component<HeartbeatInfo> getComponent() {
        Component.Builder<HeartbeatInfo> builder = Component.builder(HeartbeatInfo.class);
        builder.add(Dependency.setOf(HeartbeatEntry.class));
        builder.factory(HeartbeatComponentFactory.getInstance());
        return builder.build();
    }

    /**
     * For example, entries named a (version 1) and b (version 2) give "a/1 b/2". Order follows the
     * set's iterator, and an empty set gives "".
     */
    private static String formatHeartbeats(Set<HeartbeatEntry> heartbeatSet) {
        StringBuilder heartbeatInfoTemp = new StringBuilder();

        Iterator<HeartbeatEntry> iterator = heartbeatSet.iterator();
        while (iterator.hasNext()) {
            HeartbeatEntry heartbeat = iterator.next();
            heartbeatInfoTemp.append(heartbeat.getName());
            heartbeatInfoTemp.append('/');
            heartbeatInfoTemp.append(heartbeat.getVersion());
            // A space is added only when another entry follows, so the result never ends with a
            // separator.
            if (iterator.hasNext()) {
                heartbeatInfoTemp.append(' ');
            }
        }
        return heartbeatInfoTemp.toString();
    }

    /**
     * Returns the fixed entries, followed by the source's current entries when it has any.
     */
    @Override
    public String getInfo() {
        // The source is checked on every call. Its entries are joined to the fixed string with one
        // space, so an empty fixed string gives a leading space, as in " x/3".
        if (source.getEntries().isEmpty()) {
            return heartbeatInfo;
        }
        return heartbeatInfo + ' ' + formatHeartbeats(source.getEntries());
    }
}
