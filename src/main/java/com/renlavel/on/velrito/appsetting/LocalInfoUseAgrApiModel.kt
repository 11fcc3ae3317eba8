/*
 * Gson body of two nullable strings, exposed for both writing and reading.
 */
package com.renlavel.on.velrito.appsetting

import com.google.gson.annotations.Expose

data class LocalInfoUseAgrApiModel(@Expose(serialize=true, deserialize=true) val mbNo:String? = null, @Expose(serialize=true, deserialize=true) val locInfoUseAgrYn: String? = null)
