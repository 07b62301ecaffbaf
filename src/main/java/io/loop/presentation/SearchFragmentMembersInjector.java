/*
 * Fills SearchFragment's four package-private fields from providers given at construction: the tab
 * layout, a plain View used as the clear button, a TextView used as the search input, and the
 * MainView. injectMembers throws NullPointerException for a null fragment and calls each
 * provider's get once per injection.
 */
package io.loop.presentation;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<TabLayout> tabLayoutProvider;
  private final Provider<View> viewProvider;
  private final Provider<TextView> textViewProvider;
  private final Provider<MainView> mainViewProvider;

  public SearchFragmentMembersInjector(
      Provider<TabLayout> tabLayoutProvider,
      Provider<View> viewProvider,
      Provider<TextView> textViewProvider,
      Provider<MainView> mainViewProvider) {
    // These null checks take effect only when assertions are enabled at runtime.
    assert tabLayoutProvider != null;
    this.tabLayoutProvider = tabLayoutProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert textViewProvider != null;
    this.textViewProvider = textViewProvider;
    assert mainViewProvider != null;
    this.mainViewProvider = mainViewProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<TabLayout> tabLayoutProvider,
      Provider<View> viewProvider,
      Provider<TextView> textViewProvider,
      Provider<MainView> mainViewProvider) {
    return new SearchFragmentMembersInjector(tabLayoutProvider, viewProvider, textViewProvider, mainViewProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tabLayout = tabLayoutProvider.get();
    // Which view becomes the clear button, and which becomes the search input, depends on what the
    // View and TextView providers are bound to.
    instance.clearButton = viewProvider.get();
    instance.searchInput = textViewProvider.get();
    instance.mainView = mainViewProvider.get();
  }
}
