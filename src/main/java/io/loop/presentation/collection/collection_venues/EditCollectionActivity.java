/*
 * Screen for adding venues to one collection and removing them from it, shown in a bottom sheet
 * with a search bar. On start it attaches to the presenter and loads the collection; the first
 * collection delivered triggers the first venue page, later pages come from the endless-scroll
 * listener, and typing a query swaps the list for search results until the query is emptied. Two
 * counters keep paging positions: itemCount counts unfiltered venues received and venuesOffset
 * counts search results for the current query, and each becomes the offset of the next request.
 * Tapping a row asks the presenter to toggle that venue's membership.
 */
package io.loop.presentation.collection.collection_venues;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;

import io.loop.R;
import io.loop.databinding.EditCollectionBinding;
import io.loop.domain.model.EventCollection;
import io.loop.presentation.App;
import io.loop.presentation.adapter.BindingViewHolder;
import io.loop.presentation.adapter.SelectableAdapter;
import io.loop.presentation.binding.RecyclerListActivity;
import io.loop.presentation.widget.BottomSheet;
import io.loop.presentation.widget.SimpleTextWatcher;
import io.loop.presentation.widget.recyclerview.EndlessScrollListener;

import java.util.List;

public class EditCollectionActivity extends RecyclerListActivity implements CollectionVenuesView {

    private static final String EXTRA_COLLECTION_ID = "EXTRA_COLLECTION_ID";
    /**
     * Rows requested per page, both for unfiltered venues and for search.
     */
    private static final int PAGE_SIZE = 24;

    private EditCollectionBinding binding;

    /**
     * The id travels as an extra and is read back in onCreate; the screen closes at once when it
     * is missing.
     */
    public static void start(Activity activity, String collectionId, int requestCode) {
        Intent intent = new Intent(activity, EditCollectionActivity.class)
                .putExtra(EXTRA_COLLECTION_ID, collectionId);
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(activity);
        activity.startActivityForResult(intent, requestCode, options.toBundle());
    }

    /**
     * Package-private so the members injector can assign it during onCreate's inject call.
     */
    CollectionVenuesPresenter presenter;
    private String collectionId;
    private EventCollection collection;

    private Transition searchTransition;
    private EndlessScrollListener paginationListener;
    /**
     * Search results received for the current query; reset to 0 on a new query and when the query
     * is cleared.
     */
    private int venuesOffset;
    /**
     * Null or empty means the list shows unfiltered venues.
     */
    private String searchQuery;
    private ViewPropertyAnimator visibilityAnimator;
    private LinearLayoutManager layoutManager;
    /**
     * Last search page shown, used to refill the adapter when the same query is entered again.
     */
    private List<VenueItem> venues;

