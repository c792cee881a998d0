package app.heartbeat;

/** One SDK's name and version, registered into a container's set or added to HeartbeatSource. */
public final class HeartbeatEntry {
    private final String name;
    private final String version;

    public HeartbeatEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
