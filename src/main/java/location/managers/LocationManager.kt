package location.managers

import android.location.Location
import app.core.quality.Quality
import kotlinx.coroutines.flow.Flow

/**
 * Source of the device's location: the last known one and a stream of updates.
 */
interface LocationManager {

    /**
     * @return the most recently computed [Location], or null when there is none or it cannot be read.
     */
    suspend fun lastLocation(): Location?

    /**
     * @return a cold [Flow] of [Location] updates requested with the given [quality].
     */
    fun locationUpdates(quality: Quality = Quality.MEDIUM): Flow<Location>
}
