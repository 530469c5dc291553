package location.managers

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import android.os.Looper
import app.extensions.checkAppPermission
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.core.quality.Quality
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * [LocationManager]'s [FusedLocationProviderClient] based implementation.
 */
class LocationManagerImpl(private val application: Application) : LocationManager {

    /**
     * One client per instance, shared by both the one-shot lookup and every flow collector.
     */
    private val fusedLocationClient = FusedLocationProviderClient(application)

    /**
     * Returned [Location] may not contain bearing/altitude information. Use [locationUpdates] if you need more information.
     *
     * New location may not be computed immediately.
     *
     * @return the most recently computed Location, or null if [ACCESS_FINE_LOCATION] permission has not been granted
     * or the location could not be retrieved.
     */
    override suspend fun lastLocation(): Location? = try {
        // Without fine location permission the call returns null instead of asking the client, so
        // callers never see a SecurityException from here.
        if (!application.checkAppPermission(ACCESS_FINE_LOCATION)) {
            null
        } else {
            // The client's task callback is bridged into the coroutine. A failure resumes with its
            // exception, which the catch below turns into null.
            suspendCancellableCoroutine { continuation ->
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { continuation.resume(it) }
                    .addOnFailureListener { continuation.resumeWithException(it) }
            }
        }
    } catch (e: Exception) {
        // Any exception from the permission check or the task ends as null, so callers cannot tell
        // "no permission" from "no fix".
        null
    }

    /**
     * Emitted [Location] may not contain bearing/altitude information when [Quality.LOW] or [Quality.MEDIUM] are used.
     *
     * @return a cold [Flow] of [Location]s streamed from the underlying [FusedLocationProviderClient] with given [priority].
     * The returned [Flow] is based on [callbackFlow]; location updates are removed once the flow is closed.
     */
    @SuppressLint("MissingPermission")
    override fun locationUpdates(priority: Quality): Flow<Location> = callbackFlow {
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult?) {
                // A null result emits nothing. A batched result emits each location in its list
                // order.
                result?.locations?.forEach { location ->
                    try {
                        // offer neither suspends nor waits. An exception thrown after the channel
                        // closes is dropped so the callback never crashes the main looper.
                        offer(location)
                    } catch (e: Exception) {
                        /* Failure to offer isn't critical. */
                    }
                }
            }
        }

        // Exhaustive over Quality, so a new Quality value fails to compile until it gets a request
        // here.
        val request = when (priority) {
            Quality.LOW -> lowPowerRequest.value
            Quality.MEDIUM -> balancedRequest.value
            Quality.HIGH -> frequentRequest.value
            Quality.ULTRA_HIGH -> highAccuracyRequest.value
        }

        // Updates arrive on the main thread. If registration fails, the flow closes with that
        // exception and collectors receive it.
        fusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper()).addOnFailureListener { close(it) }

        // Keeps the producer alive until the collector cancels or the flow closes, then
        // unregisters the callback.
        awaitClose { fusedLocationClient.removeLocationUpdates(locationCallback) }
    }

    /**
     * Requests new [Location]s once every 4 min, accepting updates at most every 2 min.
     */
    private val lowPowerRequest: Lazy<LocationRequest> = lazy {
        LocationRequest.create().apply {
            // 4 * 60 * 1000 = 240 000 ms.
            interval = 4 * 60 * 1000
            fastestInterval = 2 * 60 * 1000
            priority = LocationRequest.PRIORITY_LOW_POWER
        }
    }

    /**
     * Requests new [Location]s once every minute, accepting updates at most every 30 s.
     */
    val balancedRequest: Lazy<LocationRequest> = lazy {
        LocationRequest.create().apply {
            // 60 * 1000 = 60 000 ms.
            interval = 60 * 1000
            fastestInterval = 30 * 1000
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
    }

    /**
     * Requests new [Location]s once every 15 s, accepting updates at most every 7 s.
     */
    val frequentRequest: Lazy<LocationRequest> = lazy {
        LocationRequest.create().apply {
            interval = 15 * 1000
            fastestInterval = 7 * 1000
            // Same priority as balancedRequest. Only the shorter intervals (15 000 ms, 7 000 ms)
            // set it apart.
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
    }

    /**
     * Requests new [Location]s once every 5 s, accepting updates at most every 1 s.
     */
    val highAccuracyRequest: Lazy<LocationRequest> = lazy {
        LocationRequest.create().apply {
            // 5 * 1000 = 5 000 ms, with a 1 000 ms floor.
            interval = 5 * 1000
            fastestInterval = 1 * 1000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

}
