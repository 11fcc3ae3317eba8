/*
 * Holds one badge row of the profile grade list: its label, grade name, combined text, link and
 * two content names.
 */
package com.renlavel.on.velrito.view.compose

import androidx.annotation.Keep

@Keep
data class VelriToFamilyGradeItemEntity(
    val mallString: String? = null,
    val familyGradeStr: String? = null,
    val fullMsgText: String? = null,
    val linkUrl: String? = null,
    val showContentName: String? = null,
    val clickContentName: String? = null,
)
