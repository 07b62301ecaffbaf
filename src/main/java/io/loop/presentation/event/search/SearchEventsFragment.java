/*
 * Shows either the general event list or the results of a text query in one list. With an empty
 * query, pages come from SearchPresenter.loadPage and follow the base class's itemCount. With a
 * query, pages come from SearchPresenter.search and follow this fragment's own offset, which grows
 * by the number of items each result batch adds. onQuery switches between the two modes, clearing
 * the adapter and stopping or starting searches, and onResume restores whichever mode was active
 * before the pause.
 */
package io.loop.presentation.event.search;

import android.os.Bundle;
import android.text.TextUtils;

import io.loop.domain.UserForm;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.App;
import io.loop.presentation.QueryReceiver;
import io.loop.presentation.event.EventsFragment;

import java.util.List;

public class SearchEventsFragment extends EventsFragment implements SearchView, QueryReceiver {

    /**
     * Both fields are assigned by the members injector. settings supplies the user id that is
     * passed as the first argument of loadPage.
     */
    SearchPresenter presenter;
    UserForm settings;

    /**
     * query is null or empty in general-list mode. offset counts the items merged from search
     * results. events holds the last search batch shown, or null while a new search has not
     * delivered yet.
     */
    private String query;
    private int offset;
    private List<EventVenue> events;

    public static SearchEventsFragment newInstance() {
        final Bundle args = new Bundle();
        final SearchEventsFragment fragment = new SearchEventsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection has to come before setPresenter, because presenter is null until inject runs.
        App.getAppComponent().inject(this);
        setPresenter(presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);

        // A query kept from before the pause is run again: its search, which the pause cancelled,
        // if no results came yet, else its shown results; otherwise the first page of the general
        // list loads.
        if (!TextUtils.isEmpty(query)) {
            if (events == null) presenter.search(query, offset, 24); else onQuery(query);
        } else {
            presenter.loadPage(settings.getUserId(), 0, 24, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh forces the first page of the general list and resets itemCount to 0.
        presenter.loadPage(settings.getUserId(), itemCount = 0, 24, true);
    }

    @Override
    protected boolean showsNoResults() {
        return false;
    }

    @Override
    protected boolean showsLoading() {
        return false;
    }

    @Override
    protected boolean showsNoInternet() {
        return false;
    }

    @Override
    protected boolean showsRetryError() {
        return false;
    }

    @Override
    public void showEvents(List<EventVenue> newEvents) {
        // An empty result while the adapter holds no real items sets load state 1 and leaves
        // offset and events unchanged.
        if (adapter2.isAllNull() && newEvents.isEmpty()) {
            setLoadState(1);
        } else {
            setLoadState(0);
            events = newEvents;

            final int oldSize = adapter2.getItemCount();
            // mergeItems returns how many items it added, and only those rows are announced and
            // added to offset. For example, with 24 rows listed and 10 new items, rows 24 to 33
            // are inserted and offset goes from 24 to 34.
            final int newItems = adapter2.mergeItems(newEvents);

            if (newItems > 0) {
                offset += newItems;
                adapter2.notifyItemRangeInserted(oldSize, newItems);
            }
        }
    }

    @Override
    public void showSearchError() {
        setLoadState(2);
    }

    @Override
    protected void loadNextPage() {
        // In general-list mode the next page follows itemCount; in search mode it follows offset.
        if (TextUtils.isEmpty(query)) {
            presenter.loadPage(settings.getUserId(), itemCount, 24, true);
        } else {
            presenter.search(query, offset, 24);
        }
    }

    @Override
    protected void reloadAfterError() {
        if (TextUtils.isEmpty(query)) {
            // Retries the same request that loadNextPage would make.
            presenter.loadPage(settings.getUserId(), itemCount, 24, true);
        } else {
            presenter.search(query, offset, 24);
        }
    }

    @Override
    protected void reloadAfterNoInternet() {
        if (TextUtils.isEmpty(query)) {
            presenter.loadPage(settings.getUserId(), itemCount, 24, true);
        } else {
            presenter.search(query, offset, 24);
        }
    }

    @Override
    public void onQuery(final String query) {
        if (TextUtils.isEmpty(query)) {
            // An empty query while already in general-list mode does nothing, so repeated empty
            // input does not trigger a reload.
            if (!TextUtils.isEmpty(this.query)) {
                this.query = null;
                // Both counters go back to 0 so the general list reloads from its first page, and
                // the running search is cancelled so late results cannot be merged in.
                this.offset = itemCount = 0;

                adapter2.clearItems();
                adapter2.notifyDataSetChanged();
                binding.swipeRefresh.setEnabled(true);
                presenter.cancelSearch();
                presenter.loadPage(settings.getUserId(), itemCount, 24, false);
            }
        } else if (query.equals(this.query)) {
            // Sending the current query again does not search. It only refills an empty adapter
            // from the last batch, which is how onResume redisplays results that had already
            // arrived.
            if (adapter2.isAllNull() && events != null) {
                adapter2.addAll(events);
                adapter2.notifyDataSetChanged();
            }
        } else {
            // A new query starts from offset 0 and disables pull-to-refresh while the search runs.
            // The general list's position is saved only when leaving it, not between queries.
            if (TextUtils.isEmpty(this.query)) listState = layoutManager.onSaveInstanceState();
            this.offset = 0;
            events = null;
            adapter2.clearItems();
            adapter2.notifyDataSetChanged();

            this.query = query;
            binding.swipeRefresh.setEnabled(false);
            presenter.search(query, offset, 24);
        }
    }
}
