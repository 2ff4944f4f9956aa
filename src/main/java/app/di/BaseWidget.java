/*
 * Groups the injector interfaces for the location service and the messaging service.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import service.LocationServiceInjector;
import service.MessagingServiceInjector;

public abstract class BaseWidget implements GeneratedComponent, LocationServiceInjector, MessagingServiceInjector {

}
