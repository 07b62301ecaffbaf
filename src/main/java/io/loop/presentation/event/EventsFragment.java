/*
 * Base fragment for event lists that sets up a grid RecyclerView with an EventListAdapter and
 * pages through EndlessScrollListener, which calls the subclass's loadNextPage. View callbacks
 * become load states: showEvents sets 0 or 1, showError 2, showNoConnection 3 and showLoading 5.
 * Subclasses must call setPresenter after onActivityCreated has run, so that star clicks reach a
 * presenter. The grid's scroll state is captured on save and on refresh, and restored once by the
 * next showEvents.
 */
package io.loop.presentation.event;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.loop.R;
import io.loop.data.eventbus.ModelEvent;
import io.loop.databinding.FragmentEventsListBinding;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.App;
import io.loop.presentation.adapter.SelectableAdapter;
import io.loop.presentation.binding.RecyclerListFragment;
import io.loop.presentation.notifications.NotificationsService;
import io.loop.presentation.widget.recyclerview.DividerItemDecoration;
import io.loop.presentation.widget.recyclerview.EndlessScrollListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles the display of events list mandating default views requirements set by
 * {@link RecyclerListFragment}.
 */
public abstract class EventsFragment extends RecyclerListFragment<EventVenue>
        implements SwipeRefreshLayout.OnRefreshListener, EventListView {

    /**
     * Bound in onViewCreated; onActivityCreated and the refresh layout getter depend on it.
     */
    protected FragmentEventsListBinding binding;

    @Inject
    protected EventBus eventBus;

    /**
     * The same adapter instance that createAdapter returns and that onActivityCreated sets on the
     * list.
     */
    protected EventListAdapter adapter2;

    protected GridLayoutManager layoutManager;

    protected EndlessScrollListener scrollListener;

    /**
     * Pending grid state; showEvents applies it once and clears it.
     */
    protected Parcelable listState;

    @Override
    protected SelectableAdapter<EventVenue> createAdapter() {
        return adapter2 = new EventListAdapter();
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefresh;
    }

    @Override
    protected EndlessScrollListener getRecyclerController() {
        return scrollListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_events_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the layout inflated in onCreateView; it must run before onActivityCreated uses
        // binding.
        binding = DataBindingUtil.bind(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        App.getAppComponent().inject(this);
        // Restores the grid state saved by onSaveInstanceState under the same key.
        if (savedInstanceState != null) {
            listState = savedInstanceState.getParcelable("SS_LIST_STATE");
        }
        int columnsCount = getResources().getInteger(R.integer.event_column_count);
        layoutManager = new GridLayoutManager(getContext(), columnsCount);
        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);
        // A zero change duration makes notifyItemChanged, including the star payload update,
        // redraw without a cross-fade.
        binding.list.getItemAnimator().setChangeDuration(0L);
        binding.list.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.default_list_item_divider));
        binding.list.setAdapter(adapter2);
        // Paging by scroll runs loadNextPage, which subclasses use to load data.
        binding.list.addOnScrollListener(scrollListener = new EndlessScrollListener(1) {
            @Override
            protected void onLoadMore() {
                loadNextPage();
            }
        });
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    protected abstract void loadNextPage();

    /**
     * Rejects null at once; otherwise the failure would surface later, inside the adapter's star
     * click.
     */
    protected void setPresenter(EventStarPresenter<? extends EventStarView> presenter) {
        if (presenter == null) {
            throw new IllegalArgumentException("Presenter cannot be null");
        }
        adapter2.setPresenter(presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so model events posted while paused are
        // not received.
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
        // Put load state 5 back to the default state
        if (getLoadState() == 5) {
            setLoadState(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEventUpdated(ModelEvent modelEvent) {
        adapter2.containsEvent(modelEvent.model);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current grid state is kept in the field as well as in the bundle.
        listState = layoutManager.onSaveInstanceState();
        outState.putParcelable("SS_LIST_STATE", listState);
    }

    /**
     * Example: with 10 rows and 4 newly merged items, the insert is notified as positions 10 to
     * 13. State 1 is set only when every existing item is null and the page is empty; otherwise
     * state 0 is set.
     */
    @Override
    public void showEvents(List<EventVenue> events, boolean clearExisting) {
        if (clearExisting) {
            adapter2.clearItems();
            adapter2.notifyDataSetChanged();
        }
        boolean hasNoData = adapter2.isAllNull() && events.isEmpty();
        setLoadState(!hasNoData ? 0 : 1);
        int curSize = adapter2.getItemCount();
        int mergedItems = adapter2.mergeItems(events);
        if (mergedItems > 0) {
            // New items are appended, so they start at the previous item count.
            adapter2.notifyItemRangeInserted(curSize, mergedItems);
        }
        // itemCount grows by the full page size, whatever mergeItems returns, so the next offset
        // counts every event received.
        itemCount += events.size();
        if (listState != null) {
            layoutManager.onRestoreInstanceState(listState);
            listState = null;
        }
    }

    @Override
    public void onEventStarred(EventVenue eventVenue) {
        // Rebinds only the star fields of the matching row, then schedules a notification with the
        // item's checked flag and the event's id, name and start time.
        adapter2.updateStar(eventVenue);
        NotificationsService.schedule(getContext(), eventVenue.isChecked(), eventVenue.event.getId(),
                eventVenue.event.getName(), eventVenue.event.getStartTime());
    }

    @Override
    public void onStarError() {

    }

    @Override
    public void onRefresh() {
        // Captures the scroll position before the reload so that showEvents restores it after the
        // new data arrives.
        listState = layoutManager.onSaveInstanceState();
    }

    @Override
    public void showNoConnection() {
        setLoadState(3);
    }

    @Override
    public void showLoading() {
        setLoadState(5);
    }

    @Override
    public void showError() {
        setLoadState(2);
    }

}
