/*
 * Supplies the tab container from the MainViews binding and reads it again on each get. A null
 * TabLayout fails the checkNotNull instead of being injected. The constructor assert runs only
 * with assertions enabled.
 */
package io.loop.presentation.viewinject;

import android.support.design.widget.TabLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabLayoutFactory implements Factory<TabLayout> {

    private final MainViews module;

    public TabLayoutFactory(MainViews module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TabLayout get() {
        return Preconditions.checkNotNull(module.getTabLayout(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TabLayout> create(MainViews module) {
        return new TabLayoutFactory(module);
    }
}
