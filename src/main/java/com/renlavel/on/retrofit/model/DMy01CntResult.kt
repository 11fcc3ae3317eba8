package com.renlavel.on.retrofit.model

/**
 * The count result of the d_my_01 module. No caller reads its fields; the module keeps it as parsed.
 */
class DMy01CntResult
