/*
 * Reads a JSON description of a Fyuse into a Descriptor and fills a Magic from the nested "fy"
 * object, which it then attaches to the descriptor. An error flag is checked first, then the
 * top-level identity fields, then the "fy" fields, then gravity values derived from them, and
 * finally the optional "[" key. fromJson starts from new objects, while buildFrom can be handed
 * existing ones, so any field a branch skips keeps the value the caller's objects already had.
 */
package com.beltevik.sdk.viewer.internal

import androidx.annotation.RestrictTo
import com.beltevik.sdk.common.DLog
import com.beltevik.sdk.common.internal.Descriptor
import com.beltevik.sdk.common.internal.Magic
import com.beltevik.sdk.viewer.FyuseException
import com.beltevik.sdk.viewer.internal.util.StringDecoder
import kotlin.jvm.JvmStatic
import org.json.JSONObject
import proguard.KeepLib

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object DescriptorBuilder {
    @JvmStatic
    @Throws(Exception::class)
    fun fromJson(jsonObject: JSONObject): Descriptor {
        return buildFrom(Descriptor(), Magic(), jsonObject)
    }

    @KeepLib
    @JvmStatic
    @Throws(Exception::class)
    fun buildFrom(fd: Descriptor, magic: Magic, jsonObject: JSONObject): Descriptor {

        // This check runs before anything is written, so a rejected object leaves fd and magic
        // untouched; a missing "error" key reads as 0 and passes.
        if (jsonObject.optInt("error") == 1) {
            throw FyuseException(
                "The provided data can't be associated with a Fyuse (" +
                    jsonObject.optString("msg", "") + ")"
            )
        }

        fd.id = jsonObject.optString("a")
        if (jsonObject.has("z")) {
            // getJSONObject throws if "z" exists but is not an object, unlike the opt* reads
            // around it.
            fd.fileName = jsonObject.getJSONObject("z").optString("f")
            fd.extension = jsonObject.getJSONObject("z").optString("e")
        }
        fd.version = jsonObject.optInt("i").toLong()
        fd.creator = jsonObject.optString("c", "")

        val fy = jsonObject.optJSONObject("fy")
        if (fy != null) {
            if (fy.has("g")) {
                // The scale is only written when "g" is present; dx, dy and cv are always written,
                // and org.json's optDouble gives NaN for a missing key.
                magic.globalScale = fy.optDouble("g").toFloat()
            }

            magic.directionX = fy.optDouble("dx").toFloat()
            magic.directionY = fy.optDouble("dy").toFloat()
            magic.numProcessedFrames = fy.optInt("f")
            magic.curvature = fy.optDouble("cv").toFloat()
            magic.thumbnailIndex = fy.optInt("t")
            magic.setFrontCamera(fy.optInt("fr"))

            // This only ever sets the value to true, so a reused Magic that was already marked
            // stays marked.
            if (fy.has("o") && fy.optInt("o") > 0) {
                magic.setAndroid(true)
            }
            // Flags fall back to 0 when "p" is absent, so a reused Magic does not keep old flags.
            if (fy.has("p")) {
                magic.flags = fy.optInt("p")
            } else {
                magic.flags = 0
            }

            var s = fy.optJSONArray("l")
            if (s != null) {
                val b = IntArray(s.length())
                for (i in 0 until s.length()) {
                    b[i] = s.optInt(i)
                }
                magic.bounds = b
            }

            s = fy.optJSONArray("s")
            if (s != null) {
                // Both trackers start at 0, so ti1 only moves below 0 and ti2 only above 0; slices
                // [2,10,_] and [5,40,_] give ti1 = 0 and ti2 = 40.
                var ti1 = 0
                var ti2 = 0
                magic.slicesLength = s.length()
                for (i in 0 until s.length()) {
                    val ca = s.optJSONArray(i)
                    val t1 = ca.optInt(0)
                    val t2 = ca.optInt(1)
                    val t3 = ca.optInt(2)
                    magic.addSlice(t1, t2, t3)
                    if (t1 < ti1) {
                        ti1 = t1
                    }
                    if (t2 > ti2) {
                        ti2 = t2
                    }
                }
                // no override unless it's not already set.
                if (magic.startFrame < 0) {
                    magic.startFrame = ti1
                }
                // An endFrame of 0 counts as unset here, while a startFrame of 0 is kept.
                if (magic.endFrame <= 0) {
                    magic.endFrame = ti2
                }
            }
            if (fy.has("so")) {
                magic.stabilizationDataFrameOffset = fy.optInt("so")
            }
            magic.setHoriz(fy.optInt("m") > 0)
            magic.rotation_mode = fy.optInt("r")
            // Orientation decides which key feeds which field: with w=1920 and h=1080 and "m" of
            // 0, width becomes 1080 and height 1920.
            if (magic.getHoriz()) {
                magic.width = fy.optInt("w")
                magic.height = fy.optInt("h")
            } else {
                magic.width = fy.optInt("h")
                magic.height = fy.optInt("w")
            }

            if (fy.has("cw") && fy.has("ch")) {
                magic.setCameraWidth(fy.optInt("cw"))
                magic.setCameraHeight(fy.optInt("ch"))
            }

            val hasThumb = fy.has("a")
            val hasWidth = fy.has("pw")
            val hasHeight = fy.has("ph")

            // "pw" and "ph" are only read when "a" is present, and hasDimensions is true only when
            // all three keys exist.
            if (hasThumb) {
                magic.thumbSlice = fy.optInt("a")

                if (hasWidth) fd.width = fy.optInt("pw")
                if (hasHeight) fd.height = fy.optInt("ph")
            }

            fd.hasDimensions = hasThumb && hasWidth && hasHeight

            // The magic is attached only on this branch, so without "fy" fd.magic keeps its prior
            // value.
            fd.magic = magic
            // Gravity follows rotationMode, orientation and camera side: mode 2 gives gravityY -1
            // when horizontal and 1 otherwise. Any other mode gives gravityX 1 for front camera in
            // mode 0 and -1 for back camera in mode 0, with the signs flipped for every mode other
            // than 0.
            if (magic.rotationMode == 2) {
                magic.gravityX = 0f
                if (magic.getHoriz()) {
                    magic.gravityY = -1f
                } else {
                    magic.gravityY = 1f
                }
            } else {
                magic.gravityY = 0f

                if (magic.isFromFrontCamera()) {
                    magic.gravityX =
                        (if (magic.rotationMode == 0) 1 else -1).toFloat()
                } else {
                    magic.gravityX =
                        (if (magic.rotationMode == 0) -1 else 1).toFloat()
                }
            }
        } else {
            // A missing "fy" is logged rather than thrown, and the descriptor is still returned.
            DLog.d("FyuseSDK", "Failed to read in `fy`")
            DLog.b("FyuseSDK", jsonObject.toString())
        }

        if (jsonObject.has("[")) {
            val s = jsonObject.optString("[")
            fd.key = StringDecoder.decode(s)
        }
        return fd
    }
}
