/*
 * Carries an optional claim list and move URL, both null by default.
 */
package com.renlavel.on.velrito.view

import com.renlavel.on.velrito.VelriToData

data class VelriToClaimEntity(
    val claimList: List<VelriToData.ClaimList.Claim>? = null,
    val moveUrl: String? = null,
)
