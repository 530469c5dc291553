/*
 * Fetches every provider from the repository into the acknowledgment adapter and reports loading,
 * error and success through the base view model. The load runs at creation and again when the
 * network becomes available. Item clicks post the item's base URL as a one-shot event on
 * urlEvents.
 */
package cz.ixbevex.flyio.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.about.text.toUrl
import app.adapter.AcknowledgmentAdapter
import app.extensions.asLiveEvent
import app.livedata.event.SingleLiveEvent
import app.url.getBaseUrl
import cz.ixbevex.flyio.service.repository.PgRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AcknowledgmentFragmentViewModel(
    application: Application,
    private val pgRepository: PgRepository
) : BaseNetworkFragmentViewModel(application) {

    val events: LiveData<Any> = SingleLiveEvent()
    val urlEvents: LiveData<String> = SingleLiveEvent()

    /**
     * Declared before init, so the adapter already exists when the first collect writes to it.
     */
    val adapter: AcknowledgmentAdapter = AcknowledgmentAdapter {
        urlEvents.asLiveEvent().value = it.url.toUrl().getBaseUrl()
    }

    init {
        viewModelScope.launch {
            pgRepository.getAllPgProviders()
                .onStart { postLoading() }
                .catch { postError(it) }
                .collect {
                    // Swaps the whole list and redraws every row before signalling success.
                    adapter.providers = it
                    adapter.notifyDataSetChanged()
                    postSuccess()
                }
        }
    }

    /**
     * Repeats the init load, so a failed fetch is retried once connectivity returns.
     */
    override fun onNetworkAvailable() {
        viewModelScope.launch {
            pgRepository.getAllPgProviders()
                .onStart { postLoading() }
                .catch { postError(it) }
                .collect {
                    adapter.providers = it
                    adapter.notifyDataSetChanged()
                    postSuccess()
                }
        }
    }
}
