package com.renlavel.on.retrofit.model.camera

/**
 * The answer to a picture upload: the uploaded file's full address in result.
 */
data class FileUploadRespModel(
    val returnCode: String? = null,
    val message: String? = null,
    val result: FileUploadResult = FileUploadResult(),
)

/** Where the uploaded file now lies. */
data class FileUploadResult(
    val fileFullUrl: String? = null,
)
