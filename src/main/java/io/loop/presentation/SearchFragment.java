/*
 * Hosts the search tab: a view pager with an events page and a venues page, fed by an injected
 * search text field. onActivityCreated injects the views and the MainView, wires the pager, and
 * shows the search bar unless the fragment is hidden; onHiddenChanged keeps the bar in step
 * afterwards. From onResume until onPause, a text-change subscription calls onQueryChanged through
 * SearchQueryAction. That method animates the clear button and sends the text to the visible
 * result page, and switching pages sends the current text again.
 */
package io.loop.presentation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import io.loop.R;
import io.loop.databinding.FragmentSearchContainerBinding;
import io.loop.presentation.binding.BaseFragment;
import io.loop.presentation.binding.RecyclerListFragment;
import io.loop.presentation.event.search.SearchEventsFragment;
import io.loop.presentation.viewinject.ComponentInjector;
import io.loop.presentation.venue.SearchVenuesFragment;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SearchFragment extends BaseFragment {

  /**
   * These four fields are assigned by SearchFragmentMembersInjector and stay null until the inject
   * call in onActivityCreated.
   */
  TabLayout tabLayout;
  View clearButton;
  TextView searchInput;
  MainView mainView;
  /**
   * Created in onResume and unsubscribed in onPause, so it exists only while the fragment is
   * resumed.
   */
  private Subscription subscription;
  private FragmentSearchContainerBinding binding;
  private SearchPagerAdapter pagerAdapter;
  /**
   * Kept so that a new clear-button animation can cancel the one still running.
   */
  private ViewPropertyAnimator animator;

  public static SearchFragment newInstance() {
    Bundle args = new Bundle();
    SearchFragment fragment = new SearchFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_search_container, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binds the view inflated in onCreateView; onActivityCreated, which runs later, reads the
    // pager from this binding.
    binding = DataBindingUtil.bind(view);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Must run before setupWithViewPager, because tabLayout and the other injected views are null
    // until now.
    inject(ComponentInjector.class).inject(this);

    // The adapter is kept because getCurrentResultsFragment needs its item ids to build page tags.
    binding.viewPager.setAdapter(pagerAdapter = new SearchPagerAdapter(getChildFragmentManager()));
    // The tab labels come from the adapter's getPageTitle.
    tabLayout.setupWithViewPager(binding.viewPager);

    // The search bar follows this fragment's visibility, because a tab fragment is hidden, not
    // removed, when another tab is selected.
    mainView.setSearchBarVisible(!isHidden());
    clearButton.setOnClickListener(ClearButtonClickListener.create(this));
    // Sends the current text again on a page change, so the newly shown page gets the same query
    // as the one the user left.
    binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        onQueryChanged(searchInput.getText());
      }
    });
  }

  /**
   * Setting empty text fires a text change, so while subscribed the clear button hides and an
   * empty query goes to the current page.
   */
  void clearSearchText(View v) {
    searchInput.setText("");
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // tabLayout is set only by injection in onActivityCreated, so this check skips calls made
    // before mainView is injected.
    if (tabLayout != null) {
      mainView.setSearchBarVisible(!hidden);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // RxBinding's textChanges emits the current text as soon as it is subscribed, so each resume
    // sends the existing query to the current page again.
    subscription = com.jakewharton.rxbinding.widget.RxTextView.textChanges(searchInput)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(SearchQueryAction.create(this));
  }

  @Override
  public void onPause() {
    super.onPause();
    subscription.unsubscribe();
  }

  /**
   * Empty text hides the clear button; the query goes to the current page if the pager has
   * created it.
   */
  void onQueryChanged(CharSequence query) {
    // For example, an empty query hides the button, and "jazz" shows it and sends "jazz" to the
    // page.
    animateClearButtonVisibility(!TextUtils.isEmpty(query));
    QueryReceiver results = getCurrentResultsFragment();
    if (results != null) results.onQuery(query.toString());
  }

  private void animateClearButtonVisibility(boolean show) {
    if (animator != null) {
      animator.cancel();
    }

    // Skips the animation when the view is already fully shown or hidden, so repeated keystrokes
    // do not restart it; a show that the cancel above cut short is run on.
    if (clearButton.getVisibility() == View.VISIBLE && show && clearButton.getAlpha() == 1
        || clearButton.getVisibility() == View.INVISIBLE && !show) {
      return;
    }

    if (show) {
      clearButton.setVisibility(View.VISIBLE);
    }

    // Scales vertically and fades over 150 ms. Because animate returns the view's single shared
    // animator, a show clears any hide listener left over from an earlier call.
    animator = clearButton.animate()
        .scaleY(show ? 1 : 0)
        .alpha(show ? 1 : 0)
        .setDuration(150);

    if (show) {
      animator.setListener(null);
    } else {
      animator.setListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
          clearButton.setVisibility(View.INVISIBLE);
        }
      });
    }

    animator.start();
  }

  // FragmentPagerAdapter tags its pages as "android:switcher:<pager id>:<item id>".
  public QueryReceiver getCurrentResultsFragment() {
    // With the default item id equal to the position, page 1 of a pager whose id is P has the tag
    // "android:switcher:P:1". The lookup returns null when that page's fragment has not been
    // created yet.
    return (QueryReceiver) getChildFragmentManager()
        .findFragmentByTag("android:switcher:" + binding.viewPager.getId() + ":"
            + pagerAdapter.getItemId(binding.viewPager.getCurrentItem()));
  }

  /**
   * FragmentPagerAdapter keeps created pages in the child fragment manager and calls getItem only
   * for a page it does not yet hold.
   */
  private class SearchPagerAdapter extends FragmentPagerAdapter {
    SearchPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      String title;
      switch (position) {
        case 0:
          title = getString(R.string.events);
          break;
        case 1:
          title = getString(R.string.venues);
          break;
        default:
          // Positions other than 0 and 1 throw; getCount returns 2, which keeps the pager within
          // that range.
          throw new IllegalArgumentException("Wrong search pager position: {" + position + "}");
      }
      return title;
    }

    @Override
    public Fragment getItem(int position) {
      RecyclerListFragment fragment;
      switch (position) {
        case 0:
          fragment = SearchEventsFragment.newInstance();
          break;
        case 1:
          fragment = SearchVenuesFragment.newInstance();
          break;
        default:
          throw new IllegalArgumentException("Wrong search pager position: {" + position + "}");
      }
      return fragment;
    }

    @Override
    public int getCount() {
      return 2;
    }
  }
}
