package io.loop.presentation;

/**
 * Runs a RightEdgeSnapTask on a thread or handler that needs a Runnable.
 */
final class RightEdgeTaskRunnable implements Runnable {
  private final DeveloperService.RightEdgeSnapTask task;

  private RightEdgeTaskRunnable(DeveloperService.RightEdgeSnapTask task) {
    this.task = task;
  }

  /**
   * Returned as a plain Runnable, so callers never depend on this class.
   */
  public static Runnable create(DeveloperService.RightEdgeSnapTask task) {
    return new RightEdgeTaskRunnable(task);
  }

  @Override public void run() {
    // Each run calls animateStep once.
    task.animateStep();
  }
}
