package com.renlavel.on.retrofit.converter.converters

/**
 * Title and emphasised part of the "all view" popup of a recommendation module.
 */
interface RecoPopupTitle {
    val allViewTitle: String
    val allViewTitleEmphasis: String?
}
