package com.renlavel.on.error

import androidx.annotation.Keep

/**
 * UUID가 Empty 인 경우 반환
 * */
@Keep
class EmptyUUIDException : Throwable()
