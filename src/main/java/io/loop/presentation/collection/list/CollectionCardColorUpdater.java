/*
 * An animator update listener that applies each animated ARGB value to one card through
 * CollectionListFragment.updateCardColor. It is used for the first, white-to-green half of the
 * empty card highlight.
 */
package io.loop.presentation.collection.list;

import android.animation.ValueAnimator;
import android.support.v7.widget.CardView;

final class CollectionCardColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    private final CardView card;

    private CollectionCardColorUpdater(CardView card) {
        this.card = card;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        CollectionListFragment.updateCardColor(card, valueAnimator);
    }

    public static ValueAnimator.AnimatorUpdateListener create(CardView card) {
        return new CollectionCardColorUpdater(card);
    }
}
