/*
 * Draws the image as a rounded rectangle or circle by painting that shape with a shader built from
 * the image's bitmap, scaled and centred to fill the padded area as centre-crop does. Each image
 * setter turns the drawable into a bitmap, and each size or padding change goes through
 * updateShader, which rebuilds the shader, the content and corner rectangles, the radius and the
 * shader matrix, then redraws. Calls that arrive before init has run are only recorded and
 * replayed by init. The scale type is fixed to CENTER_CROP and adjustViewBounds cannot be enabled.
 */
package io.loop.presentation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import io.loop.ResourceIds.Styleable;

/**
 * An image view that draws its image with rounded corners or as a circle; single corners
 * can be kept square.
 */
public class RoundedImageView extends android.widget.ImageView {
  private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
  private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

  private final RectF contentRect = new RectF();
  private final RectF viewRect = new RectF();

  private final RectF topLeftRect = new RectF();
  private final RectF topRightRect = new RectF();
  private final RectF bottomLeftRect = new RectF();
  private final RectF bottomRightRect = new RectF();

  private final Matrix shaderMatrix = new Matrix();
  private final Paint paint = new Paint();

  private Bitmap bitmap;
  private BitmapShader shader;
  private ColorFilter colorFilter;

  private int bitmapWidth;
  private int bitmapHeight;

  /**
   * -1 means the drawn radius is still unset, and updateShader then takes cornerRadius. In circle
   * mode the drawn radius is replaced by half the shorter side.
   */
  private float currentCornerRadius = -1f;
  private float cornerRadius = -1f;

  private boolean squareTopLeft;
  private boolean squareTopRight;
  private boolean squareBottomLeft;
  private boolean squareBottomRight;
  private boolean circle;
  private boolean initialized;
  /**
   * Set when updateShader runs before init, as it does for setters the ImageView constructor
   * calls; having no initializer, it keeps that value once this class's fields are initialized.
   */
  private boolean pendingUpdate;

  public RoundedImageView(Context context) {
    super(context);
    init();
  }

  public RoundedImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray a = context.obtainStyledAttributes(attrs, Styleable.RoundedImageView, defStyleAttr, 0);

    try {
      cornerRadius = a.getDimensionPixelSize(0, 0);
      squareTopLeft = a.getBoolean(2, false);
      squareTopRight = a.getBoolean(3, false);
      squareBottomLeft = a.getBoolean(4, false);
      squareBottomRight = a.getBoolean(5, false);
      circle = a.getBoolean(1, false);
    } finally {
      a.recycle();
    }

