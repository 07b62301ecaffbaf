/*
 * Applies optimistic check and uncheck toggles to cached items and keeps at most one follow-up
 * remote call queued behind a running one. toggleItem flips, caches and saves the item, then calls
 * the remote side through checkItem. If a call is already in flight, pendingState records the
 * follow-up instead, and switchState acts on it when that call returns.
 */
package io.loop.domain.repository;

import io.loop.data.Logger;
import io.loop.domain.cache.Cache;
import io.loop.domain.cache.KeyedItem;
import io.loop.domain.scheduling.SchedulerSource;
import io.loop.domain.scheduling.TaskExecutor;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class CheckableRepository<T extends CheckableRepository.CheckableItem<Key>, Key> extends SchedulingBase {

    private final Cache<Key, T> cache;

    // Follow-up requested while a call is in flight: 0 check, 1 uncheck, -1 none
    private int pendingState = -1;
    /**
     * Set when checkItem builds a call, and cleared when switchState settles or a follow-up call
     * subscribes. While either is set, toggleItem queues instead of calling.
     */
    private boolean checkPending;
    private boolean uncheckPending;

    public CheckableRepository(Cache<Key, T> cache, TaskExecutor executor, SchedulerSource scheduler) {
        super(executor, scheduler);
        this.cache = cache;
    }

    /**
     * Toggle the checked state of an item in the repository
     * @param item item to be changed
     * @param flipLocally {@code true} flips and saves the item locally before the
     *                remote call, {@code false} only issues the remote call for
     *                the item's current state
     * @return changed item in an observable
     */
    public Observable<T> toggleItem(T item, boolean flipLocally) {
        Observable<T> checkAction;
        if (flipLocally) {
            boolean itemChecked = item.isChecked();
            if (itemChecked) {
                // Example: a check is in flight on a now-checked item. Toggling sets 1 (uncheck
                // next). Toggling again finds checkPending and sets -1, so the running check's
                // result stands.
                pendingState = uncheckPending ? -1 : 1;
                item.setChecked(false);
            } else {
                pendingState = checkPending ? -1 : 0;
                item.setChecked(true);
            }
            // The flip is cached and saved before the remote call so readers see it at once. The
            // error handlers restore the old state on failure.
            cache.put(item.getKey(), item);
            saveItem(item);
            boolean inProgress = checkPending || uncheckPending;
            // With a call in flight, only the flipped item is emitted. The running call acts on
            // pendingState when it returns.
            checkAction = inProgress ? Observable.just(item) : Observable.just(item).concatWith(checkItem(item, itemChecked));
        } else {
            // No local change here: a checked item gets loadUnchecked and an unchecked one gets
            // loadChecked.
            checkAction = checkItem(item, item.isChecked());
        }
        return checkAction;
    }

    private Observable<T> checkItem(T item, boolean itemChecked) {
        Observable<T> saveAction;
        if (itemChecked) {
            uncheckPending = true;
            saveAction = loadUnchecked(item.getKey()).onErrorReturn(uncheckErrorHandler(item));
        } else {
            checkPending = true;
            saveAction = loadChecked(item.getKey()).onErrorReturn(checkErrorHandler(item));
        }
        pendingState = -1;
        // subscribeOn starts the load on the executor. observeOn moves emissions to the source's
        // scheduler before persistItem caches each one.
        return saveAction
                .flatMap(checkFunc(item))
                .subscribeOn(Schedulers.from(executor))
                .observeOn(schedulerSource.getScheduler())
                .doOnNext(this::persistItem);
    }

    private Func1<T, Observable<T>> checkFunc(T item) {
        return invokedItem -> switchState(item, invokedItem);
    }

    final void persistItem(CheckableItem<Key> checkableItem) {
        cache.put(checkableItem.getKey(), (T)checkableItem);
    }

    private Observable<T> switchState(CheckableItem<Key> item, CheckableItem<Key> invokedItem) {
        Observable<T> pendingAction;
        // An abort happens when the returned item already has the queued state. Both flags are
        // cleared and the local item is emitted.
        switch (pendingState) {
            case 0:
                if (invokedItem.isChecked()) {
                    pendingAction = Observable.just((T)item);
                    Logger.error("try to check already checked item. abort");
                    checkPending = false;
                    uncheckPending = false;
                } else {
                    pendingAction = loadChecked(item.getKey())
                            .onErrorReturn(checkErrorHandler((T)item))
                            .doOnSubscribe(this::resetCheck);
                }
                break;
            case 1:
                if (!invokedItem.isChecked()) {
                    pendingAction = Observable.just((T)item);
                    Logger.error("try to uncheck already uncheked item. abort");
                    checkPending = false;
                    uncheckPending = false;
                } else {
                    pendingAction = loadUnchecked(item.getKey())
                            .onErrorReturn(uncheckErrorHandler((T) item))
                            .doOnSubscribe(this::resetUncheck);
                }
                break;
            // No follow-up is queued: the flags are cleared and the returned item is emitted, then
            // cached by persistItem.
            default:
                checkPending = false;
                uncheckPending = false;
                pendingAction = Observable.just((T) invokedItem);
        }
        return pendingAction;
    }

    /**
     * Used by doOnSubscribe, so the flags clear as the follow-up starts and a toggle made during
     * it issues its own call.
     */
    final void resetCheck() {
        checkPending = false;
        uncheckPending = false;
    }

    final void resetUncheck() {
        checkPending = false;
        uncheckPending = false;
    }

    private Func1<Throwable, T> checkErrorHandler(T item) {
        return error -> onCheckError(item, error);
    }

    private T onCheckError(CheckableItem<Key> itemCheckable, Throwable error) {
        T item = (T)itemCheckable;
        Logger.debug("Error checking item. Message: " + error.getMessage());
        // Reverts the optimistic check and returns the item, so the chain continues with it
        // instead of failing.
        item.setChecked(false);
        cache.put(item.getKey(), item);
        return item;
    }

    private Func1<Throwable, T> uncheckErrorHandler(T item) {
        return error -> onUncheckError(item, error);
    }

    private T onUncheckError(CheckableItem<Key> itemCheckable, Throwable error) {
        T item = (T)itemCheckable;
        Logger.debug("Error unchecking item. Message: " + error.getMessage());
        item.setChecked(true);
        cache.put(item.getKey(), item);
        return item;
    }

    protected abstract Observable<T> loadUnchecked(Key key);
    protected abstract void saveItem(T item);
    protected abstract Observable<T> loadChecked(Key key);

    public interface CheckableItem<Key> extends KeyedItem<Key> {
        void setChecked(boolean checked);
        boolean isChecked();
    }
}
