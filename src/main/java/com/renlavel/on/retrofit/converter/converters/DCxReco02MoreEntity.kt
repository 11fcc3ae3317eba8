/*
 * Holds the keyword and target mall number for the recommendation more button.
 */
package com.renlavel.on.retrofit.converter.converters

import app.model.ModuleHolderEntity

data class DCxReco02MoreEntity(
    val keyword: String,
    val targetMallNo: String
) : ModuleHolderEntity()
