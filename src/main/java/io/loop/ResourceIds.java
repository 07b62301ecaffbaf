package io.loop;

/**
 * Attribute arrays read by the custom widgets, by index (declared in res/values/attrs.xml).
 */
public final class ResourceIds {

    /**
     * Read these arrays only by the indexes listed on each field, since the order is fixed by the
     * array itself.
     */
    public static final class Styleable {
        /** 0 corner radius, 1 circle, 2 to 5 square top-left, top-right, bottom-left, bottom-right. */
        public static final int[] RoundedImageView = R.styleable.RoundedImageView;
        /** 0 font path. */
        public static final int[] CustomFontTabLayout = R.styleable.CustomFontTabLayout;
    }
}
