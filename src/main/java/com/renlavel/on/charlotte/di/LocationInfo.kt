package com.renlavel.on.charlotte.di

/**
 * The answer to a location request. latitude and longitude are set only with a Success status
 * that came with a fix; otherwise they stay null.
 */
class LocationInfo {
    var status: LocationStatus? = null
    var latitude: Double? = null
    var longitude: Double? = null
}
