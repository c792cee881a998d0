/*
 * A single shared factory that the components container calls to build a HeartbeatInfoProvider. It
 * passes the set of all registered HeartbeatEntry values and the HeartbeatSource singleton.
 */
package app.heartbeat;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class HeartbeatComponentFactory implements ComponentFactory {
    private static final HeartbeatComponentFactory instance = new HeartbeatComponentFactory();

    private HeartbeatComponentFactory() { }

    public static ComponentFactory getInstance() {
        return instance;
    }

    @Override
    public Object create(ComponentContainer container) {
        return new HeartbeatInfoProvider(
            container.setOf(HeartbeatEntry.class), HeartbeatSource.getInstance());
    }
}
