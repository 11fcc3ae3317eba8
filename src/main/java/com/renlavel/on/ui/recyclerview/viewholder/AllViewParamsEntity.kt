/*
 * Holds an optional module ID, mall number, title, bold text and link URL, all null by default,
 * and exposes only the last three through getters.
 */
package com.renlavel.on.ui.recyclerview.viewholder

data class AllViewParamsEntity(private val moduleID: String? = null,
                               private val mallNo: String? = null,
                               private val title: String? = null,
                               private val boldText: String? = null,
                               private val linkUrl: String? = null) {

    fun getBoldText() = boldText


    fun getLinkUrl() = linkUrl


    fun getTitle() = title
}
