/*
 * Holds the filtered funding entries shown together as one main item.
 */
package com.renlavel.on.retrofit.converter.converters

import app.model.ModuleHolderEntity

data class DFunding02ItemEntity (
    val resultList: List<DFunding01Response.Result>
) : ModuleHolderEntity()
