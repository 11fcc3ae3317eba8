package com.renlavel.on.retrofit.model

/**
 * The response envelope for calls whose payload the server may leave out: the same fields as
 * BaseResModel, so it is read wherever a BaseResModel is.
 */
open class BaseResModelNullable<T>(data: T? = null) : BaseResModel<T>(data)
