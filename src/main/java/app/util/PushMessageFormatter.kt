package app.util

/**
 * 푸시 메시지 앞에 앱 이름 접두어를 붙이는 유틸리티 객체입니다.
 */
internal abstract class PushMessageFormatter {
    companion object {
        fun formatPushMessage(pushMsg: String): String {
            val appName = mapOf(
                "com.renlavel" to "하늘샵",
                "com.lottemart.shopping" to "바다스토어",
                "com.renlavel.ellotte" to "숲플라자"
            )["com.renlavel"]

            // A missing app name still leaves the brackets: "hello" becomes "[] hello".
            return "[${appName ?: ""}] $pushMsg"
        }
    }

}

/** PushMessageFormatter.formatPushMessage for callers that write text.formatPushMessage(). */
fun String.formatPushMessage(): String = PushMessageFormatter.formatPushMessage(this)
