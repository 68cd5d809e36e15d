/*
 * Process-wide gate that starts each AdRequest on a TaskRunner thread. If a request with the same
 * name is still running, the new one is dropped, not queued.
 */
package com.mineto.sdk.ad.preload;

import com.mineto.sdk.task.TaskRunner;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Runs AdRequests in the background, one per name at a time: one added while its name runs is dropped. */
public class RequestQueue {

    private static final RequestQueue instance = new RequestQueue();

    /**
     * A concurrent set because add and the finishing background thread touch it at once; add
     * returns false for a name already present.
     */
    private final Set<String> running = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    public static RequestQueue getInstance() {
        return instance;
    }

    public void add(final String name, final AdRequest request) {
        if (running.add(name)) {
            TaskRunner.runInBackground(() -> {
                try {
                    request.run();
                } finally {
                    // Removed in finally so a request that throws does not block its name forever.
                    running.remove(name);
                }
            });
        }
    }
}
