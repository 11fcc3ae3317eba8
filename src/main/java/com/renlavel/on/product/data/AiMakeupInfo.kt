/*
 * Pairs the product details shown for AI makeup with that product's color options and carries both
 * across a Parcel. writeToParcel stores five strings, then the option list, and hands each option
 * to its own writeToParcel. The Parcel constructor reads in the same order, so a null list comes
 * back null and an empty list comes back empty.
 */
package com.renlavel.on.product.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AiMakeupInfo(
    var productName: String? = null,
    var productPrice: String? = null,
    var productImageUrl: String? = null,
    var brandName: String? = null,
    var mallNo: String? = null,
    var colorOptions: List<AiMakeupColorOption>? = null
) : Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // Presence flag, then element count, then the elements themselves
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<AiMakeupColorOption>(size).apply {
                // Each createFromParcel call consumes exactly the four values one option wrote,
                // which leaves the parcel positioned at the start of the next option.
                repeat(size) { add(AiMakeupColorOption.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(productPrice)
        parcel.writeString(productImageUrl)
        parcel.writeString(brandName)
        parcel.writeString(mallNo)

        val options = colorOptions
        if (options == null) {
            parcel.writeInt(0)
        } else {
            // With two options the stream carries 1, then 2, then both options' fields, while a
            // null list carries just 0.
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiMakeupInfo> {
        override fun createFromParcel(parcel: Parcel): AiMakeupInfo {
            return AiMakeupInfo(parcel)
        }

        override fun newArray(size: Int): Array<AiMakeupInfo?> {
            return arrayOfNulls(size)
        }
    }
}
