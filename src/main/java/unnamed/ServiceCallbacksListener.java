/*
 * Keeps the application object for a ServiceCallbacks listener and overrides no callback methods.
 */
package unnamed;

import kiwi.myapplication.MyApp;

public class ServiceCallbacksListener implements ServiceCallbacks.Listener
{
  final MyApp app;
  
  public ServiceCallbacksListener(MyApp app)
  {
    this.app = app;
  }
}
