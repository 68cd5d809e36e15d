/* Stand-in for the AppLovin SDK (see README): the members the app calls; internal names kept. */
package com.applovin.impl.sdk;

import java.util.HashMap;

import unnamed.DataCollector;
import unnamed.TrackedEvent;

/** The event service. The stand-in has no event server: its endpoints are empty. */
public class EventServiceImpl {
    private final CoreSdk sdk = new CoreSdk();

    public static CoreSdk a(EventServiceImpl service) {
        return service.sdk;
    }

    /** The postback parameters of an event. */
    public static HashMap<String, String> a(EventServiceImpl service, TrackedEvent event, DataCollector.CollectedData data) {
        return new HashMap<>();
    }

    /** The backup endpoint. */
    public static String b(EventServiceImpl service) {
        return "";
    }

    /** The endpoint. */
    public static String c(EventServiceImpl service) {
        return "";
    }
}
