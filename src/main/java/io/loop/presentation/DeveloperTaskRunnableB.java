package io.loop.presentation;

/**
 * Adapts a DeveloperServiceTaskB to Runnable so it can be posted or run on another thread.
 */
final class DeveloperTaskRunnableB implements Runnable {
  private final DeveloperService.DeveloperServiceTaskB task;

  private DeveloperTaskRunnableB(DeveloperService.DeveloperServiceTaskB task) {
    this.task = task;
  }

  public static Runnable create(DeveloperService.DeveloperServiceTaskB task) {
    return new DeveloperTaskRunnableB(task);
  }

  @Override public void run() {
    task.execute();
  }
}
