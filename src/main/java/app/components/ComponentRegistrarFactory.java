/*
 * Maps an integer kind to one of two registrar entry points: a container lookup goes through
 * create, which switches on kind and hands the container to the chosen registrar's a method.
 */
package app.components;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import container.ComponentContainer;
import container.ComponentFactory;

/**
 * Creates the components of the performance and remote config registrars.
 */
public final class ComponentRegistrarFactory implements ComponentFactory {

    public static final ComponentRegistrarFactory PERF =
            new ComponentRegistrarFactory(0);

    public static final ComponentRegistrarFactory REMOTE_CONFIG =
            new ComponentRegistrarFactory(1);

    public final int kind;

    public ComponentRegistrarFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Only kind 0 selects FirebasePerfRegistrar; 1 and every other value fall to the default
        // branch and reach RemoteConfigRegistrar.
        switch (kind) {
            case 0:
                return FirebasePerfRegistrar.a(container);
            default:
                return RemoteConfigRegistrar.a(container);
        }
    }
}
