/*
 * Hosts four bottom-navigation tabs (feed, collections, favorites, search) that share one fragment
 * container. onCreate does several things in order: it injects the session store, sends a
 * logged-out user to login and finishes, builds the navigation, rebuilds and hides any saved tab
 * fragments, then selects the saved or first tab. A tab selection reaches onTabSelected through
 * MainTabSelectedListener, which hides the current fragment and then shows or lazily creates the
 * one for the new position, keyed by tab index in the fragments map. Fragments drive the search
 * bar, FAB and tab choice through the MainView methods, each of which cancels and restarts its own
 * animator.
 */
package io.loop.presentation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import io.loop.R;
import io.loop.databinding.MainActivityBinding;
import io.loop.domain.UserForm;
import io.loop.presentation.auth.LoginActivity;
import io.loop.presentation.binding.BaseActivity;
import io.loop.presentation.binding.BaseFragment;
import io.loop.presentation.collection.list.CollectionListFragment;
import io.loop.presentation.event.favorites.FavoritesFragment;
import io.loop.presentation.event.list.EventListFragment;
import io.loop.presentation.injection.ComponentProvider;
import io.loop.presentation.settings.SettingsActivity;
import io.loop.presentation.viewinject.ComponentInjector;
import io.loop.presentation.viewinject.MainViews;
import io.loop.presentation.util.FragmentUtils;
import io.loop.presentation.walkthrough.WalkthroughActivity;

