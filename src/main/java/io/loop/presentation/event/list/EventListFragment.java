/*
 * Feed fragment that drives an injected EventPresenter: the presenter is attached in onResume and
 * detached in onPause. Each resume, refresh and RefreshEvent reloads from offset 0, while paging
 * and retries continue from itemCount, always in pages of 24. When showEvents ends in state 1 and
 * the card deck is empty, venues are requested from offset venuesCount. showVenues then appends
 * them and advances that offset.
 */
package io.loop.presentation.event.list;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import io.loop.data.eventbus.RefreshEvent;
import io.loop.databinding.ExtensionEmptyMyFeedBinding;
import io.loop.domain.model.EventVenue;
import io.loop.domain.model.Venue;
import io.loop.presentation.App;
import io.loop.presentation.event.EventsFragment;
import io.loop.presentation.event.card.EventCardViewModel;
import io.loop.presentation.walkthrough.VenueFollowAdapter;
import io.loop.presentation.widget.recyclerview.extension.LoadingItem;
import io.loop.presentation.widget.swipecards.SwipeCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * My feed: the events of the followed venues. An empty feed shows venue cards to follow; a follow
 * anywhere reloads the feed.
 */
public class EventListFragment extends EventsFragment implements EventFeedView {

    /**
     * Set by the App component injection in onActivityCreated; it must not be used before then.
     */
    EventPresenter presenter;

    private EventCardViewModel cards;
    /**
     * Number of venues received so far; it is the offset for the next loadVenues call.
     */
    private int venuesCount;

    public static EventListFragment newInstance() {
        final Bundle args = new Bundle();
        final EventListFragment fragment = new EventListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the superclass has built the adapter, which setPresenter requires.
        App.getAppComponent().inject(this);
        setPresenter(presenter);
    }

    @Override
    protected LoadingItem createNoResultsState() {
        // The deck starts empty and is filled by showVenues.
        final VenueFollowAdapter venues = new VenueFollowAdapter(getContext(), new ArrayList<>());
        return cards = new EventCardViewModel(venues, new SwipeCardView.CardFlingListener() {
            @Override
            public void removeFirstItem() {
                // A fling always removes the top card, which is index 0.
                venues.removeVenueAt(0);
                venues.notifyDataSetChanged();
            }

            @Override
            public void onItemsRemaining(int itemsInAdapter) {
                // Loads more when 5 cards remain, as the walkthrough does.
                if (itemsInAdapter == 5) {
                    presenter.loadVenues(venuesCount);
                }
            }
        }, view -> swipeCards(view).swipeLeft(), this::onFollowClicked);
    }

    private SwipeCardView swipeCards(View view) {
        return DataBindingUtil.<ExtensionEmptyMyFeedBinding>findBinding(view).swipeCards;
    }

    /**
     * Follows the top card's venue and swipes it away.
     */
    final void onFollowClicked(View view) {
        // Index 0 is the top card; with an empty deck nothing happens.
        Venue venue = cards.getAdapter().getVenue(0);
        if (venue != null) {
            presenter.followVenue(venue);
            swipeCards(view).swipeRight();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        // Resets itemCount so the first page starts from the beginning.
        presenter.loadPage(itemCount = 0, 24, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.loadPage(itemCount = 0, 24, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onVenueFollowed(RefreshEvent event) {
        presenter.loadPage(itemCount = 0, 24, true);
    }

    @Override
    protected void loadNextPage() {
        // Continues from itemCount, which showEvents advances by each page's size.
        presenter.loadPage(itemCount, 24, true);
    }

    @Override
    protected void reloadAfterError() {
        presenter.loadPage(itemCount, 24, true);
    }

    @Override
    protected void reloadAfterNoInternet() {
        presenter.loadPage(itemCount, 24, true);
    }

    /**
     * An empty feed loads venue cards once the deck is empty.
     */
    @Override
    public void showEvents(List<EventVenue> events, boolean clearExisting) {
        super.showEvents(events, clearExisting);
        // State 1 is the no-data state set by super.showEvents, so venues load only for an empty
        // feed with no cards left.
        if (getLoadState() == 1 && cards.getAdapter().isEmpty()) {
            presenter.loadVenues(venuesCount);
        }
    }

    @Override
    public void showVenues(List<Venue> venues) {
        // For example, after 10 venues have been shown and 5 more arrive, the next request starts
        // at offset 15.
        venuesCount += venues.size();
        cards.getAdapter().addVenues(venues);
        cards.getAdapter().notifyDataSetChanged();
    }
}
