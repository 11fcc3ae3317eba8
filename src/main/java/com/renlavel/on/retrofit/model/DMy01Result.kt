package com.renlavel.on.retrofit.model

/**
 * A result entry of the d_my_01 module. No caller reads its fields; the module keeps the list as
 * parsed.
 */
class DMy01Result
