/*
 * Wraps an AutoScrollTask as a Runnable so runOnUiThread can run its scrollWeeklyPicks on the main
 * thread.
 */
package io.loop.presentation.collection.list;

final class AutoScrollRunnable implements Runnable{

    private final AutoScrollTask task;

    private AutoScrollRunnable(AutoScrollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.scrollWeeklyPicks();
    }

    public static Runnable create(AutoScrollTask task) {
        return new AutoScrollRunnable(task);
    }

}
