/*
 * Creates threads that set their own OS scheduling priority before running the submitted task.
 * ThreadPoolHelper uses it for its pool.
 */
package com.torranor.material.util;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * Describe: 按指定优先级创建线程的工厂
 */
public class PriorityThreadFactory implements ThreadFactory {

    //线程池内线程的优先级
    private final int priority;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(@NonNull final Runnable runnable) {
        // Process.setThreadPriority(int) affects the calling thread, so the call must happen
        // inside run on the new thread, not in newThread.
        Runnable wrapperRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    android.os.Process.setThreadPriority(priority);
                } catch (Throwable ex) {
                    //防止无法设置线程优先级导致Crash
                }
                // The task runs even when setting the priority failed, at the thread's inherited
                // priority.
                runnable.run();
            }
        };
        return new Thread(wrapperRunnable);
    }

}
