package app.lotte.lifecycle

import android.app.Activity
import android.os.Bundle
import app.logging.Log2
import com.renlavel.on.link.LinkActivity
import com.renlavel.on.solution.push.NotificationClickResultActivity

/**
 * 앱의 현재 실행 여부를 추적하기 위해 액티비티 수명을 모니터링하는 클래스
 * */
class ActivityLifecycleTracker : com.braze.BrazeActivityLifecycleCallbackListener() {
    // 액티비티 개수
    var activityCount = 0

    /**
     * 앱이 현재 실행 중인지 여부
     * - 생성된 액티비티가 하나라도 남아 있는지 확인
     * */
    fun isAppRunning(): Boolean {
        // 디버그 로그: 활성 액티비티 수 기록
        Log2.logger.logKeyValue(
            TAG,
            ">>> isAppRunning <<< : (Activity count : $activityCount)"
        )
        // Counts activities created and not yet destroyed, not ones that are started or resumed,
        // so an app sitting in the background still counts as running.
        return activityCount > 0
    }

    /**
     * 액티비티의 상태 변화에 따른 활성 액티비티 수 업데이트
     *
     * @param activity 상태 변화된 액티비티
     * @param isStart 액티비티가 생성되면 true, 종료되면 false
     *
     * 일부 액티비티 제외 (LinkActivity, NotificationClickResultActivity)
     */
    fun updateActivityCount(activity: Activity, isStart: Boolean) {
        // LinkActivity and NotificationClickResultActivity are never counted, so an app opened
        // only through them still reports as not running.
        if (activity !is LinkActivity &&
            activity !is NotificationClickResultActivity
            ) {
            // The count stops at zero, so a destroy with no counted create cannot make it
            // negative.
            if (isStart) activityCount++
            else if (activityCount > 0) activityCount--
        }
    }

    // 액티비티가 생성될 때 호출되는 콜백 메소드
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        // 디버그 로그: 액티비티 생성 자세한 기록
        Log2.logger.logWithCause(TAG, "onActivityCreated : ${activity.javaClass.simpleName}")
        // 액티비티 시작 표시
        updateActivityCount(activity, true)
    }

    // 액티비티가 종료될 때 호출되는 콜백 메소드
    override fun onActivityDestroyed(activity: Activity) {
        // 디버그 로그: 액티비티 종료 자세한 기록
        Log2.logger.logWithCause(TAG, "onActivityDestroyed : ${activity.javaClass.simpleName}")
        // 액티비티 종료 표시
        updateActivityCount(activity, false)
        super.onActivityDestroyed(activity)
    }

    companion object {
        private const val TAG = "AppActivityLifecycle"
    }
}
