/*
 * Each get call reads binding.searchBar.input anew through MainViews.getSearchInput, so callers
 * receive whatever view the binding holds at that moment. The constructor's null check is an
 * assert and runs only with assertions enabled.
 */
package io.loop.presentation.viewinject;

import android.widget.TextView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the search input from MainViews and throws instead of returning null.
 */
public final class TextViewFactory implements Factory<TextView> {

    private final MainViews module;

    public TextViewFactory(MainViews module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TextView get() {
        return Preconditions.checkNotNull(module.getSearchInput(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TextView> create(MainViews module) {
        return new TextViewFactory(module);
    }
}
