/*
 * Keeps the application object for an ad manager callback and overrides no callback methods.
 */
package unnamed;

import kiwi.myapplication.MyApp;

public class AdCallbackListener implements AdManager.AdCallback
{
  final MyApp app;
  
  public AdCallbackListener(MyApp app)
  {
    this.app = app;
  }
}
