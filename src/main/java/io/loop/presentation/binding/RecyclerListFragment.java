/*
 * Fragment counterpart of the paged list base: the subclass supplies the adapter, refresh layout,
 * scroll controller and reload actions, and this class attaches no results, loading, error and no
 * internet rows to the adapter, then switches between them in setLoadState. The adapter and rows
 * are built in onActivityCreated, so setLoadState and onPause depend on that having run. A row is
 * shown only when the adapter reports isAllNull and that row's shows hook returns true, letting a
 * subclass turn a row off while the state code still stops the spinner and sets the loading flag.
 */
package io.loop.presentation.binding;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import io.loop.R;
import io.loop.presentation.adapter.SelectableAdapter;
import io.loop.presentation.widget.recyclerview.EndlessScrollListener;
import io.loop.presentation.widget.recyclerview.extension.CollectionItemState;
import io.loop.presentation.widget.recyclerview.extension.LoadingItem;
import io.loop.presentation.widget.recyclerview.extension.LoadingSection;

public abstract class RecyclerListFragment<T> extends BaseFragment {

    /**
     * Last code given to setLoadState: 0 cleared, 1 no results, 2 error, 3 no internet, 5 loading.
     * It starts at 0, so a first call with 0 only stops the spinner.
     */
    private int loadState = 0;
    protected SelectableAdapter<T> adapter;
    protected int itemCount;
    private LoadingItem noResultsState;
    private LoadingItem retryErrorState;
    private LoadingItem noInternetState;
    private LoadingItem loadingState;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = createAdapter();
        setupStates();
    }

    @Override
    public void onPause() {
        super.onPause();
        // State rows and the loading flag are cleared on pause, but loadState keeps its value, so
        // after resuming a setLoadState call with the same code will not re-run the switch.
        adapter.removeStateRows();
        getRecyclerController().setLoading(false);
    }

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

    /**
     * Returning false keeps the no results row hidden even with an empty adapter; the other shows
     * hooks do the same for their own rows.
     */
    protected boolean showsNoResults() {
        return true;
    }

    protected boolean showsRetryError() {
        return true;
    }
    //endregion

    //region Internet extension
    protected boolean showsNoInternet() {
        return true;
    }

    protected boolean showsLoading() {
        return true;
    }

    protected LoadingItem createNoInternetState() {
        return new CollectionItemState(R.layout.extension_no_internet_connection, view -> onNoInternetRetryClicked(view));
    }

    private void onNoInternetRetryClicked(View view) {
        reloadAfterNoInternet();
    }
    //endregion

    private void setupStates() {
        // Each factory runs once here, after createAdapter, and its row is attached to that
        // adapter.
        noResultsState = createNoResultsState();
        noResultsState.attach(adapter);
        loadingState = createLoadingState();
        loadingState.attach(adapter);
        retryErrorState = createRetryErrorState();
        retryErrorState.attach(adapter);
        noInternetState = createNoInternetState();
        noInternetState.attach(adapter);
    }

    //region State change management
    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int state) {
        SwipeRefreshLayout swipeRefreshLayout = getRefreshLayout();
        // Repeated codes return early after stopping the spinner, so rows are rebuilt only on a
        // change; for example, 2 followed by 2 leaves the retry row as the first call set it.
        if (loadState == state) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        } else {
            loadState = state;
        }

        // Every change clears old rows and the loading flag before the switch; only case 5 sets
        // the flag again, and an unknown code ends with no rows.
        adapter.removeStateRows();
        getRecyclerController().setLoading(false);

        switch (state) {
            case 2: // error
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                retryErrorState.setVisible(adapter.isAllNull() && showsRetryError());
                retryErrorState.setActive(true);
                break;
            case 1: // no results
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                noResultsState.setVisible(adapter.isAllNull() && showsNoResults());
                noResultsState.setActive(true);
                break;
            case 5: // loading
                getRecyclerController().setLoading(true);
                // While pull-to-refresh is spinning, the loading row is skipped and only the
                // controller's loading flag stays set.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    break;
                }
                // Dont show the loading animation if the activity
                // is already filled with items and we are simply loading more.
                loadingState.setVisible(adapter.isAllNull() && showsLoading());
                loadingState.setActive(true);
                break;
            case 3: // no internet connection
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                noInternetState.setVisible(adapter.isAllNull() && showsNoInternet());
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
    //endregion

    protected abstract SelectableAdapter<T> createAdapter();

    /**
     * May return null; every use in this class is null-checked.
     */
    protected abstract SwipeRefreshLayout getRefreshLayout();

    protected abstract void reloadAfterError();

    protected abstract void reloadAfterNoInternet();

    /**
     * Must not return null, since setLoadState and onPause call it without a check.
     */
    protected abstract EndlessScrollListener getRecyclerController();
}