    // Lifts the app bar while the list is scrolled away from its top.
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Scrolling down, or any remaining offset, keeps it raised; scrolling back to offset 0
            // with dy below 0 lowers it.
            boolean scrolled = dy > 0 || binding.list.computeVerticalScrollOffset() != 0;
            binding.content.setActivated(scrolled);
        }
    };

    @Override
    protected CheckableVenueAdapter createAdapter() {
        return newAdapter();
    }

    protected CheckableVenueAdapter newAdapter() {
        return new CheckableVenueAdapter();
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected Parcelable getListState() {
        // layoutManager is assigned only once onCreate has found a collection id.
        return layoutManager.onSaveInstanceState();
    }

    @Override
    protected EndlessScrollListener getRecyclerController() {
        return paginationListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        App.trackScreenRes(R.string.analytics_screen_edit_collection);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_collection);
        collectionId = getIntent().getExtras().getString(EXTRA_COLLECTION_ID);
        if (collectionId == null) {
            showShortToast(R.string.error_loading_collection);
            supportFinishAfterTransition();
        } else {
            // Set before anything can fail, so the caller receives RESULT_OK however this screen
            // later closes.
            setResult(Activity.RESULT_OK);
            searchTransition = TransitionInflater.from(this).inflateTransition(R.transition.search_bar);
            binding.searchBar.input.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    onSearchQueryChanged(s.toString());
                }
            });
            binding.searchBar.clear.setOnClickListener(this::onClearClicked);
            // At position 0 the search bar replaces the title, at any other position the title
            // shows; settling closes the screen.
            binding.bottomSheet.addListener(new BottomSheet.BottomSheetCallback() {
                @Override
                public void onSlide(int position, boolean fromUser) {
                    TransitionManager.beginDelayedTransition(binding.content, searchTransition);
                    binding.title.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                    binding.searchBar.getRoot().setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onSettled() {
                    finishAfterTransition();
                }
            });
            // Assigned inline because getListState reads layoutManager.
            binding.list.setLayoutManager(layoutManager = new LinearLayoutManager(this));
            binding.list.setAdapter(adapter);
            binding.list.addOnScrollListener(scrollListener);
            // Each further page needs the network and continues where the list stands, as a retry
            // does: with no query at itemCount, the number of unfiltered venues received so far,
            // otherwise at venuesOffset of the search.
            binding.list.addOnScrollListener(paginationListener = new EndlessScrollListener(1) {
                @Override
                protected void onLoadMore() {
                    reloadAfterError();
                }
            });
        }
    }

    private void onClearClicked(View view) {
        binding.searchBar.input.setText("");
    }

    /**
     * With no query, after two unfiltered pages itemCount is 48, so this calls
     * loadVenues(collectionId, 48, 24, true); with a query it resumes the search at venuesOffset.
     */
    @Override
    protected void reloadAfterError() {
        if (TextUtils.isEmpty(searchQuery)) {
            presenter.loadVenues(collectionId, itemCount, PAGE_SIZE, true);
        } else {
            presenter.searchVenues(searchQuery, collectionId, venuesOffset, PAGE_SIZE);
        }
    }

    @Override
    protected void reloadAfterNoInternet() {
        // Same choice as reloadAfterError: unfiltered at itemCount, or the search at venuesOffset.
        if (TextUtils.isEmpty(searchQuery)) {
            presenter.loadVenues(collectionId, itemCount, PAGE_SIZE, true);
        } else {
            presenter.searchVenues(searchQuery, collectionId, venuesOffset, PAGE_SIZE);
        }
    }

    public void onCloseClick(View view) {
        binding.bottomSheet.hide();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
        // Runs on every start, but showCollection requests venues only while no collection is
        // held, so a restart does not reload the list.
        presenter.loadCollection(collectionId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void showCollection(EventCollection collection) {
        // Only the first collection starts the venue list, from itemCount with cached data
        // allowed.
        if (this.collection == null) presenter.loadVenues(collection.getId(), itemCount, PAGE_SIZE, false);
        binding.setCollection(this.collection = collection);
    }

    @Override
    public void showCollectionError() {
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
    public void appendVenues(List<VenueItem> venues, boolean refresh) {
        // A first page empties the adapter before merging so the list is rebuilt.
        if (refresh) {
            adapter.clearItems();
            adapter.notifyDataSetChanged();
        }
        // State 1 only when the adapter holds nothing and the page is empty, state 0 otherwise.
        setLoadState(adapter.isAllNull() && venues.isEmpty() ? 1 : 0);
        int position = adapter.getItemCount();
        // The count mergeItems returns is used as the number of rows inserted at position, the end
        // of the list before merging.
        int merged = adapter.mergeItems(venues);
        if (merged > 0) {
            int startPosition = position;
            adapter.notifyItemRangeInserted(startPosition, merged);
        }
        // Grows by the full page size, not by merged, so the next offset follows the server's
        // paging even when rows merge away: 24 received with 2 already present inserts 22 rows but
        // still adds 24.
        itemCount += venues.size();
    }

    @Override
    public void showVenuesError() {
        setLoadState(2);
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showUpdateError() {
        showToastWithGravity(R.string.error_updating_collection, Gravity.CENTER);
    }

    @Override
    public void showVenues(List<VenueItem> venues) {
        // An empty first page shows state 1; any other page is added and advances the search
        // offset.
        if (adapter.isAllNull() && venues.isEmpty()) {
            setLoadState(1);
        } else {
            setLoadState(0);
            this.venues = venues;
            adapter.addAll(venues);
            adapter.notifyDataSetChanged();
            // After a first page of 24 results the next search request starts at 24.
            venuesOffset += venues.size();
        }
    }

    @Override
    public void showLoadError() {
        setLoadState(2);
    }

    /**
     * Emptying the query returns to the unfiltered list, re-entering the current query makes no
     * request, and a new query restarts the search from offset 0.
     */
    public void onSearchQueryChanged(String s) {
        boolean emptyQuery = TextUtils.isEmpty(s);
        setSearchVisible(!emptyQuery);
        if (emptyQuery) {
            // Acts only when a search was active; clearing an already empty box changes nothing.
            if (!TextUtils.isEmpty(searchQuery)) {
                searchQuery = null;
                // Both counters go back to 0 because the list is emptied just below.
                venuesOffset = itemCount = 0;
                adapter.clearItems();
                adapter.notifyDataSetChanged();
                presenter.cancelSearch();
                // The unfiltered list is emptied above, so its reload starts from the first page.
                presenter.loadVenues(collectionId, itemCount, PAGE_SIZE, false);
            }
        } else {
            if (s.equals(searchQuery)) {
                // Refills from the saved search page only when adapter.isAllNull() reports true
                // and a page was kept.
                if (adapter.isAllNull() && venues != null) {
                    adapter.addAll(venues);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            venuesOffset = 0;
            adapter.clearItems();
            adapter.notifyDataSetChanged();
            // The query is stored in the same call that starts the search, so later pages use it.
            presenter.searchVenues(searchQuery = s, collectionId, venuesOffset, PAGE_SIZE);
        }
    }

    /**
     * Animates the clear button's scale and alpha over 150 ms; hiding ends with the button
     * INVISIBLE so it keeps its space in the bar.
     */
    private void setSearchVisible(boolean visible) {
        // Stops a running show or hide so two animations never drive the button at once.
        if (visibilityAnimator != null) visibilityAnimator.cancel();

        final View progress = binding.searchBar.clear;
        // Skips the animation when the button is already in the requested state: fully shown
        // when showing, INVISIBLE when hiding. A show cut short by the cancel above runs on.
        if ((progress.getVisibility() != View.VISIBLE || !visible || progress.getAlpha() != 1f) &&
                (progress.getVisibility() != View.INVISIBLE || visible)) {
            if (visible) progress.setVisibility(View.VISIBLE);
            (visibilityAnimator = progress.animate())
                    .scaleY(visible ? 1f : 0f)
                    .alpha(visible ? 1f : 0f)
                    .setDuration(150);
            if (visible) {
                // animate() hands back the same animator for a view, so a hide listener left from
                // earlier would make the button INVISIBLE at the end of this show.
                visibilityAnimator.setListener(null);
            } else {
                visibilityAnimator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        progress.setVisibility(View.INVISIBLE);
                    }
                });
            }
            visibilityAnimator.start();
        }
    }

    /**
     * Binds every row with one checkable layout and sends taps to the presenter as membership
     * toggles for the loaded collection.
     */
    public class CheckableVenueAdapter extends SelectableAdapter<VenueItem> {

        private RecyclerView recyclerView;
        private final View.OnClickListener itemClickListener = this::onItemClick;

        private CheckableVenueAdapter() {
        }

        private void onItemClick(View v) {
            int adapterPosition = recyclerView.getChildAdapterPosition(v);
            // A negative position means the tapped view is no longer bound to an item, so the tap
            // is ignored.
            if (adapterPosition >= 0) {
                VenueItem videoItem = getItem(adapterPosition);
                if (videoItem == null) return;
                presenter.toggleVenue(videoItem, collection.getId());
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Kept so onItemClick can turn a clicked view back into an adapter position.
            this.recyclerView = recyclerView;
        }

        @Override
        protected int getItemType(int position) {
            return R.layout.list_item_checkable_venue;
        }

        @Override
        public void bindItem(BindingViewHolder holder, int position, List<Object> payloads) {
            super.bindItem(holder, position);
            // One shared listener serves every row; the row is found from the clicked view.
            holder.itemView.setOnClickListener(itemClickListener);
        }
    }

}
