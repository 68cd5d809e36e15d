/*
 * TaskRunner.submit calls onStart then execute on one thread, and onError only if either throws.
 */
package com.mineto.sdk.task;

/** A piece of background work for TaskRunner.submit. */
public abstract class BaseTask {

    public abstract void onStart();

    public abstract void execute();

    public abstract void onError(Throwable throwable);
}
