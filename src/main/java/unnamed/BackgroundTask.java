package unnamed;

import bolts.Task;
import bolts.UnobservedTaskException;

/**
 * A bolts Task as the guards see it: its error, and the handler that hears of errors nobody read.
 */
class BackgroundTask<T> {
  interface UnobservedErrorHandler {
    void onUnobservedError(BackgroundTask<?> task, UnobservedTaskException e);
  }

  private final Task<T> task;

  BackgroundTask(Task<T> task) {
    this.task = task;
  }

  Exception getError() {
    return task.getError();
  }

  /**
   * The handler set with Task.setUnobservedExceptionHandler, or null when none is set.
   */
  static UnobservedErrorHandler getUnobservedErrorHandler() {
    final Task.UnobservedExceptionHandler handler = Task.getUnobservedExceptionHandler();
    return handler == null ? null : (t, e) -> handler.unobservedException(t.task, e);
  }
}
