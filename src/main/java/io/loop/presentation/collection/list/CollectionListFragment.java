/*
 * Shows the collections list, with a weekly picks row kept at adapter position 0 and the user's
 * collections after it. Pages are loaded through CollectionPresenter, which calls back the
 * CollectionView methods. onActivityCreated injects dependencies, builds the layout manager and
 * adds the weekly picks model; onResume then attaches the view and requests a page. Saved scroll
 * state waits in listState until showPage applies it after data arrives. Arriving events start a
 * Timer that drives AutoScrollTask, and onPause cancels that Timer and detaches the presenter.
 */
package io.loop.presentation.collection.list;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.loop.R;
import io.loop.databinding.CreateCollectionDialogBinding;
import io.loop.databinding.FragmentCollectionListBinding;
import io.loop.domain.model.EventCollection;
import io.loop.domain.model.EventVenue;
import io.loop.presentation.App;
import io.loop.presentation.MainView;
import io.loop.presentation.adapter.SelectableAdapter;
import io.loop.presentation.adapter.ViewTyped;
import io.loop.presentation.binding.RecyclerListFragment;
import io.loop.presentation.collection.details.CollectionDetailsActivity;
import io.loop.presentation.util.FragmentUtils;
import io.loop.presentation.viewinject.ComponentInjector;
import io.loop.presentation.widget.recyclerview.EndlessScrollListener;
import io.loop.presentation.widget.recyclerview.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.inject.Inject;

