package io.loop.presentation.binding;

import rx.Subscription;

/**
 * V is the view type handled by subclasses; this base offers subscription clean-up and empty
 * view lifecycle hooks.
 */
public abstract class BasePresenter<V> {

    /**
     * Safe to call with null or with a subscription that has already ended.
     */
    protected void unsubscribeQuietly(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void attachView(V view) {
    }

    public void detachView() {
    }

    public void setView(V view) {
    }

    public void destroy() {
    }
}
