/*
 * Turns collected data into an event postback once data collection finishes. It builds request
 * parameters from the event and the data. Depending on postbackEnabled, it either builds a
 * PersistentPostbackRequest and hands it to the object returned by F(), or builds a
 * PostbackRequest and passes it to dispatchPostbackRequest. Both requests carry the same
 * parameters, the event's extra parameters and the EVENT_POSTBACK_OPTION setting.
 */
package unnamed;

import com.applovin.impl.sdk.EventServiceImpl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventTrackingCallback implements DataCollectionTask.Callback
{
    final EventServiceImpl eventService;
    final TrackedEvent event;
    final boolean postbackEnabled;

    public EventTrackingCallback(EventServiceImpl eventService, TrackedEvent event, boolean postbackEnabled)
    {
        this.eventService = eventService;
        this.event = event;
        this.postbackEnabled = postbackEnabled;
    }

    @Override
    public void onDataCollected(DataCollector.CollectedData data)
    {
        try
        {
            // Built by the service's static a from the event and the collected data. A throw here
            // or in either branch below lands in the catch.
            HashMap parameters = EventServiceImpl.a( eventService, event, data );
            Map<String, String> extraParameters = event.getExtraParameters();

            // When true, the extra parameters stay a Map. In the other branch they are converted
            // to JSON first.
            if ( postbackEnabled )
            {
                EventServiceImpl.a( eventService ).F().a( PersistentPostbackRequest.builder().a( EventServiceImpl.c( eventService ) ).b( EventServiceImpl.b( eventService ) ).a( parameters ).b( extraParameters ).a( EventServiceImpl.a( eventService ).a( Settings.EVENT_POSTBACK_OPTION ).booleanValue() ).a() );
            }
            else
            {
                // Null extra parameters stay null rather than becoming an empty JSONObject.
                JSONObject extraJson = extraParameters != null ? new JSONObject( extraParameters ) : null;

                PostbackRequest postbackRequest = PostbackRequest.builder( EventServiceImpl.a( eventService ) )
                        .d( EventServiceImpl.c( eventService ) )
                        .f( EventServiceImpl.b( eventService ) )
                        .b( parameters )
                        .b( extraJson )
                        .b( EventServiceImpl.a( eventService ).a( Settings.EVENT_POSTBACK_OPTION ).booleanValue() )
                        .b();
                // The second argument is passed as null.
                EventServiceImpl.a( eventService ).J().dispatchPostbackRequest( postbackRequest, null );
            }
        }
        catch ( Throwable th )
        {
            // Every Throwable from either branch ends here, so this event's postback is not sent,
            // and nothing here tries again.
            EventServiceImpl.a( eventService ).u().b( "EventServiceImpl", "Unable to track event due to failure to convert event parameters into JSONObject for event: " + event, th );
        }
    }
}
