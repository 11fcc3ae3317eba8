/*
 * Gson reply shape: six nullable strings, each exposed both ways, so keys absent from the JSON
 * stay null; dataCount and data are typed as String, not numbers or nested objects.
 */
package com.renlavel.on.velrito.appsetting

import com.google.gson.annotations.Expose

data class LocalInfoUseAgrReturn(
    @Expose(serialize = true, deserialize = true) val returnCode: String? = null,
    @Expose(serialize = true, deserialize = true) val message: String? = null,
    @Expose(serialize = true, deserialize = true) val subMessages: String? = null,
    @Expose(serialize = true, deserialize = true) val messageType: String? = null,
    @Expose(serialize = true, deserialize = true) val dataCount: String? = null,
    @Expose(serialize = true, deserialize = true) val data: String? = null
)
