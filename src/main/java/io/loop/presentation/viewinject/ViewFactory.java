package io.loop.presentation.viewinject;

import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the clear button from MainViews; a null clear button fails with NullPointerException
 * instead of being injected.
 */
public final class ViewFactory implements Factory<View> {

    private final MainViews module;

    public ViewFactory(MainViews module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public View get() {
        // Preconditions.checkNotNull throws here when the binding has no clear button yet.
        return Preconditions.checkNotNull(module.getClearButton(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<View> create(MainViews module) {
        return new ViewFactory(module);
    }
}
