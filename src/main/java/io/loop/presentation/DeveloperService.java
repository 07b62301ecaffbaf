/*
 * Service that shows a draggable floating button over other apps and removes it on destroy. Once
 * the view is measured, onCreate places it and snaps it to the right edge. A tap snaps it right, a
 * long press stops the service, and a drag moves it and then snaps it to the nearer side edge.
 * Snap tasks tick on a Timer every 15 ms and post their steps to handler; timer, layoutParams and
 * the task fields are state shared by these paths.
 */
package io.loop.presentation;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import io.loop.R;
import io.loop.presentation.util.FragmentUtils;

import java.util.Timer;
import java.util.TimerTask;

public class DeveloperService extends Service {
  /**
   * Created with the service on its main thread, so posted snap steps run where the view may be
   * changed.
   */
  private Handler handler = new Handler();

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null refuses binding.
    return null;
  }

  /**
   * Read once in onCreate; these bound the drag clamps and the snap targets.
   */
  private int screenWidth;
  private int screenHeight;
  private int topInset;
  private int bottomInset;
  private int margin;

  private GestureDetector gestureDetector;
  private WindowManager windowManager;
  private View openerView;
  private Timer timer;
  private int touchStartX;
  private int touchStartY;
  private NearestEdgeSnapTask nearestEdgeTask;
  private RightEdgeSnapTask rightEdgeTask;
  private WindowManager.LayoutParams layoutParams;

  @Override
  public void onCreate() {
    super.onCreate();
    windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    openerView = LayoutInflater.from(this).inflate(R.layout.developer_console_opener, null);
    openerView.setOnTouchListener(new DragTouchListener());

    screenWidth = FragmentUtils.getScreenWidth(this);
    screenHeight = FragmentUtils.getScreenHeight(this);
    topInset = FragmentUtils.getTopInset(this);
    bottomInset = FragmentUtils.getBottomInset(this);

    margin = FragmentUtils.dpToPx(12);

    layoutParams = createLayoutParams();
    // TOP|LEFT gravity makes layoutParams.x and y offsets from the top-left corner, which every
    // clamp and snap target assumes.
    layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

    // Overlays need draw-over-apps permission; without it addView throws.
    windowManager.addView(openerView, layoutParams);

    // onSingleTapUp returning true makes the detector report a tap's release as handled; a long
    // press stops the service, whose onDestroy removes the view.
    gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        return true;
      }

      @Override
      public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        stopSelf();
      }
    });

    openerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // The listener removes itself so this placement runs only on the first draw, when
        // getHeight is known.
        openerView.getViewTreeObserver().removeOnPreDrawListener(this);
        layoutParams.x = 0;
        layoutParams.y = openerView.getHeight();
        windowManager.updateViewLayout(openerView, layoutParams);
        startEdgeSnap();
        return true;
      }
    });
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // START_NOT_STICKY: if the system kills the service, it is not recreated until it is started
    // again.
    return Service.START_NOT_STICKY;
  }

  private WindowManager.LayoutParams createLayoutParams() {
    // Builds a square window from one dimension. API 26 and up require TYPE_APPLICATION_OVERLAY
    // for app overlays, NOT_FOCUSABLE leaves key input to the windows beneath, and NO_LIMITS lets
    // the window extend past the screen bounds.
    return new WindowManager.LayoutParams(
        getResources().getDimensionPixelSize(R.dimen.developer_console_opener_size),
        getResources().getDimensionPixelSize(R.dimen.developer_console_opener_size),
        Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        PixelFormat.TRANSLUCENT);
  }

  @Override
  public void onDestroy() {
    // removeView runs whenever openerView is set, because onCreate always adds the view. A snap
    // still running is stopped first, with the steps it already posted, so none moves the removed
    // view.
    if (timer != null) timer.cancel();
    handler.removeCallbacksAndMessages(null);
    if (openerView != null) windowManager.removeView(openerView);
  }

  private class DragTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
      boolean consumed;

      // Events the detector handles skip handleTouch, so a tap's release starts a right-edge snap
      // instead of the nearest-edge snap.
      if (gestureDetector.onTouchEvent(event)) {
        consumed = true;
        startEdgeSnap();
      } else {
        switch (event.getActionMasked()) {
          case MotionEvent.ACTION_DOWN:
          case MotionEvent.ACTION_MOVE:
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            handleTouch(event.getActionMasked(), (int) event.getRawX(), (int) event.getRawY());
            consumed = true;
            break;
          default:
            consumed = false;
            break;
        }
      }

      return consumed;
    }

  }

  /**
   * A fresh Timer is needed each time because a cancelled Timer cannot schedule again; the task
   * fires at once and then every 15 ms.
   */
  private void startEdgeSnap() {
    timer = new Timer();
    rightEdgeTask = new RightEdgeSnapTask();
    timer.schedule(rightEdgeTask, 0, 15);
  }

  private void handleTouch(int action, int x, int y) {
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        // Cancelling here stops a running snap so that it does not fight the drag that is
        // starting.
        if (rightEdgeTask != null) {
          rightEdgeTask.cancel();
          timer.cancel();
        }

        if (nearestEdgeTask != null) {
          nearestEdgeTask.cancel();
          timer.cancel();
        }

        touchStartX = x;
        touchStartY = y;
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        nearestEdgeTask = new NearestEdgeSnapTask();
        timer = new Timer();
        timer.schedule(nearestEdgeTask, 0, 15);
        break;
      case MotionEvent.ACTION_MOVE:
        // Deltas run from the previous event, and += narrows the result back to int. Example: on a
        // 1080 px screen, a 120 px view keeps x within 0 to 960.
        float dx = x - touchStartX;
        float dy = y - touchStartY;
        layoutParams.x += dx;
        layoutParams.x = Math.max(0, layoutParams.x);
        layoutParams.x = Math.min(screenWidth - openerView.getWidth(), layoutParams.x);
        layoutParams.y += dy;
        layoutParams.y = Math.max(0, layoutParams.y);
        layoutParams.y = Math.min(screenHeight - bottomInset - openerView.getHeight() + topInset, layoutParams.y);

        touchStartX = x;
        touchStartY = y;
        windowManager.updateViewLayout(openerView, layoutParams);
        break;
    }
  }

  class RightEdgeSnapTask extends TimerTask {
    private final int targetX;
    private final int targetY;

    public RightEdgeSnapTask() {
      // The target is the right edge horizontally, one view height down from the top.
      targetX = screenWidth - openerView.getWidth();
      //noinspection SuspiciousNameCombination
      targetY = openerView.getHeight();
    }

    @Override
    public void run() {
      // Timer threads must not touch views, so run only posts a runnable built from this task to
      // handler.
      handler.post(RightEdgeTaskRunnable.create(this));
    }

    final void animateStep() {
      // Each step keeps two thirds of the remaining distance, truncated toward zero. From 300 px
      // away this gives 200, 133, 88, 58, 38, 25, 16, 10, 6, 4, 2, 1, so the snap stops after 12
      // steps once both axes are under 2 px from the target.
      layoutParams.x = (layoutParams.x - targetX) * 2 / 3 + targetX;
      layoutParams.y = (layoutParams.y - targetY) * 2 / 3 + targetY;
      windowManager.updateViewLayout(openerView, layoutParams);

      if (Math.abs(layoutParams.x - targetX) < 2
          && Math.abs(layoutParams.y - targetY) < 2) {
        cancel();
        timer.cancel();

        int snapBottom = layoutParams.y + openerView.getHeight() + topInset + margin;
      }
    }
  }

  class NearestEdgeSnapTask extends TimerTask {
    int targetX;
    int targetY;

    public NearestEdgeSnapTask() {
      // The view snaps to the side its center is on: a 1080 px screen and a 120 px view give a
      // threshold of 480, so x 400 snaps to 0 and x 500 to 960. y keeps its value, clamped to
      // between 0 and screen height minus the bottom inset.
      targetX = layoutParams.x < (screenWidth / 2f - openerView.getWidth() / 2) ? 0 : screenWidth - openerView.getWidth();
      targetY = Math.max(0, layoutParams.y);
      targetY = Math.min(screenHeight - bottomInset, targetY);
    }

    @Override
    public void run() {
      handler.post(NearestEdgeTaskRunnable.create(this));
    }

    final void animateStep() {
      layoutParams.x = (layoutParams.x - targetX) * 2 / 3 + targetX;
      layoutParams.y = (layoutParams.y - targetY) * 2 / 3 + targetY;
      windowManager.updateViewLayout(openerView, layoutParams);

      if (Math.abs(layoutParams.x - targetX) < 2
          && Math.abs(layoutParams.y - targetY) < 2) {
        cancel();
        timer.cancel();
      }
    }
  }
}
