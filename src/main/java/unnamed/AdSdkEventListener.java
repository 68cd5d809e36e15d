/*
 * Sends every ad SDK event to the event tracker under the "ad_sdk" category. Only the event name
 * is passed on, and the label, value, params and extra arguments are dropped.
 */
package unnamed;

import java.util.Map;

import kiwi.myapplication.MyApp;

public class AdSdkEventListener implements InitCallback
{
  final MyApp app;
  
  public AdSdkEventListener(MyApp app)
  {
    this.app = app;
  }
  
  @Override
  public void onEvent(String event, String label, Long value, Map<String, String> params, String extra)
  {
    EventTracker.getInstance().trackEvent(this.app, "ad_sdk", event);
  }
}
