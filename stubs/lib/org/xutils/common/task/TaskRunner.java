// Stand-in for xUtils3's task machinery: runs work on background daemon threads and hands results
// back to the main looper.
package org.xutils.common.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskRunner {

    private static final AtomicInteger COUNT = new AtomicInteger();

    private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "xutils-" + COUNT.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    private TaskRunner() {
    }

    public static void background(Runnable task) {
        POOL.execute(task);
    }

    public static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
