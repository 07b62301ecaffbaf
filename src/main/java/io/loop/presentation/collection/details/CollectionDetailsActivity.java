package io.loop.presentation.collection.details;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import io.loop.R;
import io.loop.databinding.CollectionDetailsBinding;
import io.loop.domain.model.EventCollection;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.App;
import io.loop.presentation.binding.RecyclerListActivity;
import io.loop.presentation.collection.collection_venues.EditCollectionActivity;
import io.loop.presentation.event.EventListAdapter;
import io.loop.presentation.event.EventListView;
import io.loop.presentation.widget.recyclerview.EndlessScrollListener;

import java.util.List;

/**
 * Lists one collection's events, paged, with the toolbar actions edit (add venues) and delete. After
 * a delete it finishes with RESULT_OK and the collection id in EXTRA_COLLECTION_ID.
 */
public class CollectionDetailsActivity extends RecyclerListActivity<EventVenue, EventListAdapter>
        implements EventListView, SwipeRefreshLayout.OnRefreshListener {

    private static final String EXTRA_COLLECTION_ID = "EXTRA_COLLECTION_ID";
    private static final int PAGE_SIZE = 24;

    CollectionDetailsPresenter presenter;
    private CollectionDetailsBinding binding;
    private LinearLayoutManager layoutManager;
    private EndlessScrollListener scrollListener;
    private String collectionId;

    public static void startForResult(Fragment fragment, String collectionId, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), CollectionDetailsActivity.class)
                .putExtra(EXTRA_COLLECTION_ID, collectionId), requestCode);
    }

    @Override
    protected EventListAdapter createAdapter() {
        return new EventListAdapter();
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    @Override
    protected void reloadAfterError() {
        presenter.loadPage(collectionId, itemCount, PAGE_SIZE, false);
    }

    @Override
    protected void reloadAfterNoInternet() {
        presenter.loadPage(collectionId, itemCount, PAGE_SIZE, false);
    }

    @Override
    protected Parcelable getListState() {
        return layoutManager.onSaveInstanceState();
    }

    @Override
    protected EndlessScrollListener getRecyclerController() {
        return scrollListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        collectionId = getIntent().getStringExtra(EXTRA_COLLECTION_ID);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collection_details);
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Menu menu = binding.toolbar.toolbar.getMenu();
        menu.add(Menu.NONE, R.id.edit, Menu.NONE, R.string.add_venues).setIcon(R.drawable.ic_edit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(R.string.delete);
        binding.toolbar.toolbar.setOnMenuItemClickListener(this::onMenuItemClick);

        adapter.setPresenter(presenter);
        binding.list.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        binding.list.addOnScrollListener(scrollListener = new EndlessScrollListener(1) {
            @Override
            protected void onLoadMore() {
                presenter.loadPage(collectionId, itemCount, PAGE_SIZE, false);
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        presenter.attachView(this);
        presenter.loadCollection(collectionId);
        presenter.loadPage(collectionId, 0, PAGE_SIZE, false);
    }

    private boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.edit) {
            EditCollectionActivity.start(this, collectionId, 1);
        } else {
            presenter.deleteCollection(collectionId);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screen may have changed the venues, so the events are loaded again.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onRefresh() {
        itemCount = 0;
        presenter.loadPage(collectionId, 0, PAGE_SIZE, true);
    }

    void showCollection(EventCollection collection) {
        binding.toolbar.title.setText(collection.getName());
    }

    @Override
    public void showEvents(List<EventVenue> events, boolean clearExisting) {
        if (clearExisting) {
            adapter.clearItems();
            adapter.notifyDataSetChanged();
        }
        setLoadState(adapter.isAllNull() && events.isEmpty() ? 1 : 0);
        int start = adapter.getItemCount();
        int merged = adapter.mergeItems(events);
        if (merged > 0) {
            adapter.notifyItemRangeInserted(start, merged);
        }
        itemCount += events.size();
    }

    void onCollectionDeleted() {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_COLLECTION_ID, collectionId));
        finish();
    }

    void showDeleteError() {
        showShortToast(R.string.error_updating_collection);
    }

    @Override
    public void onEventStarred(EventVenue eventVenue) {
        adapter.updateStar(eventVenue);
    }

    @Override
    public void onStarError() {
    }

    /** Offline: state 3, as in the other event lists. */
    @Override
    public void showNoConnection() {
        setLoadState(3);
    }

    /** Loading: state 5, as in the other event lists. */
    @Override
    public void showLoading() {
        setLoadState(5);
    }

    @Override
    public void showError() {
        setLoadState(2);
    }
}
