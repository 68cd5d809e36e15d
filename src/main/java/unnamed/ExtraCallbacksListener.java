/*
 * Keeps the application object for an ExtraCallbacks listener and overrides no callback methods.
 */
package unnamed;

import kiwi.myapplication.MyApp;

public class ExtraCallbacksListener implements ExtraCallbacks.Listener
{
  final MyApp app;
  
  public ExtraCallbacksListener(MyApp app)
  {
    this.app = app;
  }
}
