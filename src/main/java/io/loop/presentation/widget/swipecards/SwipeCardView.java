package io.loop.presentation.widget.swipecards;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A stack of cards over an adapter. Adapter position 0 is the top card, the selected view; it can
 * be dragged sideways or swiped by swipeLeft and swipeRight, after which the fling listener
 * removes its item.
 */
public class SwipeCardView extends AdapterView<Adapter> {

    /**
     * At most this many cards exist as views at once; the rest of the adapter is not inflated.
     */
    private static final int MAX_VISIBLE = 3;

    private final int touchSlop;
    private Adapter adapter;
    private SwipeFlingListener flingListener;
    private View topCard;
    private float downX;

    /**
     * Both a change and an invalidation rebuild the whole deck from adapter position 0.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillCards();
        }

        @Override
        public void onInvalidated() {
            fillCards();
        }
    };

    public SwipeCardView(Context context) {
        this(context, null);
    }

    public SwipeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter's observer is dropped so its changes no longer refill this view. A null
        // adapter empties the deck.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillCards();
    }

    public void setFlingListener(SwipeFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    /**
     * The top card, or null with an empty deck.
     */
    @Override
    public View getSelectedView() {
        return topCard;
    }

    /**
     * Does nothing: the selection is always adapter position 0.
     */
    @Override
    public void setSelection(int position) {
    }

    public void swipeLeft() {
        swipe(-1);
    }

    public void swipeRight() {
        swipe(1);
    }

    private void swipe(int direction) {
        final View card = topCard;
        if (card == null) {
            return;
        }
        // Cleared first so touches and swipes do nothing until fillCards sets the next top card.
        topCard = null;
        // The card leaves the stack at once but is drawn until it has flown out.
        startViewTransition(card);
        removeViewInLayout(card);
        // Flies one full view width to that side, tilting 15 degrees, over 200 ms.
        card.animate().translationX(direction * getWidth()).rotation(direction * 15).setDuration(200)
                .withEndAction(() -> endViewTransition(card));
        if (flingListener != null) {
            flingListener.removeFirstItem();
            // Read after removeFirstItem, so this counts the items left.
            flingListener.onItemsRemaining(adapter.getCount());
        }
    }

    /**
     * Shows the first items, the top card last; the cards already shown are reused from the top.
     */
    private void fillCards() {
        // Reversed so cards[0] is the current top card (the last child) and is reused for adapter
        // position 0.
        View[] cards = new View[getChildCount()];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = getChildAt(cards.length - 1 - i);
        }
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_VISIBLE);
        for (int i = 0; i < count; i++) {
            View card = adapter.getView(i, i < cards.length ? cards[i] : null, this);
            LayoutParams params = card.getLayoutParams();
            // Each card is inserted at index 0, below the earlier ones. With 3 items the children
            // end as [2, 1, 0], so position 0 is drawn last, on top.
            addViewInLayout(card, 0, params != null ? params : generateDefaultLayoutParams(), true);
        }
        // The top card is the last child. With an empty adapter there is none.
        topCard = count > 0 ? getChildAt(count - 1) : null;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // measureChild subtracts this view's padding from the specs.
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            // All cards are stacked in one place, centred horizontally, with their top at the top
            // padding.
            int cardLeft = (getWidth() - card.getMeasuredWidth()) / 2;
            card.layout(cardLeft, getPaddingTop(), cardLeft + card.getMeasuredWidth(),
                    getPaddingTop() + card.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // downX is recorded on every down, even one that goes to a child, so later moves measure
        // from it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        // Takes over the gesture only for a sideways move past touch slop, so taps and vertical
        // moves still reach the cards.
        return topCard != null && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > touchSlop;
    }

    /**
     * Drags the top card; released past a quarter of the width it is swiped to that side,
     * otherwise it returns.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (topCard == null) {
            return false;
        }
        // Meaningless for ACTION_DOWN, which resets downX below.
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                topCard.setTranslationX(dx);
                // The tilt grows with the drag: half the width gives 7.5 degrees.
                topCard.setRotation(15 * dx / getWidth());
                break;
            case MotionEvent.ACTION_UP:
                // On a 1080 px wide view, a release past 270 px swipes the card.
                if (Math.abs(dx) > getWidth() / 4f) {
                    swipe(dx > 0 ? 1 : -1);
                    break;
                }
            // An ACTION_UP short of the threshold falls through to here and springs the card back.
            case MotionEvent.ACTION_CANCEL:
                topCard.animate().translationX(0).rotation(0);
                break;
        }
        // Consumes the whole gesture while a top card exists.
        return true;
    }

    /**
     * The fling listener a card deck's model hands to the view.
     */
    public abstract static class CardFlingListener extends SwipeFlingListener {
    }
}
