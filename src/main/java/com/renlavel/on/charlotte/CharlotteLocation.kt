/*
 * Gives every waiting listener a single location result, either the first fix or a timeout after
 * WAIT_TIMEOUT_MS. requestCurrent registers the listener and, only when no request is pending,
 * starts location updates and posts a timeout Runnable. The callback set in init removes that
 * timeout when a fix arrives. Both paths end in notifyLocationReceived, which calls the listeners,
 * empties the set, stops location and clears waitingLocation so the next request starts fresh.
 */
package com.renlavel.on.charlotte

import android.content.Context
import android.os.Handler
import com.google.android.gms.location.LocationResult
import com.renlavel.on.charlotte.di.ChatLocation
import com.renlavel.on.charlotte.di.LocationInfo
import com.renlavel.on.charlotte.di.LocationStatus
import app.di2.ConfigPrefStore as ConfigValue
import com.renlavel.on.location.CustomFusedLocationRequest

class CharlotteLocation(context: Context) : ChatLocation {
    private val fusedLocation = CustomFusedLocationRequest(context, ConfigValue(context))
    private var listenerSet = HashSet<(LocationInfo) -> Unit>()
    private var waitingLocation = false
    private var timeoutCallback: Runnable? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so the
     * timeout runs on that thread.
     */
    private val handler = Handler()

    init {
        fusedLocation.setOnLocationRequest(object : CustomFusedLocationRequest.CustomLocationListener {
            override fun OnLocationReuest(locationRequest: LocationResult) {
                timeoutCallback?.let { handler.removeCallbacks(it) }
                timeoutCallback = null
                notifyLocationReceived(LocationInfo().also {
                    it.status = LocationStatus.Success
                    // If lastLocation is null, the status is still Success but latitude and
                    // longitude are null.
                    it.latitude = locationRequest.lastLocation?.latitude
                    it.longitude = locationRequest.lastLocation?.longitude
                })
            }
        })
    }

    private fun notifyLocationReceived(info: LocationInfo) {
        listenerSet.forEach {
            it(info)
        }
        // Swapping in a new set drops every listener, so each one gets at most one result.
        listenerSet = HashSet()
        fusedLocation.destroyLocation()
        waitingLocation = false
    }

    override fun requestCurrent(listener: (LocationInfo) -> Unit): ChatLocation.Cancellable {
        listenerSet.add(listener)
        if (!waitingLocation) {
            waitingLocation = true
            fusedLocation.startFusedLocation()
            timeoutCallback = Runnable {
                notifyLocationReceived(LocationInfo().also { it.status = LocationStatus.Timeout })
            }.apply {
                handler.postDelayed(this, WAIT_TIMEOUT_MS)
            }
        }
        return object : ChatLocation.Cancellable {
            override fun cancel() {
                // This only stops this listener being called; the shared request and its timeout
                // keep running.
                listenerSet.remove(listener)
            }
        }
    }

    companion object {
        const val WAIT_TIMEOUT_MS = 7_000L
    }
}
