package com.renlavel.on.retrofit.model

/**
 * The plan (exhibition) info of one display category of a dummy module.
 * Nothing reads its fields yet, so it declares none; Gson skips the JSON keys it does not know.
 */
class DispCatPlanInfoEntity
