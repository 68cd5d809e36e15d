/*
 * Dispatches lifecycle events to observer methods by reflection. A CallbackInfo maps each
 * Lifecycle.Event to a list of MethodReferences, and each MethodReference calls one Method on the
 * target with zero, one or two arguments chosen by its callType.
 */
package unnamed;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassInfoCache {
    static ClassInfoCache INSTANCE = new ClassInfoCache();
    private final Map<Class, CallbackInfo> callbacks = new HashMap();
    private final Map<Class, Boolean> hasLifecycleMethods = new HashMap();

    ClassInfoCache() {
    }

    public static class CallbackInfo {
        /**
         * Must be set before handleEvent; an event with no entry yields null, which invokeMethods
         * skips.
         */
        Map<Lifecycle.Event, List<MethodReference>> handlers;

        public CallbackInfo() {
        }

        // Invokes the handlers in reverse registration order.
        private static void invokeMethods(List<MethodReference> methods, LifecycleOwner source, Lifecycle.Event event, Object target) {
            if(methods != null) {
                for(int i = methods.size() - 1; i >= 0; --i) {
                    methods.get(i).invokeCallback(source, event, target);
                }
            }

        }

        public void handleEvent(LifecycleOwner source, Lifecycle.Event event, Object target) {
            invokeMethods(this.handlers.get(event), source, event, target);
            // ON_ANY handlers run after the specific event's handlers, and they receive the actual
            // event, not ON_ANY.
            invokeMethods(this.handlers.get(Lifecycle.Event.ON_ANY), source, event, target);
        }
    }

    static class MethodReference {
        int callType;
        Method method;

        MethodReference() {
        }

        void invokeCallback(LifecycleOwner source, Lifecycle.Event event, Object target) {
            try {
                // callType 0 calls method(), 1 calls method(source), 2 calls method(source,
                // event); any other value invokes nothing.
                switch(this.callType) {
                    case 0:
                        this.method.invoke(target);
                        break;
                    case 1:
                        this.method.invoke(target, source);
                        break;
                    case 2:
                        this.method.invoke(target, source, event);
                        break;
                }

            } catch (InvocationTargetException e) {
                // The cause is unwrapped, so the RuntimeException carries the exception the
                // observer method itself threw.
                throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        public boolean equals(Object other) {
            if(this == other) {
                return true;
            } else if(other != null && this.getClass() == other.getClass()) {
                MethodReference that = (MethodReference)other;
                // Equality uses only callType and the method name, so two methods with the same
                // name and callType compare equal even if declared in different classes; hashCode
                // uses the same two values.
                return this.callType != that.callType?false: this.method.getName().equals(that.method.getName());
            } else {
                return false;
            }
        }

        public int hashCode() {
            // e.g. callType 1 and a method named "onStart" give 31 + "onStart".hashCode().
            return this.callType * 31 + this.method.getName().hashCode();
        }
    }
}
