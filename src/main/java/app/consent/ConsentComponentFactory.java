/*
 * A single shared factory that the Firebase components container calls to build a ConsentManager
 * from the Context it supplies. The private constructor keeps the getInstance instance the only
 * one.
 */
package app.consent;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class ConsentComponentFactory implements ComponentFactory {
    private static final ConsentComponentFactory instance = new ConsentComponentFactory();

    private ConsentComponentFactory() { }

    public static ComponentFactory getInstance() {
        return instance;
    }

    @Override
    public Object create(ComponentContainer container) {
        return new ConsentManager(container.get(Context.class));
    }
}
