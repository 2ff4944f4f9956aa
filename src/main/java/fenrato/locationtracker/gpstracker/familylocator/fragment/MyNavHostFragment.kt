/*
 * A NavHostFragment subclass that adds no members or overrides of its own.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.navigation.fragment.NavHostFragment

class MyNavHostFragment : NavHostFragment()
