/*
 * When the first highlight animation ends, runs a second 750 ms color animation on the same card
 * with the same interpolator, from startColor to endColor. The fragment passes its end color as
 * startColor, so this half fades the card from green back to white. EmptyCardColorUpdater applies
 * each frame through updateCardColor.
 */
package io.loop.presentation.collection.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.support.v7.widget.CardView;
import android.view.animation.Interpolator;

class ColorFadeListener extends AnimatorListenerAdapter{

    final CollectionListFragment fragment;
    final CardView card;
    final Interpolator interpolator;
    final int startColor;
    final int endColor;

    ColorFadeListener(CollectionListFragment fragment, int startColor, int endColor, CardView card, Interpolator interpolator) {
        this.fragment = fragment;
        this.startColor = startColor;
        this.endColor = endColor;
        this.card = card;
        this.interpolator = interpolator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnimator.addUpdateListener(EmptyCardColorUpdater.create(card));
        colorAnimator.setInterpolator(interpolator);
        colorAnimator.setDuration(750);
        colorAnimator.start();
    }

    static void updateCardColor(CardView cardView, ValueAnimator valueAnimator) {
        // ArgbEvaluator output is an Integer, unboxed here.
        int color = (int) valueAnimator.getAnimatedValue();
        cardView.setCardBackgroundColor(color);
    }
}
