// Stand-in for the Kakao SDK's error model (ClientError/AuthError and their causes).
package com.kakao.sdk.common.model

enum class ClientErrorCause { Cancelled, NotSupported }

class ClientError(val reason: ClientErrorCause, msg: String = reason.name) : RuntimeException(msg)

enum class AuthErrorCause { AccessDenied }

class AuthError(val reason: AuthErrorCause, msg: String = reason.name) : RuntimeException(msg)
