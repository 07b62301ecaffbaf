/*
 * Walkthrough page where the user swipes through suggested venues on a swipe card view and follows
 * or passes on each one. It is backed by WalkthroughFollowPresenter and a VenueFollowAdapter.
 * Venues arrive in pages, and the next page is requested when five cards remain. Following the top
 * card shows a progress spinner; on success a checkmark animates and the card swipes right after
 * swipeDelay, while passing swipes it left. Both buttons are ignored while the checkmark animates
 * or while the presenter has a request in flight.
 */
package io.loop.presentation.walkthrough;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.loop.R;
import io.loop.databinding.FragmentWalkthroughFollowBinding;
import io.loop.domain.model.Venue;
import io.loop.presentation.App;
import io.loop.presentation.binding.BaseFragment;
import io.loop.presentation.widget.swipecards.SwipeFlingListener;

import java.util.List;

import javax.inject.Inject;

public class WalkthroughFollowFragment extends BaseFragment implements WalkthroughFollowView {

  /**
   * Filled by App.getAppComponent().inject in onActivityCreated, so it is null before that
   * callback.
   */
  @Inject
  WalkthroughFollowPresenter presenter;

  private FragmentWalkthroughFollowBinding binding;
  private VenueFollowAdapter adapter;

  private long swipeDelay;
  /**
   * Only the constant state is kept, so each success gets its own drawable from newDrawable
   * instead of restarting a shared one.
   */
  private Drawable.ConstantState checkmarkState;

  /**
   * Running total of venues delivered to showVenues; it is never reduced when cards are swiped
   * away.
   */
  private int loadedCount;
  /**
   * True from the start of the success animation until onCheckmarkFinished runs, and cleared on
   * pause; both buttons check it.
   */
  private boolean checkmarkAnimating;

  public static WalkthroughFollowFragment newInstance() {
    Bundle args = new Bundle();

    WalkthroughFollowFragment fragment = new WalkthroughFollowFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_walkthrough_follow, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding = DataBindingUtil.bind(view);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    App.getAppComponent().inject(this);

    // The delay adds the long-line and short-line durations plus 500 ms. For example, durations of
    // 300 and 200 give a 1000 ms wait before the card swipes away.
    swipeDelay = getResources().getInteger(R.integer.checkmark_success_long_line_duration)
        + getResources().getInteger(R.integer.checkmark_success_short_line_duration)
        + 500; // additional delay

    checkmarkState = ((AnimatedVectorDrawable)
        ContextCompat.getDrawable(getContext(), R.drawable.avd_checkmark_success)).getConstantState();

    // attach must come first, because loadVenues calls view.showLoading immediately.
    presenter.attach(this);
    // loadedCount is the offset for the next page; it grows by each batch size.
    presenter.loadVenues(loadedCount);

    binding.noThanksButton.setOnClickListener(this::onPassClicked);
    binding.followButton.setOnClickListener(this::onFollowClicked);
  }

  final void onPassClicked(View view) {
    // A pass needs a shown card, no playing checkmark and no load or follow request in flight.
    if (!checkmarkAnimating && !presenter.isBusy() && binding.swipeCardView.getSelectedView() != null) {
      binding.swipeCardView.swipeLeft();
    }
  }

  private void onFollowClicked(View view) {
    final View selectedView = binding.swipeCardView.getSelectedView();

    // Ignored like a pass while a request is active, which would drop the follow.
    if (selectedView != null && !checkmarkAnimating && !presenter.isBusy()) {
      selectedView.findViewById(R.id.followProgress).setVisibility(View.VISIBLE);
      // The top card is always adapter position 0, because removeFirstItem drops position 0 after
      // each swipe.
      presenter.followVenue(adapter.getVenue(0));
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Attach again after onPause detached the presenter, and load the first venues again if the
    // pause cancelled their load.
    presenter.attach(this);
    // Only the first load is retried here; later pages are requested again by the fling listener.
    if (adapter == null) presenter.loadVenues(loadedCount);
  }

  @Override
  public void onPause() {
    super.onPause();

    presenter.detach();
    // Cleared so the buttons aren't left blocked after resuming; the posted onCheckmarkFinished
    // callback is not cancelled here.
    checkmarkAnimating = false;
  }

  @Override
  public void showVenues(List<Venue> venues) {
    // The first batch wraps the delivered list directly. Later batches are merged by addVenues,
    // where a duplicate replaces the existing entry instead of being appended.
    if (adapter == null) {
      adapter = new VenueFollowAdapter(getContext(), venues);
    } else {
      adapter.addVenues(venues);
    }

    loadedCount += venues.size();
    // The adapter and a fresh fling listener are set again for every batch; each listener reads
    // the current loadedCount when it fires.
    binding.swipeCardView.setAdapter(adapter);
    adapter.notifyDataSetChanged();

    binding.swipeCardView.setFlingListener(new SwipeFlingListener() {
      @Override
      public void onItemsRemaining(int itemsInAdapter) {
        super.onItemsRemaining(itemsInAdapter);

        // The next page is requested only when exactly five cards remain, and loadVenues starts
        // nothing if the presenter already has a request running.
        if (itemsInAdapter == 5) {
          presenter.loadVenues(loadedCount);
        }
      }

      @Override
      public void removeFirstItem() {
        adapter.removeVenueAt(0);
        adapter.notifyDataSetChanged();
      }
    });
  }

  @Override
  public void showLoadError() {
    showShortToast(R.string.error_loading_venues);
  }

  @Override
  public void showLoading(boolean loading) {
    // The progress bar is toggled only while no cards are loaded, so later paged loads run without
    // it.
    if (adapter == null || adapter.isEmpty()) {
      binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void showFollowed() {
    // venue followed successfully. now show cool animation and swipe away
    final View selectedView = binding.swipeCardView.getSelectedView();

    // With no selected card, nothing happens and checkmarkAnimating stays unchanged.
    if (selectedView != null) {
      // remove progress
      selectedView.findViewById(R.id.followProgress).setVisibility(View.GONE);

      // now, animate success
      AnimatedVectorDrawable checkmark = (AnimatedVectorDrawable) checkmarkState.newDrawable(getResources());

      ImageView imageView = (ImageView) selectedView.findViewById(R.id.checkmark);
      imageView.setImageDrawable(checkmark);
      checkmark.start();

      // prevent user issuing an additional click
      checkmarkAnimating = true;

      // wait a bit, then swipe away
      imageView.postDelayed(this::onCheckmarkFinished, swipeDelay);
    }
  }

  /**
   * Swipes the followed card away to the right and lets the buttons respond again.
   */
  final void onCheckmarkFinished() {
    binding.swipeCardView.swipeRight();
    checkmarkAnimating = false;
  }

  @Override
  public void showFollowError() {
    final View selectedView = binding.swipeCardView.getSelectedView();

    // Only the spinner is hidden; the card stays on top so the user can follow it again or pass.
    if (selectedView != null) {
      selectedView.findViewById(R.id.followProgress).setVisibility(View.GONE);
    }
  }
}
