/*
 * Shows the user's collections as a checkable list for one venue and lets a tap add the venue to a
 * collection or remove it. The venue id arrives as an intent extra. onStart attaches the view and
 * asks the presenter to load the venue; showVenue then requests the first page of collections, and
 * showItems merges each page into the adapter. A row click is mapped back to its item and handed
 * to the presenter's toggle.
 */
package io.loop.presentation.collection.add_to_collection;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import io.loop.R;
import io.loop.databinding.ActivityAddToCollectionBinding;
import io.loop.domain.model.Venue;
import io.loop.presentation.App;
import io.loop.presentation.adapter.SelectableAdapter;
import io.loop.presentation.binding.RecyclerListActivity;
import io.loop.presentation.widget.recyclerview.EndlessScrollListener;
import io.loop.presentation.widget.recyclerview.HorizontalDividerDecoration;

import java.util.List;

import javax.inject.Inject;

public class AddToCollectionActivity extends RecyclerListActivity implements AddToCollectionView {

  @Inject AddToCollectionPresenter presenter;
  private String venueId;
  private ActivityAddToCollectionBinding binding;
  private LinearLayoutManager layoutManager;
  private EndlessScrollListener scrollListener;
  private Venue venue;

  /**
   * Callers must pass the venue id under the same extra key that onCreate reads; a null id makes
   * the screen show a toast and close.
   */
  public static void start(Context context, String venueId) {
    Intent intent = new Intent(context, AddToCollectionActivity.class);
    intent.putExtra("EXTRA_VENUE_ID", venueId);
    context.startActivity(intent);
  }

  @Override protected SelectableAdapter createAdapter() {
    return newAdapter();
  }

  protected CollectionItemAdapter newAdapter() {
    return new CollectionItemAdapter(new View.OnClickListener() {

      @Override public void onClick(View view) {
        onCollectionClicked(view);
      }
    });
  }

  /**
   * Turns the tapped view into its adapter position and looks the item up; the null check ignores
   * taps whose position yields no item, so only a real row triggers a toggle.
   */
  private void onCollectionClicked(View view) {
    int adpPos = binding.list.getChildAdapterPosition(view);
    CollectionItem item = ((CollectionItemAdapter) adapter).getItem(adpPos);
    if (item != null) {
      presenter.toggleCollection(item, venue);
    }
  }

  @Override protected SwipeRefreshLayout getRefreshLayout() {
    return null;
  }

  @Override protected void reloadAfterError() {

  }

  @Override protected void reloadAfterNoInternet() {

  }

  @Override protected Parcelable getListState() {
    return layoutManager.onSaveInstanceState();
  }

  @Override protected EndlessScrollListener getRecyclerController() {
    return scrollListener;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_out_scale);
    App.getAppComponent().getAddToCollectionComponent().inject(this);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_add_to_collection);
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setTitle((CharSequence) null);
    setupToolbar(true);

    Bundle extra = getIntent().getExtras();

    // When the extra is missing the screen finishes before the list is set up, so layoutManager
    // and scrollListener stay null in that case.
    String venueId = extra.getString("EXTRA_VENUE_ID");
    if (venueId == null) {
      showShortToast(R.string.error_venue_not_found);
      supportFinishAfterTransition();
    } else {
      App.trackScreenRes(R.string.analytics_screen_add_venue_to_collection);
      this.venueId = venueId;
      binding.list.setLayoutManager(layoutManager = new LinearLayoutManager(this));
      binding.list.setHasFixedSize(true);
      // Change animations take no time, so a rebound row shows its new state at once.
      binding.list.getItemAnimator().setChangeDuration(0L);
      binding.list.addItemDecoration(new HorizontalDividerDecoration(this, R.drawable.default_list_item_divider));
      binding.list.setAdapter(adapter);
      binding.list.addOnScrollListener(scrollListener = new EndlessScrollListener(1) {
        @Override protected void onLoadMore() {
        }
      });
    }
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.activity_in_scale, R.anim.activity_slide_down);
  }

  /**
   * This runs on every start, but once a venue is known a repeat load does not refetch the page,
   * because showVenue only acts while venue is null.
   */
  @Override protected void onStart() {
    super.onStart();
    presenter.attachView(this);
    presenter.loadCollections(venueId);
  }

  @Override protected void onStop() {
    super.onStop();
    presenter.detachView();
  }

  /**
   * clear is true only for the page at offset 0, so the first page replaces whatever is shown.
   * itemCount grows by the page size whether or not the merge added rows, and it is the offset a
   * later request uses; after a first page of 24 items it is 24.
   */
  @Override public void showItems(List<CollectionItem> items, boolean clear) {
    if (clear) {
      ((CollectionItemAdapter) adapter).clearItems();
      ((CollectionItemAdapter) adapter).notifyDataSetChanged();
    }
    setLoadState(((CollectionItemAdapter) adapter).isAllNull() && items.isEmpty() ? 1 : 0);
    int start = ((CollectionItemAdapter) adapter).getItemCount();
    int added = ((CollectionItemAdapter) adapter).mergeItems(items);

    if (added > 0) {
      ((CollectionItemAdapter) adapter).notifyItemRangeInserted(start + 1, added);
    }
    itemCount += items.size();
  }

  @Override public void showError() {
    setLoadState(2);
  }

  @Override public void showNoConnection() {
    setLoadState(3);
  }

  @Override public void showLoading() {
    setLoadState(5);
  }

  @Override public void onVenueAdded() {
    App.trackEventRes(R.string.analytics_category_result, R.string.analytics_result_venue_added_to_collection);
  }

  @Override public void onAddError() {
    
  }

  @Override public void onVenueRemoved() {
    App.trackEventRes(R.string.analytics_category_result, R.string.analytics_result_venue_removed_from_collection);
  }

  @Override public void onRemoveError() {

  }

  /**
   * Only the first venue delivered is kept, and it triggers one page request at offset itemCount
   * with a page size of 24. Later deliveries, such as the one after a restart, are ignored, so the
   * list is not reloaded.
   */
  @Override public void showVenue(Venue venue) {
    if (this.venue == null) {
      this.venue = venue;
      presenter.loadCollectionPage(itemCount, 24, venue);
    }
  }

  @Override public void onCollectionsError() {

  }
}
