/*
 * Sends every lead SDK event name to the event tracker under "lead_sdk", and the label and value
 * are dropped.
 */
package unnamed;

import kiwi.myapplication.MyApp;

public class LeadSdkEventListener implements EventCallback
{
  final MyApp app;
  
  public LeadSdkEventListener(MyApp app)
  {
    this.app = app;
  }
  
  @Override
  public void onEvent(String event, String label, String value)
  {
    EventTracker.getInstance().trackEvent(this.app, "lead_sdk", event);
  }
}
