/*
 * Runs TaskExecutor tasks on a thread pool whose threads come from a factory that names them with
 * a running counter.
 */
package io.loop.data.executor;

import io.loop.domain.scheduling.TaskExecutor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncExecutor implements TaskExecutor {

    private final BlockingQueue<Runnable> workQueue;
    private final ThreadPoolExecutor executor;
    private final ThreadFactory threadFactory;

    /**
     * The work queue has no capacity limit, so once corePoolSize threads are busy, new tasks wait
     * in it instead of starting extra threads up to maximumPoolSize.
     */
    public AsyncExecutor(int corePoolSize, int maximumPoolSize, int keepAliveTime, TimeUnit timeUnit) {
        this.workQueue = new LinkedBlockingQueue<Runnable>();
        this.threadFactory = new NamedThreadFactory();
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, workQueue, threadFactory);
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }

    private static class NamedThreadFactory implements ThreadFactory {

        private int threadCount;

        public NamedThreadFactory() {
            threadCount = 0;
        }

        @Override
        public Thread newThread(Runnable task) {
            // Names threads android_0, android_1 and so on; the counter belongs to the factory, so
            // each executor starts again at zero.
            return new Thread(task, "android_" + threadCount++);
        }
    }
}
