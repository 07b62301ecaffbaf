/*
 * In the Dagger factory style, get() returns the module's VenueDependencies. It fails through
 * Preconditions.checkNotNull with the given message if the module holds null. A null module is
 * caught only by the assert, and only when assertions are on.
 */
package io.loop.presentation.venue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VenueModuleProvideFactory implements Factory {

    private final VenueModule module;


    public VenueModuleProvideFactory(VenueModule module) {
        assert module != null;
        this.module = module;
    }

    public VenueDependencies get() {
        return Preconditions.checkNotNull(
                module.getVenueApi(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<VenueDependencies> create(VenueModule module) {
        return new VenueModuleProvideFactory(module);
    }
}
