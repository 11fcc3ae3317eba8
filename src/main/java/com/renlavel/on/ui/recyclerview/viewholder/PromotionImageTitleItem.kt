package com.renlavel.on.ui.recyclerview.viewholder

import androidx.annotation.DrawableRes
import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.VodData

/**
 * A promotion banner with a title bar: its image (or video when vodData is set), the page the image
 * opens (imageLinkUrl, opened as oputTgtCd says), and how the title bar looks.
 */
class PromotionImageTitleItem(
    val title: String? = null,
    val imageUrl: String = "",
    val imageLinkUrl: String = "",
    val imgAltCnts: String? = null,
    val oputTgtCd: String? = null,
    val vodData: VodData? = null,
    val style: Style = Style(),
) : ModuleHolderEntity() {

    /** The area the banner belongs to, reported with its clicks. */
    var areaID: String? = null

    /** The title bar: a divider under it, and its background drawable (0 for none). */
    data class Style(
        val showDivider: Boolean = false,
        @DrawableRes val background: Int = 0,
    )
}
