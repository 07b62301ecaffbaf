package io.loop.presentation.widget.swipecards;

/**
 * Told by SwipeCardView each time its top card is swiped away.
 */
public abstract class SwipeFlingListener {

    /**
     * Removes the swiped card's item, adapter position 0, and notifies the adapter.
     */
    public abstract void removeFirstItem();

    /**
     * Called after each swipe with the number of items left in the adapter.
     */
    public void onItemsRemaining(int itemsInAdapter) {
    }
}
