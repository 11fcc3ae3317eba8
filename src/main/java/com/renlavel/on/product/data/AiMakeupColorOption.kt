/*
 * Holds one color chip choice (image URL, label, color code and a selection flag) so it can travel
 * between Android components as a Parcelable; the framework goes through CREATOR, which passes the
 * Parcel to the secondary constructor.
 */
package com.renlavel.on.product.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AiMakeupColorOption(
    var clrChipImgUrl: String? = null,
    var label: String? = null,
    var colorCode: String? = null,
    var isSelected: Boolean = false
) : Parcelable
{
    // Reads the fields in exactly the order writeToParcel writes them, so any change on one side
    // must be made on the other.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clrChipImgUrl)
        parcel.writeString(label)
        parcel.writeString(colorCode)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiMakeupColorOption> {
        override fun createFromParcel(parcel: Parcel): AiMakeupColorOption {
            return AiMakeupColorOption(parcel)
        }

        override fun newArray(size: Int): Array<AiMakeupColorOption?> {
            return arrayOfNulls(size)
        }
    }
}
