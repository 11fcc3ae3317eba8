package com.renlavel.on.retrofit.model

/**
 * An ad image entry of a module. No caller reads its fields; the module keeps the list as parsed.
 */
class AdImgData
