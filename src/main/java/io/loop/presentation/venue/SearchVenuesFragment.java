/*
 * Shows a paged venue list and, while a query is set, switches to a paged venue search, both
 * through one VenueListPresenter. Paging is driven by the EndlessScrollListener and the two reload
 * hooks. Each chooses by whether query is empty: loadVenues counts from itemCount in pages of 50,
 * and search counts from offset in pages of 25. The presenter answers through VenueListView:
 * showVenuePage fills the venue list, showVenues appends search pages, and the other callbacks set
 * numbered load states. The view is attached in onActivityCreated and onResume and detached in
 * onPause, which cancels running requests.
 */
package io.loop.presentation.venue;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.loop.R;
import io.loop.databinding.FragmentVenueListBinding;
import io.loop.domain.model.Venue;
import io.loop.presentation.App;
import io.loop.presentation.QueryReceiver;
import io.loop.presentation.adapter.SelectableAdapter;
import io.loop.presentation.binding.RecyclerListFragment;
import io.loop.presentation.util.FragmentUtils;
import io.loop.presentation.widget.recyclerview.EndlessScrollListener;

import java.util.List;

public class SearchVenuesFragment extends RecyclerListFragment<Venue>
        implements SwipeRefreshLayout.OnRefreshListener, QueryReceiver, VenueListView {

    /**
     * Assigned by SearchVenuesFragmentMembersInjector when the component injection in
     * onActivityCreated runs. It is null before that, so no presenter call may come earlier.
     */
    VenueListPresenter presenter;

    private FragmentVenueListBinding binding;

    private EndlessScrollListener endlessScrollListener;

    private LinearLayoutManager layoutManager;

    private VenueAdapter adapter;

    /**
     * Holds the last search page passed to showVenues, so onQuery can refill an emptied list for a
     * repeated query. It is null from the start of each new query until its first page arrives.
     */
    private List<Venue> venues;

    private String query;

    /**
     * Counts the search results received for the current query and serves as the next search
     * page's start. For example, two pages of 25 give 50. It is reset to 0 for each new query and
     * when search is left.
     */
    private int offset;

    /**
     * Holds a scroll position from a saved state or from before a search started. showVenuePage
     * restores it after adding its items, then clears it so it is applied once.
     */
    private Parcelable listState;

    public static SearchVenuesFragment newInstance() {
        Bundle args = new Bundle();

        SearchVenuesFragment fragment = new SearchVenuesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private RecyclerView.OnScrollListener scrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Once the list has scrolled past a third of the screen, the keyboard goes away.
                    if (recyclerView.computeVerticalScrollOffset() > thresholdOffset) {
                        FragmentUtils.hideKeyboard(getActivity());
                    }
                }
            };

    /**
     * Set in onActivityCreated to a third of the screen height, for example 1920 px gives 640.
     * Before that it is 0, so any scroll would hide the keyboard.
     */
    private int thresholdOffset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_venue_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);
    }

    @Override
    protected SelectableAdapter<Venue> createAdapter() {
        adapter = new VenueAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowClicked(v);
            }
        });
        return adapter;
    }

    private void onFollowClicked(View v) {
        // The click comes from a view inside the row, so its parent is the row whose adapter
        // position is looked up.
        int position = binding.recyclerView.getChildAdapterPosition((View)v.getParent());

        // View has been detached?
        if (position < 0) {
            return;
        }

        Venue venue = adapter.getItem(position);

        if (venue != null) {
            presenter.follow(venue);
        }

    }

    @Override
    protected boolean showsNoResults() {
        return false;
    }

    @Override
    protected boolean showsRetryError() {
        return false;
    }

    @Override
    protected boolean showsNoInternet() {
        return false;
    }

    @Override
    protected boolean showsLoading() {
        return false;
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefresh;
    }

    @Override
    protected void reloadAfterError() {
        // Retries whichever list is active. Without a query it loads the venue page at itemCount
        // with refresh. With a query it reruns the search page at offset.
        if (TextUtils.isEmpty(query)) {
            presenter.loadVenues(true, itemCount, 50);
        }
        else {
            presenter.search(query, offset, 25);
        }
    }

    @Override
    protected void reloadAfterNoInternet() {
        if (TextUtils.isEmpty(query)) {
            presenter.loadVenues(true, itemCount, 50);
        }
        else {
            presenter.search(query, offset, 25);
        }
    }

    @Override
    protected EndlessScrollListener getRecyclerController() {
        return endlessScrollListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            listState = savedInstanceState.getParcelable("SS_LIST_STATE");
        }

        App.getAppComponent().inject(this);

        // Float division, then truncation: a 1000 px screen gives 333.
        thresholdOffset = (int)(FragmentUtils.getScreenHeight(getActivity()) / 3f);

        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // A zero change duration makes updated rows, such as a venue replaced through showVenue,
        // redraw at once instead of cross-fading.
        binding.recyclerView.getItemAnimator().setChangeDuration(0L);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(scrollListener);

        endlessScrollListener = new EndlessScrollListener(2) {
            // Uses the same branch as the reload hooks, so scrolling to the end pages whichever
            // list is shown.
            @Override
            protected void onLoadMore() {
                if (TextUtils.isEmpty(query)) {
                    presenter.loadVenues(true, itemCount, 50);
                }
                else {
                    presenter.search(query, offset, 25);
                }
            }
        };

        binding.recyclerView.addOnScrollListener(endlessScrollListener);
        binding.swipeRefresh.setOnRefreshListener(this);
        presenter.attachView(this);
        // The first load passes refresh false. The presenter then skips its network check and sets
        // no refreshPending, but offset 0 still makes the page reset the list.
        presenter.loadVenues(false, itemCount, 50);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The position is kept in listState as well, so a page arriving before the fragment is
        // destroyed restores it.
        listState =  layoutManager.onSaveInstanceState();
        outState.putParcelable("SS_LIST_STATE", listState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        // A search that the pause cancelled before any results came runs again.
        if (!TextUtils.isEmpty(query) && venues == null) presenter.search(query, offset, 25);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    public void showVenuePage(List<Venue> venues, boolean reset) {
        if (reset) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        // Load state 1 is set only when nothing is shown and the page is empty; any other page
        // sets 0.
        setLoadState(adapter.isEmpty() && venues.isEmpty() ? 1 : 0);
        // The next loadVenues starts after everything shown. For example, pages of 50 and 50 give
        // 100.
        itemCount += venues.size();
        adapter.addItems(venues);

        if (listState != null) {
            layoutManager.onRestoreInstanceState(listState);
            listState = null;
        }
    }

    @Override
    public void showVenues(List<Venue> venues) {
        // When the list and the page are both empty, only the load state changes, so venues and
        // offset stay as they were. Otherwise the page is appended and offset grows, for example
        // 25 plus 25 gives 50. An empty page on a non-empty list stores an empty venues.
        if (adapter.isEmpty() && venues.isEmpty()) {
            setLoadState(1);
        }
        else {
            setLoadState(0);
            this.venues = venues;
            adapter.appendItems(venues);
            adapter.notifyDataSetChanged();
            offset += venues.size();
        }
    }

    @Override
    public void showSearchError() {
        setLoadState(2);
    }

    @Override
    public void showLoading() {
        setLoadState(5);
    }

    @Override
    public void showNoConnection() {
        setLoadState(3);
    }

    @Override
    public void showLoadError() {
        setLoadState(2);
    }

    @Override
    public void showVenue(Venue venue) {
        adapter.updateItem(venue);
    }

    @Override
    public void showFollowError() {
        showShortToast(R.string.error_following_venue);
    }

    @Override
    public void onRefresh() {
        // Restarting at offset 0 makes the presenter mark a pending refresh and reset the list
        // when the page arrives. Swipe refresh is disabled while a query is set, so this path
        // serves only the venue list.
        itemCount = 0;
        presenter.loadVenues(true, itemCount, 50);
    }

    @Override
    public void onQuery(String query) {
        // An empty query after a non-empty one leaves search. The list and both counters are
        // cleared, the running search is cancelled and venues load again from 0. An empty query
        // when none was set changes nothing.
        if (TextUtils.isEmpty(query)) {
            if (!TextUtils.isEmpty(this.query)) {
                this.query = null;
                offset = 0;
                itemCount = 0;
                adapter.clear();
                adapter.notifyDataSetChanged();
                binding.swipeRefresh.setEnabled(true);

                // Cancelling first keeps a late search page from being appended to the reloaded
                // venue list.
                presenter.cancelSearch();
                presenter.loadVenues(false, itemCount, 50);
            }
        }
        else if (query.equals(this.query)) {
            // Same query again: put the cached results back if the list was emptied.
            if (adapter.isEmpty() && venues != null) {
                adapter.appendItems(venues);
                adapter.notifyDataSetChanged();
            }
        }
        else {
            // The favorites position is captured before the list is cleared for the first query.
            if (TextUtils.isEmpty(this.query)) listState = layoutManager.onSaveInstanceState();
            // A new query drops the cached venues and counts from 0. Swipe refresh is disabled
            // while the search is shown.
            offset = 0;
            venues = null;
            adapter.clear();
            adapter.notifyDataSetChanged();

            this.query = query;
            binding.swipeRefresh.setEnabled(false);

            presenter.search(query, offset, 25);
        }
    }
}