    init();
  }

  private void init() {
    super.setScaleType(DEFAULT_SCALE_TYPE);
    initialized = true;

    if (pendingUpdate) {
      updateShader();
      pendingUpdate = false;
    }
  }

  @Override
  public ScaleType getScaleType() {
    return DEFAULT_SCALE_TYPE;
  }

  @Override
  public void setScaleType(ScaleType scaleType) {
    // Any other type throws; CENTER_CROP is accepted without effect, since init already set it
    // through super.
    if (scaleType != DEFAULT_SCALE_TYPE) {
      throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
    }
  }

  @Override
  public void setAdjustViewBounds(boolean adjustViewBounds) {
    if (adjustViewBounds) {
      throw new IllegalArgumentException("adjustViewBounds not supported.");
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Nothing is drawn until a bitmap exists, which excludes drawables that could not be
    // converted.
    if (bitmap == null) return;

    if (circle) {
      // The circle uses the content rectangle's centre; in circle mode updateShader makes that
      // rectangle a centred square.
      canvas.drawCircle(contentRect.centerX(), contentRect.centerY(), currentCornerRadius, paint);
    } else {
      canvas.drawRoundRect(contentRect, currentCornerRadius, currentCornerRadius, paint);

      // Since we don't want rounded corners for some corners, we have to draw normal rect to cover rounded corners
      if (squareTopLeft) canvas.drawRect(topLeftRect, paint);
      if (squareTopRight) canvas.drawRect(topRightRect, paint);
      if (squareBottomLeft) canvas.drawRect(bottomLeftRect, paint);
      if (squareBottomRight) canvas.drawRect(bottomRightRect, paint);
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateShader();
  }

  @Override
  public void setPadding(int left, int top, int right, int bottom) {
    super.setPadding(left, top, right, bottom);
    updateShader();
  }

  @SuppressLint("NewApi")
  @Override
  public void setPaddingRelative(int start, int top, int end, int bottom) {
    super.setPaddingRelative(start, top, end, bottom);
    updateShader();
  }

  @Override
  public void setImageBitmap(Bitmap bitmap) {
    super.setImageBitmap(bitmap);
    refreshBitmap();
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    refreshBitmap();
  }

  @Override
  public void setImageResource(int resId) {
    super.setImageResource(resId);
    refreshBitmap();
  }

  @Override
  public void setImageURI(Uri uri) {
    super.setImageURI(uri);
    refreshBitmap();
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    // Compared by reference, so passing the same filter object again skips the redraw.
    if (cf != colorFilter) {
      colorFilter = cf;
      updateColorFilter();
      invalidate();
    }
  }

  @Override
  public ColorFilter getColorFilter() {
    return colorFilter;
  }

  private void updateColorFilter() {
    // paint is null only while the ImageView constructor is still running, before this class's
    // field initializers.
    if (paint != null) {
      paint.setColorFilter(colorFilter);
    }
  }

  /**
   * Returns a BitmapDrawable's own bitmap; other drawables are rendered into a new bitmap, 2 by 2
   * for a ColorDrawable and the intrinsic size otherwise. A drawable reporting no intrinsic size
   * makes createBitmap throw, and the caught exception yields null, so nothing is drawn.
   */
  private Bitmap toBitmap(Drawable drawable) {
    if (drawable == null) return null;
    if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();

    Bitmap bitmap;
    try {
      if (drawable instanceof ColorDrawable) {
        bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
      } else {
        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
      }

      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);

      return bitmap;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  private void refreshBitmap() {
    bitmap = toBitmap(getDrawable());
    updateShader();
  }

  public float getCurrentCornerRadius() {
    return currentCornerRadius;
  }

  /**
   * Redraws with the given radius; a later updateShader keeps it in rounded mode but replaces it
   * in circle mode.
   */
  public void setCurrentCornerRadius(float radius) {
    currentCornerRadius = radius;
    invalidate();
  }

  public float getCornerRadius() {
    return cornerRadius;
  }

  public void setCircle(boolean circle) {
    if (this.circle != circle) {
      this.circle = circle;
      if (circle) {
        currentCornerRadius = Math.min(contentRect.height() / 2f, contentRect.width() / 2f);
      } else {
        // Switching back restores cornerRadius, dropping any radius set through
        // setCurrentCornerRadius.
        currentCornerRadius = cornerRadius;
      }

      invalidate();
    }
  }

  private void updateShader() {
    if (!initialized) {
      pendingUpdate = true;
      return;
    }

    int width = getWidth();
    int height = getHeight();

    // Skipped only when both sides are zero, as before the first layout; onSizeChanged calls again
    // once a size is known.
    if (width == 0 && height == 0) return;
    // With no bitmap there is nothing to shade; the redraw leaves the view empty because onDraw
    // returns at once.
    if (bitmap == null) {
      invalidate();
      return;
    }

    shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    paint.setAntiAlias(true);
    paint.setShader(shader);

    bitmapHeight = bitmap.getHeight();
    bitmapWidth = bitmap.getWidth();

    viewRect.set(getPaddedRect());

    // The square corners cover only the padded content, as the rounded rect does.
    topLeftRect.set(viewRect.left, viewRect.top, viewRect.centerX(), viewRect.centerY());
    topRightRect.set(viewRect.centerX(), viewRect.top, viewRect.right, viewRect.centerY());
    bottomLeftRect.set(viewRect.left, viewRect.centerY(), viewRect.centerX(), viewRect.bottom);
    bottomRightRect.set(viewRect.centerX(), viewRect.centerY(), viewRect.right, viewRect.bottom);

    contentRect.set(viewRect);

    if (circle) {
      currentCornerRadius = getCircleRadius();
    } else {
      if (currentCornerRadius == -1f) currentCornerRadius = cornerRadius;
    }

    updateColorFilter();
    // The matrix needs contentRect and the bitmap size set above, so it must come after them.
    updateShaderMatrix();

    invalidate();
  }

  private float getCircleRadius() {
    return Math.min(contentRect.height() / 2f, contentRect.width() / 2f);
  }

  private RectF getPaddedRect() {

    int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

    RectF rect;

    if (circle) {
      // Circle mode uses a square of the shorter side centred in the padded area: 200 by 100 with
      // no padding gives size 100 at left 50, top 0.
      int size = Math.min(availableWidth, availableHeight);
      float left = ((availableWidth - size) / 2f) + getPaddingLeft();
      float top = ((availableHeight - size) / 2f) + getPaddingTop();

      rect = new RectF(left, top, left + size, top + size);
    } else {
      rect = new RectF(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + availableWidth,
          getPaddingTop() + availableHeight);
    }

    return rect;
  }

  private void updateShaderMatrix() {
    float scale;
    float dx = 0;
    float dy = 0;

    // set(null) resets the matrix to identity before scaling.
    shaderMatrix.set(null);

    // Compares aspect ratios by cross-multiplying; the side that would fall short is scaled to fit
    // and the other overflows evenly at both ends. A 400 by 200 bitmap in a 100 by 100 rectangle
    // takes the first branch: scale 0.5, width 200, dx -50, and adding 0.5 then truncating gives
    // -49.
    if (bitmapWidth * contentRect.height() > contentRect.width() * bitmapHeight) {
      scale = contentRect.height() / bitmapHeight;
      dx = (contentRect.width() - bitmapWidth * scale) * 0.5f;
    } else {
      scale = contentRect.width() / bitmapWidth;
      dy = (contentRect.height() - bitmapHeight * scale) * 0.5f;
    }

    shaderMatrix.setScale(scale, scale);
    shaderMatrix.postTranslate((int) (dx + 0.5f) + contentRect.left, (int) (dy + 0.5f) + contentRect.top);

    shader.setLocalMatrix(shaderMatrix);
  }
}
