/*
 * Bundles one preload download's tag, raw JSON text, target path and config URL.
 */
package com.renlavel.on.retrofit.model

data class PreloadDownloadData (
    val tag: String,
    val jsonString: String,
    val downloadPath: String,
    val configUrl: String
        )
