/*
 * Bundles the activity-level entry points into one abstract type: Hilt's hooks for default
 * ViewModel factories and for building fragment and view components, plus one injector interface
 * for each of six activities.
 */
package app.di;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import fenrato.locationtracker.gpstracker.familylocator.activity.DebugActivityInjector;
import fenrato.locationtracker.gpstracker.familylocator.activity.GuideLanguageActivityInjector;
import fenrato.locationtracker.gpstracker.familylocator.activity.LoadingActivityInjector;
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivityInjector;
import fenrato.locationtracker.gpstracker.familylocator.activity.NewUserGuideActivityInjector;
import fenrato.locationtracker.gpstracker.familylocator.activity.SplashActivityInjector;

/**
 * With no body, every method these interfaces declare stays abstract, so any concrete subclass
 * must implement them all; adding an activity's injector interface to this list adds its inject
 * method to that obligation.
 */
public abstract class BaseActivityComponent implements DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent, DebugActivityInjector, GuideLanguageActivityInjector,
        LoadingActivityInjector,
        MainActivityInjector,
        NewUserGuideActivityInjector,
        SplashActivityInjector {
}
