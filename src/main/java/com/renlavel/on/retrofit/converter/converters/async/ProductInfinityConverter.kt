package com.renlavel.on.retrofit.converter.converters.async

/**
 * File-private, so only code in this file uses this name.
 */
private const val GA_CREATIVE_NAME = "BTN_리프레시"
