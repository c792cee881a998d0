package app.heartbeat;

/** Tells which SDKs are in use, as space-separated {@code name/version} pairs. */
public interface HeartbeatInfo {
    String getInfo();
}
