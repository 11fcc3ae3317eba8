package com.renlavel.on.retrofit.model

/**
 * A display-category entry of a module. No caller reads its fields; the module keeps the list as
 * parsed.
 */
class DcatData
