/*
 * Provides MainView from a MainViews module and asks the module again on every get call. A null
 * from getMainView fails with NullPointerException through Preconditions instead of being
 * injected.
 */
package io.loop.presentation.viewinject;

import io.loop.presentation.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewFactory implements Factory<MainView> {

    private final MainViews module;

    public MainViewFactory(MainViews module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MainView get() {
        return Preconditions.checkNotNull(module.getMainView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainView> create(MainViews module) {
        return new MainViewFactory(module);
    }
}
