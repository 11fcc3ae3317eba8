/*
 * Builds FyuseData instances in one of three ways: directly from a descriptor, as a copy linked
 * back to existing data, or by first parsing a JSON stream into a descriptor. All three routes end
 * in the FyuseData constructor or FyuseData.copyData.
 */
package com.beltevik.sdk.viewer.internal.load.model

import androidx.annotation.RestrictTo
import com.beltevik.sdk.common.internal.Descriptor
import com.beltevik.sdk.viewer.internal.DescriptorBuilder
import com.beltevik.sdk.viewer.internal.net.JsonReader
import java.io.InputStream
import org.json.JSONObject
import proguard.KeepName

@RestrictTo(RestrictTo.Scope.LIBRARY)
@KeepName
class FyuseDataFactory {
    private val jsonReader = JsonReader()

    fun createFromDescriptor(
        descriptor: Descriptor,
        isHighRes: Boolean,
        dataClearedListener: FyuseData.OnDataClearedListener?
    ): FyuseData {
        return FyuseData(descriptor, isHighRes, dataClearedListener)
    }

    fun copyFromData(
        data: FyuseData,
        isHighRes: Boolean,
        dataClearedListener: FyuseData.OnDataClearedListener?
    ): FyuseData {
        return FyuseData.copyData(
            data,
            isHighRes, dataClearedListener
        )
    }

    @Throws(Exception::class)
    fun loadFromStream(
        inputStream: InputStream, isHighRes: Boolean,
        dataClearedListener: FyuseData.OnDataClearedListener?
    ): FyuseData? {
        // If the reader yields null, the result is null and no instance is built; exceptions from
        // reading or from DescriptorBuilder go to the caller.
        val json: JSONObject? = jsonReader.read(inputStream)
        return json?.let {
            createFromDescriptor(DescriptorBuilder.fromJson(it), isHighRes, dataClearedListener)
        }
    }
}
