package com.renlavel.on.error

import androidx.annotation.Keep

/**
 * UUID가 틀린경우 반환
 * */
@Keep
class MisMatchUUIDException : Throwable()
