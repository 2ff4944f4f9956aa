// Stand-in for GuideScreenState.showLocatorAfterShareGuide, whose coach mark is not in the sources: it shows nothing and finishes at once.
package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.guide.GuideScreenState

fun GuideScreenState.showLocatorAfterShareGuide(onFinish: () -> Unit) = onFinish()
