/*
 * Runs a search query through the view model's list adapter filter.
 */
package app.explore

import cz.ixbevex.flyio.viewmodels.ExploreFragmentViewModel

suspend fun filterPlaces(viewModel: ExploreFragmentViewModel, query: String) {
    viewModel.adapter.filter(query)
}
