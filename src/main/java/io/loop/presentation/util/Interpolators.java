/*
 * Caches a single fast_out_slow_in interpolator, loaded by the first call with whatever context it
 * is given and reused afterwards. Also provides IntProperty, a Property<T, Integer> whose set
 * unboxes the value and passes it to an abstract int setter. ViewOffsetHelper's offset property is
 * one such subclass.
 */
package io.loop.presentation.util;

import android.content.Context;
import android.util.Property;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Utility classes and methods enabling a variety of animations within the app.
 */
public class Interpolators {

    private static Interpolator sInterpolator;

    public static Interpolator getInterpolator(Context context) {
        if (sInterpolator == null) {
            sInterpolator = AnimationUtils
                    .loadInterpolator(context, android.R.interpolator.fast_out_slow_in);
        }
        return sInterpolator;
    }

    public abstract static class IntProperty<T> extends Property<T, Integer> {

        public IntProperty(String name) {
            super(Integer.class, name);
        }

        public abstract void setValue(T object, int value);

        @Override
        public final void set(T object, Integer value) {
            // A null Integer would throw on unboxing.
            setValue(object, (value).intValue());
        }
    }

}