public class CollectionListFragment extends RecyclerListFragment<ViewTyped>
        implements SwipeRefreshLayout.OnRefreshListener, CollectionView {

    @Inject
    MainView presenter;
    @Inject
    CollectionPresenter collectionsPresenter;
    /**
     * Package-visible so AutoScrollTask can look up the weekly picks row at position 0; it is set
     * in onActivityCreated and is null before that.
     */
    RecyclerView.LayoutManager layoutManager;

    private FragmentCollectionListBinding binding;
    /**
     * The weekly picks row model, added as the first adapter item; showPage keeps index 0 during a
     * refresh because of this.
     */
    private WeeklyPicksModel weeklyPicksAdapter;
    private EndlessScrollListener endlessScrollListener;

    /**
     * Scroll state waiting to be applied. It is filled from the saved bundle or before a refresh,
     * then consumed and cleared by showPage once items have been inserted.
     */
    private Parcelable listState;
    /**
     * Non-null only while auto-scroll runs; onPause cancels and clears it so the next showEvents
     * can build a fresh Timer, since a cancelled Timer cannot schedule again.
     */
    private Timer autoScrollTimer;

    public static CollectionListFragment newInstance() {
        Bundle arguments = new Bundle();
        CollectionListFragment fragment = new CollectionListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected SelectableAdapter<ViewTyped> createAdapter() {
        return adapter = new CollectionAdapter(OpenCollectionClickListener.create(this));
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefresh;
    }

    @Override
    protected void reloadAfterError() {
        // Retries the load from the current itemCount offset; reloadAfterNoInternet makes the same
        // call.
        collectionsPresenter.loadPage(itemCount, 12, !adapter.isAllNull());
    }

    @Override
    protected void reloadAfterNoInternet() {
        collectionsPresenter.loadPage(itemCount, 12, !adapter.isAllNull());
    }

    @Override
    protected EndlessScrollListener getRecyclerController() {
        return endlessScrollListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collection_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (FragmentCollectionListBinding) DataBindingUtil.bind(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Kept aside because showPage applies it only after items are in the list.
            listState = savedInstanceState.getParcelable("SS_LIST_STATE");
        }
        // Fills presenter and collectionsPresenter, which the setup below and every later
        // lifecycle call use.
        inject(ComponentInjector.class).inject(this);
        layoutManager = new SmoothScrollLinearLayoutManager(getActivity(), 75f);
        binding.list.setLayoutManager(layoutManager);

        binding.list.setHasFixedSize(true);
        binding.list.setAdapter(adapter);
        // A zero change duration makes notifyItemChanged updates, such as a weekly picks rebind,
        // redraw without the default change animation.
        binding.list.getItemAnimator().setChangeDuration(0L);
        endlessScrollListener = new EndlessScrollListener(1) {
            @Override
            protected void onLoadMore() {
            }
        };
        binding.list.addOnScrollListener(endlessScrollListener);
        binding.swipeRefresh.setOnRefreshListener(this);

        // The weekly picks model starts with no events and becomes position 0, which every later
        // index calculation assumes.
        adapter.addItem(weeklyPicksAdapter = new WeeklyPicksModel(null));
        presenter.setFabClickListener(CreateCollectionClickListener.create(this));
    }

    void onCollectionClicked(View view) {
        // getChildAdapterPosition needs a direct child of the RecyclerView, so it is given the
        // clicked view's parent, the item root.
        int position = binding.list.getChildAdapterPosition((View) view.getParent());
        CollectionItem collectionItem = (CollectionItem) adapter.getItem(position);
        // Request code 11 is matched in onActivityResult, which removes the collection whose id
        // the details screen returns.
        CollectionDetailsActivity.startForResult(this, collectionItem.collection.getId(), 11);
    }

    void onCreateClicked(View view) {
        showCreateCollectionDialog();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A pending state that showPage has not yet applied is not overwritten, so saving twice
        // before data arrives keeps the first position.
        if (listState == null) {
            listState = layoutManager.onSaveInstanceState();
        }
        outState.putParcelable("SS_LIST_STATE", listState);
    }

    @Override
    public void onResume() {
        super.onResume();
        collectionsPresenter.setView(this);
        // Requests the page starting at itemCount with refresh false.
        collectionsPresenter.loadPage(itemCount, 12, false);
        if (this.isVisible()) {
            presenter.setActionButtonVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops the background ticks while the fragment is paused; showEvents
        // starts a new Timer later.
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        }
        collectionsPresenter.detach();
        if (this.isVisible()) {
            presenter.setActionButtonVisible(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK for request 11, data is read without a null check and is expected to carry
        // EXTRA_COLLECTION_ID.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            String collectionId = extras.getString("EXTRA_COLLECTION_ID");
            int itemIndex = ((CollectionAdapter) adapter).removeCollection(collectionId);
            // A negative index means the id was not in the adapter, and nothing is notified.
            if (itemIndex >= 0) {
                adapter.notifyItemRemoved(itemIndex);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // presenter is null until injection in onActivityCreated, so a call before that is
        // skipped.
        if (presenter != null) {
            presenter.setActionButtonVisible(!hidden);
        }
    }

    private void showCreateCollectionDialog() {
        App.trackEventRes(R.string.analytics_category_action, R.string.analytics_action_create_collection_click);
        CreateCollectionDialogBinding dialogBinding = (CreateCollectionDialogBinding)
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_create_collection, null, false);
        AlertDialog contactUsDialog = new AlertDialog.Builder(getContext())
                .setView(dialogBinding.getRoot())
                .create();
        dialogBinding.createCollection.setOnClickListener(CreateDialogConfirmListener.create(this, dialogBinding, contactUsDialog));
        dialogBinding.cancel.setOnClickListener(CreateDialogCancelListener.create(this, contactUsDialog));
        contactUsDialog.show();
        // Posted so the keyboard request runs after show() has returned, on a later pass of the UI
        // thread.
        dialogBinding.getRoot().post(ShowKeyboardRunnable.create(dialogBinding));
    }

    final void onCreateConfirmed(CreateCollectionDialogBinding dialogBinding, AlertDialog contactUsDialog, View view) {
        String collectionName = dialogBinding.collectionName.getText().toString();
        // An empty name sets an error on the input layout and leaves the dialog open; only a
        // non-empty name reaches the presenter.
        if (TextUtils.isEmpty(collectionName)) {
            dialogBinding.tilCollectionName.setError(getString(R.string.error_empty_collection_name));
        } else {
            collectionsPresenter.createCollection(collectionName);
            FragmentUtils.hideKeyboard(getActivity());
            contactUsDialog.dismiss();
        }
    }

    void onCreateCancelled(AlertDialog contactUsDialog, View view) {
        FragmentUtils.hideKeyboard(getActivity());
        contactUsDialog.dismiss();
    }

    static void showKeyboard(CreateCollectionDialogBinding dialogBinding) {
        FragmentUtils.showKeyboard(dialogBinding.collectionName);
    }

    @Override
    public void showPage(List<? extends ViewTyped> items, boolean refresh) {
        // Load state 1 is set only when adapter.isAllNull() is true and the page is empty; any
        // other page resets it to 0.
        setLoadState(adapter.isAllNull() && items.isEmpty() ? 1 : 0);
        // The inner scroll state of each collection row is captured by collection id before rows
        // are removed, so rebuilt rows keep their positions.
        Map<String, Parcelable> scrollStates = ((CollectionAdapter) adapter).saveScrollStates();
        if (refresh) {
            // Everything but the weekly picks row at index 0 is removed; with 13 items,
            // removeRange(1, 12) drops the 12 rows after it.
            int removeCount = adapter.getItemCount() - 1;
            adapter.removeRange(1, removeCount);
            adapter.notifyItemRangeRemoved(1, removeCount);
        }
        // Saved states are copied onto new items with matching ids before those items enter the
        // adapter.
        restoreScrollStates(items, scrollStates);
        // Insertions are reported at index 1, with the count that mergeItems returns.
        int insertCount = adapter.mergeItems(new ArrayList<ViewTyped>(items));
        if (insertCount > 0) {
            adapter.notifyItemRangeInserted(1, insertCount);
        }
        // itemCount grows by the number of items received, not the number inserted, and is the
        // offset for the next loadPage; onRefresh resets it to 0.
        itemCount += items.size();

        // Applied only once items exist, then cleared so later pages do not jump back.
        if (listState != null) {
            layoutManager.onRestoreInstanceState(listState);
            listState = null;
        }
    }

    /**
     * Each item is cast to CollectionItem, so the pages passed here must contain only collection
     * rows.
     */
    private void restoreScrollStates(List<? extends ViewTyped> items, Map<String, Parcelable> saveScrollStates) {
        for (int i = 0, size = items.size(); i < size; i++) {
            CollectionItem loopItem = (CollectionItem) items.get(i);
            Parcelable scrollState = saveScrollStates.get(loopItem.collection.getId());
            if (scrollState != null) {
                loopItem.setScrollState(scrollState);
            }
        }
    }

    @Override
    public void showEvents(List<EventVenue> events) {
        // startAutoScroll does nothing while a Timer already runs, so repeated event loads keep
        // one schedule.
        startAutoScroll();
        weeklyPicksAdapter.setItems(events);
        adapter.notifyItemChanged(adapter.indexOf(weeklyPicksAdapter));
    }

    private void startAutoScroll() {
        if (autoScrollTimer == null) {
            autoScrollTimer = new Timer();
            // The first tick comes after 4000 ms and then one every 7000 ms, on the Timer's own
            // background thread.
            autoScrollTimer.schedule(new AutoScrollTask(this), 4000, 7000);
        }
    }

    @Override
    public void showCollection(EventCollection collection) {
        App.trackEventRes(R.string.analytics_category_result, R.string.analytics_result_collection_created);
        adapter.addItem(new CollectionItem(collection, null));
        // The new collection is appended, so its position is the last index.
        int position = adapter.getItemCount() - 1;
        adapter.notifyItemInserted(position);
        // Posted so the scroll runs after the insertion has been passed to the list.
        binding.list.post(ScrollToPositionRunnable.create(this, position));
    }

    final void scrollToPosition(final int position) {
        binding.list.smoothScrollToPosition(position);
        // This one-shot listener waits for the smooth scroll to settle and removes itself. It then
        // highlights the card only if the row is laid out and contains the empty collection card.
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.list.removeOnScrollListener(this);
                    RecyclerView.ViewHolder holder = binding.list.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        final CardView emptyCard = (CardView) holder.itemView.findViewById(R.id.emptyCollectionCardRoot);
                        if (emptyCard != null) {
                            animateEmptyCard(emptyCard);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fades the card from white to green over 750 ms, then ColorFadeListener runs the second half.
     * Its arguments go in as (endColor, startColor), so the listener's startColor is green and its
     * endColor is white, and the second animation fades back to white.
     */
    private void animateEmptyCard(final CardView cardView) {
        int startColor = getResources().getColor(R.color.white);
        final int endColor = getResources().getColor(R.color.green_400);
        FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();

        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnimator.setInterpolator(interpolator);
        colorAnimator.addUpdateListener(CollectionCardColorUpdater.create(cardView));
        colorAnimator.setDuration(750);
        colorAnimator.start();
        colorAnimator.addListener(new ColorFadeListener(this, endColor, startColor, cardView, interpolator));
    }

    static void updateCardColor(CardView cardView, ValueAnimator valueAnimator) {
        // ArgbEvaluator yields a boxed Integer, which is unboxed here into the ARGB color.
        int color = (int) valueAnimator.getAnimatedValue();
        cardView.setCardBackgroundColor(color);
    }

    @Override
    public void showCreateError() {
        showSnackbar(binding.getRoot(), R.string.error_creating_new_collection);
    }

    @Override
    public void showNoConnection() {
        showSnackbar(binding.getRoot(), R.string.no_internet_connection);
    }

    @Override
    public void showEventsError() {
        // An empty list replaces the events so the row rebinds without stale picks; this path does
        // not start the auto-scroll Timer.
        weeklyPicksAdapter.setItems(Collections.<EventVenue>emptyList());
        adapter.notifyItemChanged(adapter.indexOf(weeklyPicksAdapter));
    }

    @Override
    public void showPageError() {
        setLoadState(2);
    }

    @Override
    public void showPageNoConnection() {
        setLoadState(3);
    }

    @Override
    public void onRefresh() {
        // Saving the current scroll state lets showPage restore the position after the refreshed
        // page replaces the rows.
        listState = layoutManager.onSaveInstanceState();
        adapter.notifyItemChanged(adapter.indexOf(weeklyPicksAdapter));
        // Resetting the offset makes the refresh ask for the first page, and refresh true makes
        // showPage drop the existing collection rows.
        itemCount = 0;
        collectionsPresenter.loadPage(itemCount, 12, true);
    }

}
