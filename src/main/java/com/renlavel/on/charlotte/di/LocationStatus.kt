package com.renlavel.on.charlotte.di

/**
 * How a location request ended: with a fix, or without one in time.
 */
enum class LocationStatus {
    Success,
    Timeout
}
