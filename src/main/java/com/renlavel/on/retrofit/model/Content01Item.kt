package com.renlavel.on.retrofit.model

/**
 * A module item that shows the first article of a bulletin board (content_01 modules).
 */
interface Content01Item {
    fun getContent01BltnAtclNo(): Int?
    fun getContent01BbsNo(): String
    fun getContent01MainText(): String
    fun getContent01MainImageUrl(): String
    fun getContent01MainImgAltCnts(): String?
}
