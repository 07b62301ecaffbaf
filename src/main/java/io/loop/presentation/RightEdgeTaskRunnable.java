package io.loop.presentation;

/**
 * Runs a RightEdgeSnapTask on a thread or handler that needs a Runnable.
 */
final class DeveloperTaskRunnable implements Runnable {
  private final DeveloperService.RightEdgeSnapTask task;

  private DeveloperTaskRunnable(DeveloperService.RightEdgeSnapTask task) {
    this.task = task;
  }

  public static Runnable create(DeveloperService.RightEdgeSnapTask task) {
    return new DeveloperTaskRunnable(task);
  }

  @Override public void run() {
    task.animateStep();
  }
}
