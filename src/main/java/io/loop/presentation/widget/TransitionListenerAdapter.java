package io.loop.presentation.widget;

import android.transition.Transition;

/**
 * TransitionListener with empty callbacks, for listeners that need only some of them.
 */
public abstract class TransitionListenerAdapter implements Transition.TransitionListener {
    /**
     * Every callback is empty, so a subclass overrides only what it reacts to; calling super has
     * no effect.
     */
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
