/*
 * Clamps a float into [min, max]; for example, clamp(0, 1.5f, 1) returns 1.
 */
package io.loop.presentation.util;

public class MathUtils {

    public static float clamp(float min, float value, float max) {
        return Math.max(min, Math.min(value, max));
    }

}
