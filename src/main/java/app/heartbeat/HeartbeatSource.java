package app.heartbeat;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The process-wide set of heartbeat entries that are added at run time. */
public final class HeartbeatSource {
    private static final HeartbeatSource instance = new HeartbeatSource();

    private final Set<HeartbeatEntry> entries = new CopyOnWriteArraySet<>();

    private HeartbeatSource() { }

    public static HeartbeatSource getInstance() {
        return instance;
    }

    /** The live set: entries added to it show in every later getInfo. */
    public Set<HeartbeatEntry> getEntries() {
        return entries;
    }
}
