/*
 * Forwards each search query, unchanged, to the be-located view model as an Open action.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import app.model.Action

class BeLocatedSearchHandler(
    private val fragment: BeLocatedFragment,
) : (String) -> Unit {

    override fun invoke(query: String) {
        fragment.beLocatedViewModel.dispatch(Action.Open(query))
    }
}
