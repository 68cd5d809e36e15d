/*
 * Checks the GuardService and StepService pair. Both are started before any test code runs, while
 * Robolectric creates the application. Once started, each service binds to the other, and it
 * starts the other again when its connection reports a disconnect. bindsAndRestarts runs the same
 * script for each direction. It clears the recorded starts first, so only the starts that the
 * service under test causes are counted.
 */
package kiwi.myapplication.keepprocesslivedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.GuardServiceStub;
import unnamed.ServiceHolder;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Maps each recorded start to its component class name, in start order, so repeated starts of
     * one service stay countable.
     */
    private List<String> started() {
        return shadowOf(app).getAllStartedServices().stream().map(intent -> intent.getComponent().getClassName())
                .collect(Collectors.toList());
    }

    @Test
    public void myAppStartsThePairAndEachBindsTheOtherAndStartsItAgainWhenLost() {
        // containsAll ignores order and any other services the application started.
        assertTrue(started().containsAll(Arrays.asList(GuardService.class.getName(), StepService.class.getName())));
        bindsAndRestarts(GuardService.class, StepService.class, GuardServiceStub.class);
        bindsAndRestarts(StepService.class, GuardService.class, ServiceHolder.class);
    }

    private void bindsAndRestarts(Class<? extends Service> service, Class<? extends Service> other, Class<?> binder) {
        shadowOf(app).clearStartedServices();
        // Creating and starting the service is what makes it bind to its partner. The check below
        // expects exactly one start of the partner since the clear.
        Service started = Robolectric.buildService(service).create().startCommand(0, 1).get();
        // The binder type differs per service: GuardServiceStub for GuardService and ServiceHolder
        // for StepService.
        assertTrue(binder.isInstance(started.onBind(new Intent(app, service))));
        List<ServiceConnection> bound = shadowOf(app).getBoundServiceConnections();
        // Connections recorded during application start are not cleared, so the last one in the
        // list is taken as the one this service just made.
        ServiceConnection connection = bound.get(bound.size() - 1);
        assertEquals(Collections.singletonList(other.getName()), started());

        connection.onServiceDisconnected(new ComponentName(app, other));
        // One disconnect must give two more starts of the partner (three since the clear). It must
        // also give one more bind with the same ServiceConnection object, so that object now
        // appears twice.
        assertEquals(Collections.nCopies(3, other.getName()), started());
        assertEquals(2, Collections.frequency(shadowOf(app).getBoundServiceConnections(), connection));
    }
}
