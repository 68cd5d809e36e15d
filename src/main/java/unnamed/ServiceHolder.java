package unnamed;

import kiwi.myapplication.keepprocesslivedemo.StepService;

public class ServiceHolder extends StepConnection.Stub {
    final StepService service;

    public ServiceHolder(StepService service) {
        this.service = service;
    }
}
