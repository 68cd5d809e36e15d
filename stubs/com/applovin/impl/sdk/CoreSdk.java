/* Stand-in for the AppLovin SDK (see README): the members the app calls; internal names kept. */
package com.applovin.impl.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.applovin.impl.sdk.d.q;
import com.applovin.sdk.AppLovinPostbackListener;

import unnamed.AdapterTracker;
import unnamed.PersistentPostbackRequest;
import unnamed.PostbackRequest;
import unnamed.Settings;

/** The SDK's core, which its services share. The stand-in sends no postbacks. */
public class CoreSdk {
    private final q taskManager = new q();
    private final AdapterTracker adapterTracker = new AdapterTracker();
    private final SdkLogger logger = new SdkLogger();

    /** The task manager. */
    public q C() {
        return taskManager;
    }

    /** The mediation statistics. */
    public AdapterTracker D() {
        return adapterTracker;
    }

    /** The persistent postback queue. */
    public PostbackQueue F() {
        return new PostbackQueue();
    }

    /** The postback service. */
    public PostbackService J() {
        return new PostbackService();
    }

    public SdkLogger u() {
        return logger;
    }

    /** A setting's value: the stand-in's settings are all off. */
    public Boolean a(Settings setting) {
        return Boolean.FALSE;
    }

    /** The adapter initializer for an activity. */
    public Initializer a(Activity activity) {
        return new Initializer();
    }

    public static class PostbackQueue {
        public void a(PersistentPostbackRequest request) {
        }
    }

    public static class PostbackService {
        public void dispatchPostbackRequest(PostbackRequest request, AppLovinPostbackListener listener) {
        }
    }

    public static class Initializer {
        /** Initializes the adapters with these parameters: the stand-in has none to initialize. */
        public void a(Bundle parameters) {
        }
    }
}
