/*
 * Base activity for a paged list screen: the subclass supplies the adapter, refresh layout,
 * endless scroll controller and reload actions, and this class attaches four state rows (no
 * results, loading, error with retry, no internet) to the adapter. onCreate restores the saved
 * list state, then calls createAdapter before the state factories, so each runs once there.
 * setLoadState switches between those rows, stops the swipe refresh spinner and sets the
 * controller's loading flag, while the two retry rows call reloadAfterError and
 * reloadAfterNoInternet.
 */
package io.loop.presentation.binding;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import io.loop.R;
import io.loop.presentation.adapter.SelectableAdapter;
import io.loop.presentation.widget.recyclerview.EndlessScrollListener;
import io.loop.presentation.widget.recyclerview.extension.CollectionItemState;
import io.loop.presentation.widget.recyclerview.extension.LoadingItem;
import io.loop.presentation.widget.recyclerview.extension.LoadingSection;

public abstract class RecyclerListActivity<T, Adapter extends SelectableAdapter<T>> extends BaseActivity {
    /**
     * Codes used by setLoadState: 0 cleared, 1 no results, 2 error, 3 no internet, 5 loading. Any
     * other value is stored but only removes state rows and stops the loading flag.
     */
    private int loadState = 0;
    protected Adapter adapter;
    /**
     * Restored from the saved bundle under SS_LIST_STATE; null on a fresh start or when nothing
     * was saved.
     */
    protected Parcelable listState;
    protected int itemCount;
    private LoadingItem noResultsState;
    private LoadingItem retryErrorState;
    private LoadingItem noInternetState;
    private LoadingItem loadingState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            listState = savedInstanceState.getParcelable("SS_LIST_STATE");
        }

        adapter = createAdapter();
        setupStates();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null list state is written, so the key is absent whenever the subclass
        // returns null.
        Parcelable listState = getListState();
        if (listState != null) {
            outState.putParcelable("SS_LIST_STATE", listState);
        }

    }

    /**
     * The factories are protected so a subclass can supply a different row; each is called once
     * from setupStates.
     */
    protected LoadingItem createNoResultsState() {
        return new LoadingSection(R.layout.extension_no_results);
    }

    //region RetryError extension

    private void onRetryClicked(View view) {
        reloadAfterError();
    }

    protected LoadingItem createRetryErrorState() {
        return new CollectionItemState(R.layout.extension_retry_error, view -> onRetryClicked(view));
    }
    //endregion

    //region Loading extension
    protected LoadingItem createLoadingState() {
        return new LoadingSection(R.layout.extension_loading);
    }
    //endregion

    //region Internet extension
    protected LoadingItem createNoInternetState() {
        return new CollectionItemState(R.layout.extension_no_internet_connection, view -> onNoInternetRetryClicked(view));
    }

    private void onNoInternetRetryClicked(View view) {
        reloadAfterNoInternet();
    }
    //endregion

    private void setupStates() {
        // Each row is created and attached in turn, so adapter must already exist, which onCreate
        // ensures by calling createAdapter first.
        noResultsState = createNoResultsState();
        noResultsState.attach(adapter);
        loadingState = createLoadingState();
        loadingState.attach(adapter);
        retryErrorState = createRetryErrorState();
        retryErrorState.attach(adapter);
        noInternetState = createNoInternetState();
        noInternetState.attach(adapter);
    }

    public void setLoadState(int state) {
        SwipeRefreshLayout swipeRefreshLayout = getRefreshLayout();
        // Repeating the current code only stops the refresh spinner and returns, so the rows stay
        // as they are; for example, calling with 5 twice leaves the loading row as set by the
        // first call.
        if (loadState == state) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        } else {
            loadState = state;
        }

        // Every state change first drops state rows and clears the controller's loading flag; case
        // 5 sets the flag again.
        adapter.removeStateRows();
        getRecyclerController().setLoading(false);

        switch (state) {
            case 2: // error
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // setVisible receives false when the adapter holds real items, so the row is still
                // activated but not shown over existing content.
                retryErrorState.setVisible(adapter.isAllNull());
                retryErrorState.setActive(true);
                break;
            case 1: // no results
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                noResultsState.setVisible(adapter.isAllNull());
                noResultsState.setActive(true);
                break;
            case 5: // loading
                getRecyclerController().setLoading(true);
                // While pull-to-refresh is spinning, only the controller's loading flag is set and
                // the loading row is left off, since the spinner already shows progress.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    break;
                }
                // Dont show the loading animation if the activity
                // is already filled with items and we are simply loading more.
                loadingState.setVisible(adapter.isAllNull());
                loadingState.setActive(true);
                break;
            case 3: // no internet connection
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                noInternetState.setVisible(adapter.isAllNull());
                noInternetState.setActive(true);
                break;
            case 0: // cleared
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            default:
                break;
        }
    }

    protected abstract Adapter createAdapter();

    protected abstract SwipeRefreshLayout getRefreshLayout();

    protected abstract void reloadAfterError();

    protected abstract void reloadAfterNoInternet();

    protected abstract Parcelable getListState();

    /**
     * Must not return null, because setLoadState calls it without a check.
     */
    protected abstract EndlessScrollListener getRecyclerController();
}
