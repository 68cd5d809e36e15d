/*
 * Static helpers over one shared cached thread pool and the main looper. runInBackground logs
 * whatever its task throws. submit hands a throw to the task's own onError. runOnUiThread posts to
 * the main thread.
 */
package com.mineto.sdk.task;

import android.os.Handler;
import android.os.Looper;

import com.mineto.sdk.util.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the SDK's work on a pool of background threads, and hands results to the UI thread. */
public class TaskRunner {

    /**
     * A cached pool creates threads on demand and reuses idle ones, with no limit on how many run
     * at once.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void runInBackground(final Runnable runnable) {
        executor.execute(() -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                Logger.logError(t);
            }
        });
    }

    public static void runOnUiThread(Runnable runnable) {
        // Builds a new Handler per call; the runnable always runs later, even when called from the
        // main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs onStart then execute in the background; anything they throw goes to onError. */
    public static void submit(final BaseTask task) {
        // A throw from onStart skips execute and goes straight to onError.
        executor.execute(() -> {
            try {
                task.onStart();
                task.execute();
            } catch (Throwable t) {
                task.onError(t);
            }
        });
    }
}
