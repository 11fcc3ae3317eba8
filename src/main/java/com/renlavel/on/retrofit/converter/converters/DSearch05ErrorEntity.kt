package com.renlavel.on.retrofit.converter.converters

import app.model.ModuleHolderEntity

/**
 * The error row of the search best module (d_search_05): shown when its data could not be loaded;
 * reloadRequestCall asks the converter to load it again.
 */
class DSearch05ErrorEntity(
    val reloadRequestCall: (() -> Unit)? = null,
) : ModuleHolderEntity()
