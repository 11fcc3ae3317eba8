/*
 * Immutable value for one customer-center menu item; every field is nullable and defaults to null,
 * and child menus reuse VelriToData's nested ChildMenu type.
 */
package com.renlavel.on.velrito.view

import com.renlavel.on.velrito.VelriToData

data class VelriToCsCenterMenuEntity(
    val title: String? = null,
    val url: String? = null,
    val iconUrl: String? = null,
    val tel: String? = null,
    val mall: String? = null,
    val text: String? = null,
    val childMenus: List<VelriToData.LnbInfo.VelriToCustomerCenter.Group.ChildMenu>? = null
)
