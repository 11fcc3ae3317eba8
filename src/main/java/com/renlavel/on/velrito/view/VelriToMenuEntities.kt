package com.renlavel.on.velrito.view

import com.renlavel.on.adobe.AdobeSDKManager
import com.renlavel.on.velrito.VelriToData

/** One menu row of the My Lotte menu list. */
data class VelriToMenuEntity(
    val menu: VelriToData.LnbInfo.VelriToMenuGroup.LnbMenu
)

/** A menu group title, with the link of its "go" button when the group has one. */
data class VelriToMenuTitleEntity(
    val title: String? = null,
    val url: String? = null
)

/** The logout row; the click runs the screen's logout. */
data class VelriToLogoutEntity(
    val clickListener: () -> Unit
)

/** The CMS banner of My Lotte, drawn from an Adobe Target offer. */
data class VelriToBannerCmsEntity(
    val adobeData: AdobeSDKManager.TargetData,
    val onCmsClickListener: (() -> Unit)? = null
)
