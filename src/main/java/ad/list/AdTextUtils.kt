package ad.list

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import co.vellezo.offerwall.data.Ad
import offerwall.core.OfferwallSdk
import java.util.Locale

// 문구 안의 00:00:00 시간을 찾아 시간 앞쪽 문구와 시간 영역에 크기/굵기 스팬을 적용하는 확장함수
// 시간 뒤쪽 나머지 문구에는 스팬을 적용하지 않음
fun String.applyTimeSizeSpans(
    timeSizeSp: Int,
    textSizeSp: Int
): CharSequence {
    val sp = SpannableStringBuilder(this)
    val regex = Regex("\\d{2}:\\d{2}:\\d{2}")
    // Only the first HH:MM:SS match is styled. With no match the text comes back unstyled.
    val match = regex.find(this) ?: return sp

    val timeStart = match.range.first
    // range.last is inclusive, so one is added for the exclusive span end: a match at 3..10 spans
    // 3 until 11.
    val timeEnd = match.range.last + 1

    // 시간 앞쪽 문구는 timeSizeSp 굵게, 시간은 textSizeSp 보통 굵기로
    sp.setSpan(AbsoluteSizeSpan(timeSizeSp, true), 0, timeStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    sp.setSpan(StyleSpan(Typeface.BOLD), 0, timeStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    sp.setSpan(AbsoluteSizeSpan(textSizeSp, true), timeStart, timeEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    sp.setSpan(StyleSpan(Typeface.NORMAL), timeStart, timeEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

    return sp
}

// 재참여/완료 대기 시각이 있으면 해당 자리표시자를 남은 시간으로 바꾼 문구를 반환
fun Ad.formatCallToAction(): String {
    val rawCta = callToAction.orEmpty()
    val hasNextParticipateAt = nextParticipateAt != 0L && rawCta.contains("{NEXT_PARTICIPATE_TIME}")
    val hasDelayCompleteAt   = delayCompleteAt   != 0L && rawCta.contains("{DELAY_COMPLETE_TIME}")

    return when {
        // When both timestamps apply, the next-participation countdown wins and the delay
        // placeholder stays in the text.
        hasNextParticipateAt -> {
            rawCta.replaceCountdownPlaceholder("{NEXT_PARTICIPATE_TIME}", nextParticipateAt)
        }
        hasDelayCompleteAt -> {
            rawCta.replaceCountdownPlaceholder("{DELAY_COMPLETE_TIME}", delayCompleteAt)
        }
        else -> rawCta
    }
}

// 목표 시각까지 남은 시간을 HH:MM:SS로 치환하고, 목표 시각이 없으면 자리표시자를 지움
fun String.replaceCountdownPlaceholder(
    placeholder: String,
    targetTimeMillis: Long
): String {
    if (targetTimeMillis == 0L || !contains(placeholder)) {
        return replace(placeholder, "")
    }
    val now = OfferwallSdk.currentServerTimeMillis
    // A passed target clamps to zero and shows 00:00:00, never a negative time.
    val diffSec = ((targetTimeMillis - now) / 1000).coerceAtLeast(0)

    // Hours do not wrap at 24: 3725 s gives 01:02:05 and 90000 s gives 25:00:00.
    val h = diffSec / 3600
    val m = (diffSec % 3600) / 60
    val s = diffSec % 60

    val timeString = String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
    return replace(placeholder, timeString)
}

/** The same helpers for callers that write AdTextUtils.x(receiver, ...). */
object AdTextUtils {
    fun formatCallToAction(ad: Ad): String = ad.formatCallToAction()

    fun applyTimeSizeSpans(text: String, normalSizeSp: Int, highlightSizeSp: Int): CharSequence =
        text.applyTimeSizeSpans(normalSizeSp, highlightSizeSp)
}
