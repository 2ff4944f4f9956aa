/*
 * Lets the dependency-injection component fill the injected fields of a
 * MyFirebaseMessagingService.
 */
package service;

import fenrato.locationtracker.gpstracker.familylocator.service.MyFirebaseMessagingService;

/** Injects the push service's fields. */
public interface MessagingServiceInjector {
    void injectMyFirebaseMessagingService(MyFirebaseMessagingService service);
}
