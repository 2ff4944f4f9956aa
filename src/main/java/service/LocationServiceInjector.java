package service;

import fenrato.locationtracker.gpstracker.familylocator.service.ForegroundService;

/** Injects the location service's fields. */
public interface LocationServiceInjector {
    void injectForegroundService(ForegroundService service);
}
