package io.loop.presentation;

/**
 * Adapts a NearestEdgeSnapTask to Runnable so it can be posted or run on another thread.
 */
final class NearestEdgeTaskRunnable implements Runnable {
  private final DeveloperService.NearestEdgeSnapTask task;

  private NearestEdgeTaskRunnable(DeveloperService.NearestEdgeSnapTask task) {
    this.task = task;
  }

  /**
   * Returned as a plain Runnable, so callers never depend on this class.
   */
  public static Runnable create(DeveloperService.NearestEdgeSnapTask task) {
    return new NearestEdgeTaskRunnable(task);
  }

  @Override public void run() {
    // Each run calls animateStep once.
    task.animateStep();
  }
}
