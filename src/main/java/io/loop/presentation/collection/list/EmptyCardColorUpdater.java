/*
 * Update listener for the second, fade-back half of the empty card highlight. It forwards each
 * frame to ColorFadeListener.updateCardColor, which sets the animated ARGB value as the card
 * background.
 */
package io.loop.presentation.collection.list;

import android.animation.ValueAnimator;
import android.support.v7.widget.CardView;

final class EmptyCardColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    private final CardView card;

    private EmptyCardColorUpdater(CardView card) {
        this.card = card;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        ColorFadeListener.updateCardColor(card, valueAnimator);
    }

    public static ValueAnimator.AnimatorUpdateListener create(CardView card) {
        return new EmptyCardColorUpdater(card);
    }
}
