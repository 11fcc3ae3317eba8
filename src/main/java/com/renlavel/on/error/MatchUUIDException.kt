package com.renlavel.on.error

import androidx.annotation.Keep

/**
 * UUID 가 일치할 경우 반환
 * */
@Keep
class MatchUUIDException : Throwable()
