/*
 * Splits the view's width into as many equal vertical strips as it holds images and draws each
 * image centre-cropped into its strip. addImage and clear change the list and request a redraw,
 * and onDraw recomputes every strip from the current size on each pass.
 */
package io.loop.presentation.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its images side by side, each centre-cropped into an equal vertical section.
 */
public class SectionImageView extends View {
    private final List<Bitmap> images = new ArrayList<>();
    /**
     * Bitmap filtering smooths the scaling from the cropped source rectangle to the strip.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    public SectionImageView(Context context) {
        super(context);
    }

    public SectionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addImage(Bitmap bitmap) {
        images.add(bitmap);
        invalidate();
    }

    public void clear() {
        images.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = images.size();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = images.get(i);
            // Strip edges come from integer division of the full width, so the strips tile with no
            // gaps; a width of 100 with 3 images gives 0-33, 33-66 and 66-100.
            dst.set(getWidth() * i / count, 0, getWidth() * (i + 1) / count, getHeight());
            // The crop keeps the strip's aspect ratio. For example, a 400x300 bitmap drawn into a
            // 50x100 strip gets width min(400, 300*50/100) = 150 and height min(300, 400*100/50) =
            // 300. Math.max(1, ...) avoids dividing by zero when a strip has no size.
            int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * dst.width() / Math.max(1, dst.height()));
            int height = Math.min(bitmap.getHeight(), bitmap.getWidth() * dst.height() / Math.max(1, dst.width()));
            src.set((bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                    (bitmap.getWidth() + width) / 2, (bitmap.getHeight() + height) / 2);
            canvas.drawBitmap(bitmap, src, dst, paint);
        }
    }
}
