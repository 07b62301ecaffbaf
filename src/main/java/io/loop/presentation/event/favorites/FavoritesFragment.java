/*
 * Shows the user's starred events as a paged list in which a removal happens before it is
 * confirmed. A swipe or a star click records the event in selectedEvent and its index in position,
 * then asks the presenter to toggle its star. A swipe drops the row at once. A click leaves the
 * row until onEventStarred reports the result. If the event comes back starred, or onStarError
 * finds it unstarred, clearPendingRemoval puts the row back where it was. If it comes back
 * unstarred, the row is removed and a snackbar offers undo. Pages load through
 * FavoritesPresenter.loadPage with itemCount as the offset, which starts over at 0 on resume, on
 * refresh and when the fragment is shown again.
 */
package io.loop.presentation.event.favorites;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.crashlytics.android.Crashlytics;

import io.loop.R;
import io.loop.data.Logger;
import io.loop.domain.model.Event;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.App;
import io.loop.presentation.MainView;
import io.loop.presentation.adapter.SelectableAdapter;
import io.loop.presentation.viewinject.ComponentInjector;
import io.loop.presentation.event.EventListAdapter;
import io.loop.presentation.event.EventsFragment;
import io.loop.presentation.notifications.NotificationsService;
import io.loop.presentation.util.FragmentUtils;
import io.loop.presentation.widget.recyclerview.extension.CollectionItemState;
import io.loop.presentation.widget.recyclerview.extension.LoadingItem;

import java.util.List;

public class FavoritesFragment extends EventsFragment implements FavoritesView {

    /**
     * These are package-private so the members injector can assign them. They stay null until the
     * injection in onActivityCreated.
     */
    FavoritesPresenter presenter;
    MainView navigator;

    /**
     * Stored so that clearPendingRemoval can dismiss the undo offer when a removal is reverted.
     */
    private Snackbar undoSnackbar;
    /**
     * The event and adapter index of the last swipe or click, which clearPendingRemoval uses to
     * re-insert the row. Setting position to -1 afterwards stops a second re-insert.
     */
    private EventVenue selectedEvent;
    private int position;

