package app.timer

import android.os.CountDownTimer

/**
 * tick 콜백과 만료시 finish callback을 정의하는 타이머 구현체
 *
 * @param millisInFuture 타이머 시간(밀리 세컨드)
 * @param countDownInterval tick 콜백을 내리는 간격(밀리 세컨드)
 * @param onTick tick callback. 인자는 시, 분, 초 순서이며 마지막 인자는 초.
 * @param onFinish finish callback
 */
class CallbackCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val onTick: (hours: Int, minutes: Int, seconds: Int) -> Unit,
    private val onFinish: () -> Unit
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        onFinish.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        val second = ((millisUntilFinished / 1000) % 60).toInt()
        val minute = ((millisUntilFinished / 60000) % 60).toInt()
        val hour = ((millisUntilFinished / 3600000) % 24).toInt()
        val day = (millisUntilFinished / 3600000L / 24L).toInt()
        onTick.invoke(if (day > 0) hour + (day * 24) else hour, minute, second)
    }
}
