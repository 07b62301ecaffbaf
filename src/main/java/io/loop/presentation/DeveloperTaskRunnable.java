package io.loop.presentation;

/**
 * Runs a DeveloperServiceTask on a thread or handler that needs a Runnable.
 */
final class DeveloperTaskRunnable implements Runnable {
  private final DeveloperService.DeveloperServiceTask task;

  private DeveloperTaskRunnable(DeveloperService.DeveloperServiceTask task) {
    this.task = task;
  }

  public static Runnable create(DeveloperService.DeveloperServiceTask task) {
    return new DeveloperTaskRunnable(task);
  }

  @Override public void run() {
    task.execute();
  }
}
