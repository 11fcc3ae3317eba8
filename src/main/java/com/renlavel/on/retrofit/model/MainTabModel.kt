/*
 * Wraps the JSON data array as a nullable list of tab items.
 */
package com.renlavel.on.retrofit.model

import com.google.gson.annotations.SerializedName

data class MainTabModel(@SerializedName(value = "data") val tabInfo: List<MainTabItemModel>?)
