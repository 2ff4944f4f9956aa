/*
 * Groups the injector interfaces for the map view and the member avatar view.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import ui.MapViewInjector;
import ui.MemberAvatarViewInjector;

public abstract class BaseServiceImpl implements GeneratedComponent, MapViewInjector, MemberAvatarViewInjector {

}
