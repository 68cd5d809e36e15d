/*
 * ProcessConnection.Stub subclass that only keeps a reference to its GuardService and adds no
 * behaviour of its own.
 */
package unnamed;

import kiwi.myapplication.keepprocesslivedemo.GuardService;

public class GuardServiceStub extends ProcessConnection.Stub {
        final GuardService service;

        public GuardServiceStub(GuardService service) {
            this.service = service;
        }

    }
