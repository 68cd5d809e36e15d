package unnamed;

import bolts.Task;
import bolts.UnobservedTaskException;

// Reports the task's error to the unobserved-error handler if this guard is collected before being cleared
class UnobservedTaskGuard
{
  private Task<?> task;
  
  public UnobservedTaskGuard(Task<?> task)
  {
    this.task = task;
  }
  
  /**
   * Call once the task's error has been observed, so finalization reports nothing.
   */
  public void clear()
  {
    this.task = null;
  }
  
  @Override
  protected void finalize()
    throws Throwable
  {
    try
    {
      // Read into a local once, so the check and the report use the same task.
      Task<?> pendingTask = this.task;
      if (pendingTask != null)
      {
        Task.UnobservedExceptionHandler handler = Task.getUnobservedExceptionHandler();
        if (handler != null) {
          handler.unobservedException(pendingTask, new UnobservedTaskException(pendingTask.getError()));
        }
      }
      return;
    }
    finally
    {
      // Runs even when the handler throws.
      super.finalize();
    }
  }
}
