package com.renlavel.on.location

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import app.di2.ConfigPrefStore
import app.location.LocationTracker
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * The device's position from the fused location provider. startFusedLocation asks for the
 * location permission when it is missing (keeping the answer in configValue) and then delivers
 * fixes to the listener until destroyLocation. Built with onPermissionGranted, it asks for the
 * permission at once and runs that when it is granted.
 */
class CustomFusedLocationRequest @JvmOverloads constructor(
    private val context: Context,
    private val configValue: ConfigPrefStore? = null,
    onPermissionGranted: (() -> Unit)? = null,
) {
    interface CustomLocationListener {
        fun OnLocationReuest(locationRequest: LocationResult)
    }

    private val client by lazy { LocationServices.getFusedLocationProviderClient(context) }
    private var listener: CustomLocationListener? = null
    private var started = false

    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            listener?.OnLocationReuest(result)
        }
    }

    init {
        if (onPermissionGranted != null) {
            LocationTracker(context, configValue) { granted -> if (granted) onPermissionGranted() }
        }
    }

    /** True when the app may read the position (either precision). */
    fun checkLocationPermissionIfNeeded(): Boolean = LocationTracker(context).hasLocationPermission()

    fun setOnLocationRequest(listener: CustomLocationListener) {
        this.listener = listener
    }

    /** Starts the updates; without the permission it asks first and starts once it is granted. */
    @SuppressLint("MissingPermission")
    fun startFusedLocation() {
        if (!checkLocationPermissionIfNeeded()) {
            LocationTracker(context, configValue) { granted -> if (granted) startFusedLocation() }
            return
        }
        if (started) return
        started = true
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MS).build()
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
    }

    /** Stops the updates; startFusedLocation can start them again. */
    fun destroyLocation() {
        if (!started) return
        started = false
        client.removeLocationUpdates(callback)
    }

    companion object {
        private const val UPDATE_INTERVAL_MS = 1_000L
    }
}
