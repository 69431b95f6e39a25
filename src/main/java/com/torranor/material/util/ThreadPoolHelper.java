/*
 * Offers one process-wide ThreadPoolExecutor through a lazily created singleton. Its threads come
 * from PriorityThreadFactory at background priority.
 */
package com.torranor.material.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */
public class ThreadPoolHelper {

    private static volatile ThreadPoolHelper instance;
    /**
     * On a 4-core device this is 4, so the pool holds 8 threads.
     */
    private static final int coreCount = Runtime.getRuntime().availableProcessors();
    private final ThreadPoolExecutor executor;

    private ThreadPoolHelper() {
        ThreadFactory threadFactory = new PriorityThreadFactory(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        // Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait in the
        // queue. The pool never grows past the core size, and the 60-second keep-alive does not
        // apply to core threads unless core timeout is enabled.
        executor = new ThreadPoolExecutor(coreCount * 2, 2 * coreCount, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
    }

    public static ThreadPoolHelper getInstance() {
        // This uses the same double-checked locking on a volatile field as ImageLoader.
        if (instance == null) {
            synchronized (ThreadPoolHelper.class) {
                if (instance == null) {
                    instance = new ThreadPoolHelper();
                }
            }
        }
        return instance;
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }
}
