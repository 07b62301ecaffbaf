/*
 * Shows the followed venues as a scrolling list. onCreate injects the presenter, builds the list
 * and asks for the first 50 venues. The scroll listener and the retry hooks ask for the next 50
 * from itemCount, and swipe-to-refresh restarts at 0. The presenter calls back into showVenuePage
 * and the load-state methods, which update the adapter and the itemCount offset that every request
 * reads. The presenter is attached in onCreate and again in onResume, and detached in onPause.
 */
package io.loop.presentation.venue;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import io.loop.R;
import io.loop.databinding.MyVenuesBinding;
import io.loop.domain.model.Venue;
import io.loop.presentation.App;
import io.loop.presentation.binding.RecyclerListActivity;
import io.loop.presentation.widget.recyclerview.EndlessScrollListener;

import java.util.List;

/**
 * The venues the user follows. Every load goes to the network, so the list shows the server's
 * follows.
 */
public class MyVenuesActivity extends RecyclerListActivity<Venue, VenueAdapter>
        implements FollowingVenuesView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Package-private so MyVenuesActivityMembersInjector can write it directly. It is null until
     * the inject call in onCreate.
     */
    FollowingVenuesPresenter presenter;

    private MyVenuesBinding binding;
    private LinearLayoutManager layoutManager;
    private EndlessScrollListener endlessScrollListener;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyVenuesActivity.class));
    }

    @Override
    protected boolean hasSlideTransition() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any use of presenter below.
        App.getAppComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_venues);
        setSupportActionBar(binding.toolbar);
        setupToolbar(true);

        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // onLoadMore reads itemCount when it fires, so it asks for the page after everything
        // merged so far.
        endlessScrollListener = new EndlessScrollListener(2) {
            @Override
            protected void onLoadMore() {
                presenter.loadPage(itemCount, 50, true);
            }
        };
        binding.recyclerView.addOnScrollListener(endlessScrollListener);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        // Attached before the first load so its callbacks have a view. onResume attaches again
        // after each pause.
        presenter.attachView(this);
        presenter.loadPage(0, 50, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    protected VenueAdapter createAdapter() {
        // The follow listener is null, so rows here open the venue but the follow button gets no
        // handler.
        return new VenueAdapter(null);
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    @Override
    protected void reloadAfterError() {
        presenter.loadPage(itemCount, 50, true);
    }

    @Override
    protected void reloadAfterNoInternet() {
        presenter.loadPage(itemCount, 50, true);
    }

    @Override
    protected Parcelable getListState() {
        return layoutManager.onSaveInstanceState();
    }

    @Override
    protected EndlessScrollListener getRecyclerController() {
        return endlessScrollListener;
    }

    @Override
    public void onRefresh() {
        // Reset before the load so later pages count from the refreshed list. The old rows go when
        // the presenter answers with reset set.
        itemCount = 0;
        presenter.loadPage(0, 50, true);
    }

    /**
     * The feed of follows is not paged, so a later page repeats venues already shown; they are
     * merged, not added again.
     */
    @Override
    public void showVenuePage(List<Venue> venues, boolean reset) {
        if (reset) {
            adapter.clearItems();
        }
        // Evaluated after the clear and before the merge. The state is 1 only when the adapter
        // holds nothing and the page is empty; otherwise it is 0.
        setLoadState(adapter.isAllNull() && venues.isEmpty() ? 1 : 0);
        // itemCount grows by what mergeItems returns, not by venues.size(), and becomes the offset
        // of the next request.
        itemCount += adapter.mergeItems(venues);
        // A whole-list refresh after the merge; no ranged notification is sent.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        setLoadState(5);
    }

    @Override
    public void showLoadError() {
        setLoadState(2);
    }

    @Override
    public void showNoConnection() {
        setLoadState(3);
    }
}
