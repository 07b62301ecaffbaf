/*
 * A deferred call to CollectionListFragment.scrollToPosition, posted to the list after a new
 * collection is appended; the create argument named itemCount is stored and used as the target
 * position.
 */
package io.loop.presentation.collection.list;

final class ScrollToPositionRunnable implements Runnable{

    private final CollectionListFragment fragment;
    private final int position;


    private ScrollToPositionRunnable(CollectionListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.scrollToPosition(position);
    }

    public static Runnable create(CollectionListFragment fragment, int itemCount) {
        return new ScrollToPositionRunnable(fragment, itemCount);
    }

}
