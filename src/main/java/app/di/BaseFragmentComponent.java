/*
 * Bundles the fragment-level entry points into one abstract type: Hilt's default ViewModel factory
 * hook for fragments, plus one injector interface for each fragment or dialog, covering the main
 * screens, the guide pages and the newguide flow. The type declares nothing of its own. Its only
 * effect is that a single concrete class extending it must satisfy every one of these injection
 * contracts at once, and can then be used wherever any of these injector interfaces is expected.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragmentInjector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.EnterInviteCodeDialogInjector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.FeedbackFragmentInjector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocateDetailFragmentInjector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocateFragmentInjector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListFragmentInjector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.MainFragmentInjector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragmentInjector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.MeFragmentInjector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocateInfoInjector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideFragmentBaseInjector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage1Injector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage2Injector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage3Injector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage1Injector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage2Injector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage3Injector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocateInfoInjector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage4Injector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideSelectFragmentInjector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideUpdateNameInjector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.newguide.NewGuideSelectInjector;
import fenrato.locationtracker.gpstracker.familylocator.fragment.newguide.NewGuideUpdateNameInjector;

/**
 * Because the body is empty, each inherited method is left abstract and a concrete subclass must
 * implement it; adding or removing an interface here changes that set directly. The order of the
 * list has no effect in Java. Listing the same interface twice is a compile error, so each
 * fragment injector can appear only once. Moving a fragment between the guide and newguide
 * packages only changes the import, not this list.
 */
public abstract class BaseFragmentComponent implements DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
        BeLocatedFragmentInjector,
        EnterInviteCodeDialogInjector,
        FeedbackFragmentInjector, LocateDetailFragmentInjector,
        LocateFragmentInjector, LocationListFragmentInjector,
        MainFragmentInjector, MapFragmentInjector,
        MeFragmentInjector, GuideBeLocateInfoInjector, GuideFragmentBaseInjector, GuideBeLocatePage1Injector,
        GuideBeLocatePage2Injector,
        GuideBeLocatePage3Injector, GuideLocatePage1Injector, GuideLocatePage2Injector, GuideLocatePage3Injector,
        GuideLocateInfoInjector, GuideLocatePage4Injector, GuideSelectFragmentInjector,
        GuideUpdateNameInjector, NewGuideSelectInjector,
        NewGuideUpdateNameInjector {
}
