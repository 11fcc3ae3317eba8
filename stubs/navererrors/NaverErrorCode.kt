// Stand-in for the Naver login SDK's OAuth error codes (the app names the SDK under the package
// navererrors; the SDK is not in this build).
package navererrors

enum class NaverErrorCode(val code: String, val description: String) {
    NONE("", "No error"),
    CLIENT_USER_CANCEL("user_cancel", "The user cancelled the login"),
    CLIENT_ERROR_NO_SDK("no_sdk", "Naver login is not available in this build"),
}
