package io.loop.presentation.viewinject;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import io.loop.databinding.MainActivityBinding;
import io.loop.presentation.MainView;

/**
 * Holds the presenter and the main activity binding so factories can hand out parts of the main
 * screen's views.
 */
public class MainViews {

    private final MainView presenter;
    private final MainActivityBinding tabLayout;

    public MainViews(MainView presenter, MainActivityBinding tabLayout) {
        this.presenter = presenter;
        this.tabLayout = tabLayout;
    }

    public TabLayout getTabLayout() {
        return tabLayout.tabs;
    }

    public MainView getPresenter() {
        return presenter;
    }

    /**
     * Returns the view bound as content inside the toolbar of the main activity binding.
     */
    public View getContentView() {
        return tabLayout.toolbar.content;
    }

    public TextView getTitleView() {
        return tabLayout.toolbar.title;
    }
}
