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
        return tabLayout.tabsContainer;
    }

    public MainView getPresenter() {
        return presenter;
    }

    /**
     * Returns the clear button of the search bar in the main activity binding.
     */
    public View getClearButton() {
        return tabLayout.searchBar.clear;
    }

    public TextView getSearchInput() {
        return tabLayout.searchBar.input;
    }
}