    public static FavoritesFragment newInstance() {
        final Bundle args = new Bundle();
        final FavoritesFragment fragment = new FavoritesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection has to run before setPresenter, because the presenter field is null until
        // inject fills it.
        final ComponentInjector injector = inject(ComponentInjector.class);
        injector.inject(this);
        setPresenter(presenter);

        // swiping an item removes it from the favorites
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            // Dragging is not supported; the callback declares no drag directions and only the
            // left swipe.
            @Override
            public boolean onMove(final RecyclerView rvFavoriteEvents, final RecyclerView.ViewHolder viewHolder,
                             final RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder vh, final int direction) {
                final int pos = vh.getAdapterPosition();
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a holder that is no
                // longer bound. That swipe is only logged and changes nothing.
                if (pos < 0) {
                    Crashlytics.log("Try to swipe item with position = " + pos);
                    return;
                }

                // The item is read before removeItem so it can be re-inserted at the same index.
                // Tracking runs before star so that it reads isStarred as it was before the toggle
                // was requested.
                position = pos;
                selectedEvent = (EventVenue) adapter2.getItem(pos);
                adapter2.removeItem(pos);
                adapter2.notifyItemRemoved(pos);
                showUndoSnackbar();
                trackFavoriteChange(selectedEvent.event);
                presenter.star(selectedEvent);
            }
        }).attachToRecyclerView(binding.list);
    }

    @Override
    protected SelectableAdapter<EventVenue> createAdapter() {
        // Also stored in adapter2, which is the reference every other method of this fragment
        // uses.
        adapter2 = new EventListAdapter(FavoriteClickListener.create(this));
        return adapter2;
    }

    final void onFavoriteClick(View view) {
        // The clicked view's parent is taken as the list's direct child, and its adapter position
        // identifies the event. A negative position means a detached row, and the click is
        // ignored.
        final int pos = binding.list.getChildAdapterPosition((View) view.getParent());
        if (pos < 0) {
            return;
        }

        position = pos;
        // Unlike a swipe, a click does not remove the row here. onEventStarred removes it after
        // the presenter reports the new state.
        EventVenue event = (EventVenue) adapter2.getItem(pos);
        if (event != null) {
            selectedEvent = event;
            trackFavoriteChange(event.event);
            presenter.star(event);
        } else {
            Logger.error("Favorite event is null during favorite action");
        }
    }

    @Override
    protected LoadingItem createNoResultsState() {
        // The empty-list item carries the explore button, whose clicks reach onExploreClicked.
        return new CollectionItemState(R.layout.extension_no_favorite_events,
                ExploreClickListener.create(this));
    }

    @Override
    protected void loadNextPage() {
        // Uses itemCount as the offset of the next page and 24 as the count. forceReload is true,
        // so the presenter first checks the network and reports no connection without loading.
        presenter.loadPage(itemCount, 24, true);
    }

    @Override
    protected void reloadAfterError() {
        // Retries the same request that loadNextPage would make.
        presenter.loadPage(itemCount, 24, true);
    }

    @Override
    protected void reloadAfterNoInternet() {
        presenter.loadPage(itemCount, 24, true);
    }

    void onExploreClicked(final View view) {
        navigator.selectTab(3);
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the fragment again reloads from offset 0 without forceReload. The presenter
            // therefore skips both its network check and its endReached reset.
            presenter.loadPage(itemCount = 0, 24, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // attachView must come before loadPage, because the presenter calls showLoading and
        // delivers results on the view it stores here.
        presenter.attachView(this);
        presenter.loadPage(itemCount = 0, 24, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching also unsubscribes the pending page load and clears the presenter's loading
        // flag, so the next onResume can start a fresh request.
        presenter.detachView();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull-to-refresh forces a reload of the first page. Because the offset is 0, the
        // presenter also clears its endReached flag.
        presenter.loadPage(itemCount = 0, 24, true);
    }

    @Override
    public void showEvents(final List<EventVenue> events, final boolean refresh) {
        // The presenter passes refresh as true when the offset is 0, so a first page replaces the
        // list instead of being appended to it.
        if (refresh) {
            adapter2.clearItems();
            adapter2.notifyDataSetChanged();
        }

        super.showEvents(events, refresh);
    }

    @Override
    public void onStarError() {
        super.onStarError();

        // This decides by selectedEvent's starred flag at the time of the error. If that flag is
        // not set, the removed row is re-inserted. If it is set, an error toast is shown instead.
        if (!selectedEvent.event.isStarred()) {
            clearPendingRemoval();
        } else {
            showShortToast(R.string.error_undoing_action);
        }
    }

    @Override
    public void onEventStarred(final EventVenue eventVenue) {
        super.onEventStarred(eventVenue);

        // update the event's notifications
        final Context context = getContext();
        // Notifications are rescheduled for every star result, before deciding whether the row
        // stays removed or comes back.
        NotificationsService.schedule(context, eventVenue.isChecked(),
                eventVenue.event.getId(), eventVenue.event.getName(), eventVenue.event.getStartTime());

        // Undo finishes here as well: onUndoClicked stars the event again, and the starred result
        // re-inserts the row at its saved position.
        if (eventVenue.event.isStarred()) {
            clearPendingRemoval();
        } else {
            // Only when replaceItem reports a match is the row removed here and undo offered. The
            // index is looked up after the replace, so the removal uses the current position.
            if (adapter2.replaceItem(eventVenue)) {
                selectedEvent = eventVenue;
                final int index = adapter2.indexOf(eventVenue);
                adapter2.removeItem(index);
                adapter2.notifyItemRemoved(index);
                showUndoSnackbar();
            }

            // Once the adapter holds no real items, the load state is set to 1.
            if (adapter2.isAllNull()) {
                setLoadState(1);
            }
        }
    }

    private void clearPendingRemoval() {
        if (undoSnackbar != null) {
            undoSnackbar.dismiss();
        }

        // A negative position skips this block, and position is reset to -1 inside it, so each
        // recorded removal is re-inserted at most once.
        if (position >= 0) {
            setLoadState(0);
            adapter2.insertItem(position, selectedEvent);
            adapter2.notifyItemInserted(position);
            binding.list.smoothScrollToPosition(position);
            position = -1;
            selectedEvent = null;
        }
    }

    private void trackFavoriteChange(final Event event) {
        if (FragmentUtils.isNetworkAvailable()) {
            // Tracking happens only when a network is available. The label follows the state
            // before the toggle, so an event that is starred is counted as unstarred.
            App.trackEventRes(R.string.analytics_category_result, event.isStarred()
                    ? R.string.analytics_result_event_unstarred : R.string.analytics_result_event_starred);
        }
    }

    private void showUndoSnackbar() {
        // Each call replaces the stored snackbar, and its undo action goes to onUndoClicked.
        undoSnackbar = Snackbar
                .make(binding.getRoot(), R.string.event_removed_from_favorites, Snackbar.LENGTH_LONG);
        undoSnackbar.setAction(R.string.undo, UndoClickListener.create(this));
        undoSnackbar.setActionTextColor(getResources().getColor(R.color.secondary_purple));
        undoSnackbar.show();
    }

    void onUndoClicked(final View view) {
        // After a restore has cleared selectedEvent, undo does nothing. Otherwise it repeats the
        // star call on the same event to toggle it back.
        if (selectedEvent != null) {
            trackFavoriteChange(selectedEvent.event);
            presenter.star(selectedEvent);
        }
    }
}
