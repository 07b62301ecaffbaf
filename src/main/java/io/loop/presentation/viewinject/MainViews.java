package io.loop.presentation.viewinject;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import io.loop.databinding.MainActivityBinding;
import io.loop.presentation.MainView;

/**
 * Holds the MainView and the main activity binding so factories can hand out parts of the main
 * screen's views.
 */
public class MainViews {

    private final MainView mainView;
    private final MainActivityBinding binding;

    public MainViews(MainView mainView, MainActivityBinding binding) {
        this.mainView = mainView;
        this.binding = binding;
    }

    public TabLayout getTabLayout() {
        return binding.tabsContainer;
    }

    public MainView getMainView() {
        return mainView;
    }

    /**
     * Returns the clear button of the search bar in the main activity binding.
     */
    public View getClearButton() {
        return binding.searchBar.clear;
    }

    public TextView getSearchInput() {
        return binding.searchBar.input;
    }
}
