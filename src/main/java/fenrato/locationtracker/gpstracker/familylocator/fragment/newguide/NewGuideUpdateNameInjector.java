/*
 * Injection entry point that the Hilt base class casts its component to.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.newguide;

public interface NewGuideUpdateNameInjector {
    void inject(NewGuideUpdateName newGuideUpdateName);
}