import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements ComponentProvider, MainView {

  /**
   * Assigned by component.inject in onCreate through MainActivityMembersInjector; it is
   * package-private so that injector can set it, and it is null before injection.
   */
  UserForm sessionStore;
  private MainActivityBinding binding;
  /**
   * Both durations are read from the same integer resource in onCreate.
   */
  private long fragmentAnimDuration;
  private int fabAnimDuration;
  /**
   * Full height the tabs container grows to when the search bar is shown; it is read once in
   * onCreate.
   */
  private int containerHeight;
  /**
   * Maps each tab index (0 to 3) to its fragment. setupBottomNavigation creates the map,
   * restoreFragments refills it after recreation, and selectFragment adds a fragment the first
   * time its tab is opened.
   */
  private Map<Integer, Fragment> fragments;
  private ComponentInjector component;
  /**
   * The three animators are kept so that a new show or hide request can cancel the one still
   * running before it starts its own.
   */
  private ValueAnimator alphaAnimator;
  private ValueAnimator heightAnimator;
  private ViewPropertyAnimator fabAnimator;

  /**
   * Returns the subcomponent to ComponentProvider callers; it is null until onCreate has built it.
   */
  @Override
  public Object get() {
    return getComponent();
  }

  public ComponentInjector getComponent() {
    return component;
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, MainActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Passing zero for both animations turns off the window transition into this activity.
    overridePendingTransition(0, 0);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    // Must follow setContentView, because the subcomponent's MainViews module is given the binding
    // that call returns.
    component = App.getAppComponent().createSubcomponent(new MainViews(this, binding));

    // Must come before the login check, since sessionStore stays null until injection runs.
    component.inject(this);

    // A logged-out user is sent to login and this activity finishes; the return keeps the tab and
    // fragment setup from running on a finishing activity.
    if (!sessionStore.isLoggedIn()) {
      LoginActivity.start(this);
      finish();
      return;
    }

    // The flag is written before the walkthrough starts, so the walkthrough appears only on the
    // first logged-in launch.
    if(!sessionStore.isWalkthroughShown()) {
      sessionStore.setWalkthroughShown();
      WalkthroughActivity.start(this);
    }

    containerHeight = FragmentUtils.getContainerHeight(this);
    fabAnimDuration = getResources().getInteger(R.integer.duration_fragment_animation);
    fragmentAnimDuration = getResources().getInteger(R.integer.duration_fragment_animation);

    setFullscreenLayout(binding.toolbar);

    // Don't show the text label in the ToolBar.
    setTitle("");
    binding.toolbar.inflateMenu(R.menu.main);
    // Every toolbar menu item opens settings; returning true marks the click as handled.
    binding.toolbar.setOnMenuItemClickListener(item -> {
      SettingsActivity.start(this);
      return true;
    });

    // Must run before restoreFragments, because it creates the fragments map and adds the four
    // items whose count restoreFragments loops over.
    setupBottomNavigation();

    restoreFragments(savedInstanceState);
    // Hides every fragment the manager restored, so that after recreation none is visible until
    // the tab selection below shows one.
    reattachFragments();

    // The key matches the one written in onSaveInstanceState; on a fresh start the selection
    // defaults to tab 0.
    int selectedTab = 0;
    if (savedInstanceState != null) {
      selectedTab = savedInstanceState.getInt("OUT_STATE_SELECTED_TAB");
    }

    // Relies on the navigation's tab-selected callback to run onTabSelected, which shows the
    // fragment for this tab.
    binding.bottomNavigation.setCurrentItem(selectedTab);
  }

  @Override
  protected void onPause() {
    super.onPause();
    FragmentUtils.onActivityPaused(this);
  }

  /**
   * Sets the toolbar title for tabs 0 to 2 and reports the screen resource for tracking; for
   * example, position 1 shows the collections title and tracks analytics_screen_collections_list.
   * Tab 3 only tracks, and any other position returns without tracking.
   */
  public void onTabChanged(int position) {
    final int stringRes;
    switch (position) {
      case 0:
        stringRes = R.string.analytics_screen_my_feed;
        binding.toolbarTitle.setText(R.string.my_feed);
        break;
      case 1:
        stringRes = R.string.analytics_screen_collections_list;
        binding.toolbarTitle.setText(R.string.collections);
        break;
      case 2:
        stringRes = R.string.analytics_screen_favorites;
        binding.toolbarTitle.setText(R.string.favorites);
        break;
      case 3:
        stringRes = R.string.analytics_screen_search;
        break;
      default:
        return;
    }

    App.trackScreenRes(stringRes);
  }

  @Override
  public void selectTab(int position) {
    binding.bottomNavigation.setCurrentItem(position);
  }

  /**
   * Runs the height change and the cross-fade together with the same duration, so the container
   * and the bar change in step.
   */
  @Override
  public void setSearchBarVisible(final boolean show) {
    animateContainerHeight(show);
    crossFadeViews(show);
  }

  /**
   * Showing animates the value from 0 to 1 and hiding from 1 to 0. The incoming view is made
   * visible before the fade starts, and the outgoing one is made invisible when it ends.
   * Cancelling the previous animator fires its onAnimationEnd first, so its hide runs before this
   * call makes the incoming view visible again.
   */
  private void crossFadeViews(final boolean show) {
    if (alphaAnimator != null) {
      alphaAnimator.cancel();
    }

    alphaAnimator = ValueAnimator.ofFloat(show ? 0 : 1, show ? 1 : 0);
    alphaAnimator.setDuration(fragmentAnimDuration);

    if (show) {
      binding.searchBar.getRoot().setVisibility(View.VISIBLE);
    } else {
      binding.toolbar.setVisibility(View.VISIBLE);
    }

    alphaAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        if (show) {
          binding.toolbar.setVisibility(View.INVISIBLE);
        } else {
          binding.searchBar.getRoot().setVisibility(View.INVISIBLE);
        }
      }
    });
    alphaAnimator.addUpdateListener(MainAlphaUpdateListener.create(this));
    alphaAnimator.start();
  }

  /**
   * The search bar's alpha follows the value and the toolbar's alpha is its complement; for
   * example, 0.25 gives the search bar 0.25 and the toolbar 0.75.
   */
  void updateCrossFade(ValueAnimator animation) {
    float value = (float) animation.getAnimatedValue();
    binding.searchBar.getRoot().setAlpha(value);
    binding.toolbar.setAlpha(1 - value);
  }

  /**
   * Animates the tabs container from 0 to containerHeight when showing, or back to 0 when hiding;
   * with a height of 120, showing runs 0 to 120. The container becomes visible before a show
   * starts, and becomes GONE only after a hide ends, so it takes no space when hidden.
   */
  private void animateContainerHeight(final boolean show) {
    if (heightAnimator != null) {
      heightAnimator.cancel();
    }

    heightAnimator = ValueAnimator.ofInt(show ? 0 : containerHeight,
        show ? containerHeight : 0);
    heightAnimator.setDuration(fragmentAnimDuration);

    if (show) {
      binding.tabsContainer.setVisibility(View.VISIBLE);
    } else {
      heightAnimator.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animator) {
          binding.tabsContainer.setVisibility(View.GONE);
        }
      });
    }
    heightAnimator.addUpdateListener(MainHeightUpdateListener.create(this));
    heightAnimator.start();
  }

  /**
   * Changing layout params alone does not re-measure the view, so requestLayout is called on every
   * frame.
   */
  void updateContainerHeight(ValueAnimator animation) {
    int value = (int) animation.getAnimatedValue();
    binding.tabsContainer.getLayoutParams().height = value;
    binding.tabsContainer.requestLayout();
  }

  /**
   * A show first sets the scale to 0 so the FAB grows from nothing. View.animate returns the same
   * ViewPropertyAnimator each time, so setListener(null) removes an earlier hide listener that
   * would otherwise set the FAB to GONE after this show.
   */
  @Override
  public void setActionButtonVisible(boolean show) {
    if (fabAnimator != null) {
      fabAnimator.cancel();
    }

    if (show) {
      binding.fab.setVisibility(View.VISIBLE);
      binding.fab.setScaleX(0);
      binding.fab.setScaleY(0);
    }

    fabAnimator = binding.fab.animate().scaleX(show ? 1 : 0).scaleY(show ? 1 : 0).setDuration(fabAnimDuration);

    if (show) {
      fabAnimator.setListener(null);
    } else {
      fabAnimator.setListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
          binding.fab.setVisibility(View.GONE);
        }
      });
    }
    fabAnimator.start();
  }

  @Override
  public void setFabClickListener(View.OnClickListener listener) {
    binding.fab.setOnClickListener(listener);
  }

  /**
   * Saves the selected tab index and each added tab fragment, so that onCreate can reselect the
   * tab and rebuild the fragments map.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("OUT_STATE_SELECTED_TAB", binding.bottomNavigation.getCurrentItem());
    saveFragments(outState);
  }

  /**
   * Each fragment is stored under its tab index as a string, such as "2" for favorites. The
   * isAdded check matters because FragmentManager.putFragment throws for a fragment that is not in
   * the manager.
   */
  private void saveFragments(Bundle outState) {
    if (fragments == null || fragments.isEmpty()) {
      return;
    }
    FragmentManager fm = getSupportFragmentManager();
    for (Map.Entry<Integer, Fragment> entry : fragments.entrySet()) {
      Fragment fragment = entry.getValue();
      if (fragment.isAdded()) {
        fm.putFragment(outState, String.valueOf(entry.getKey()), fragment);
      }
    }
  }

  /**
   * Looks up keys "0" to the item count minus one, as written by saveFragments. A missing key
   * leaves that tab out of the map, so selectFragment creates its fragment later.
   */
  private void restoreFragments(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    FragmentManager fm = getSupportFragmentManager();
    for (int i = 0; i < binding.bottomNavigation.getItemsCount(); i++) {
      Fragment fragment = fm.getFragment(savedInstanceState, String.valueOf(i));
      if (fragment != null) {
        fragments.put(i, fragment);
      }
    }
  }

  /**
   * The null check covers a manager that holds no fragments. Using super.hideFragment calls
   * BaseActivity's version instead of the animated override in this class.
   * executePendingTransactions applies the hides at once, before the tab is selected.
   */
  protected void reattachFragments() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    List<Fragment> fragmentList = fragmentManager.getFragments();
    if (fragmentList == null) {
      return;
    }

    for (Fragment fragment : fragmentList) {
      if (fragment != null) {
        super.hideFragment(fragment);
      }
    }
    fragmentManager.executePendingTransactions();
  }

  /**
   * The order of addItem fixes tab indices 0 to 3, which onTabChanged, createFragment and the
   * fragments map all depend on.
   */
  private void setupBottomNavigation() {
    fragments = new ArrayMap<>();
    binding.bottomNavigation.setBehaviorTranslationEnabled(false);
    binding.bottomNavigation.addItem(new AHBottomNavigationItem(getString(R.string.my_feed), R.drawable.ic_my_feed));
    binding.bottomNavigation.addItem(new AHBottomNavigationItem(getString(R.string.collections), R.drawable.ic_collections_selected));
    binding.bottomNavigation.addItem(new AHBottomNavigationItem(getString(R.string.favorites), R.drawable.ic_favorites));
    binding.bottomNavigation.addItem(new AHBottomNavigationItem(getString(R.string.search), R.drawable.ic_search));
    binding.bottomNavigation.setDefaultBackgroundColor(getResources().getColor(R.color.colorAccent));
    binding.bottomNavigation.setAccentColor(getResources().getColor(R.color.white));
    binding.bottomNavigation.setInactiveColor(getResources().getColor(R.color.white_40));
    binding.bottomNavigation.setUseElevation(true);
    binding.bottomNavigation.setOnTabSelectedListener(MainTabSelectedListener.create(this));
  }

  // Reselecting a tab whose fragment is already visible is not consumed.
  boolean onTabSelected(final int position, final boolean isReselect) {
    // Any case other than reselecting a visible fragment counts as a tab change: it updates the
    // title and tracking, expands the app bar with animation, and swaps the fragment.
    boolean consumed = true;
    Fragment currentFragment = getCurrentFragment();

    if (isReselect && currentFragment != null && !currentFragment.isHidden()) {
      consumed = false;
    } else {
      onTabChanged(position);
      binding.appBar.setExpanded(true, true);
      selectFragment(position);
    }

    return consumed;
  }

  /**
   * Hides the current tab's fragment, then shows the cached fragment for the position. If none
   * exists, it creates one, caches it under the position and adds it without a back-stack entry.
   */
  private void selectFragment(int position) {
    Fragment fragment = getCurrentFragment();
    if (fragment != null) {
      hideFragment(fragment);
    }
    fragment = fragments.get(position);
    if (fragment == null) {
      fragments.put(position, fragment = createFragment(position));
      addFragment(fragment, false);
    } else {
      showFragment(fragment);
    }
  }

  /**
   * Each position maps to a new fragment instance; a position outside 0 to 3 throws
   * IllegalArgumentException.
   */
  private Fragment createFragment(int position) {
    final BaseFragment fragment;
    switch (position) {
      case 0:
        fragment = EventListFragment.newInstance();
        break;
      case 1:
        fragment = CollectionListFragment.newInstance();
        break;
      case 2:
        fragment = FavoritesFragment.newInstance();
        break;
      case 3:
        fragment = SearchFragment.newInstance();
        break;
      default:
        throw new IllegalArgumentException("Wrong bottom skip position: {" + position + "}");
    }
    return fragment;
  }

  /**
   * Returns null when the fragment for the selected tab has not been created or restored yet.
   */
  public Fragment getCurrentFragment() {
    int position = binding.bottomNavigation.getCurrentItem();
    return fragments.get(position);
  }

  /**
   * Adds the fragment only when the container holds no fragment or holds one of a different class,
   * so a second instance of the same class is not stacked on top.
   */
  private void addFragment(Fragment fragment, boolean addToBackStack) {
    validateAdd(fragment);

    Fragment currentFragment = getSupportFragmentManager().findFragmentById(
        R.id.fragmentContainer);

    if (currentFragment == null || currentFragment.getClass() != fragment.getClass()) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.setCustomAnimations(R.anim.fade_in_with_translation,
          R.anim.fade_out, R.anim.fade_in_with_translation, R.anim.fade_out)
          .add(R.id.fragmentContainer, fragment);
      if (addToBackStack) {
        transaction.addToBackStack(fragment.getClass().getName());
      }
      transaction.commit();
    }
  }

  /**
   * Showing and hiding both use the same four enter and exit animations that addFragment uses.
   */
  private void showFragment(Fragment fragment) {
    showFragmentAnimated(fragment, R.anim.fade_in_with_translation, R.anim.fade_out,
        R.anim.fade_in_with_translation, R.anim.fade_out);
  }

  public void hideFragment(Fragment fragment) {
    hideFragmentAnimated(fragment, R.anim.fade_in_with_translation, R.anim.fade_out,
        R.anim.fade_in_with_translation, R.anim.fade_out);
  }
}
