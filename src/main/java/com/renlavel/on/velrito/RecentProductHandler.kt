/*
 * Puts a string URL on the bottom tab bar's recent product tab; non-string data is ignored.
 */
package com.renlavel.on.velrito

class RecentProductHandler(private val activity: VelriToActivity) : Function1<Any, Unit> {

    override fun invoke(data: Any) {
        val url = data as? String ?: return
        activity.binding.bottomTabBarView.setRecentProductTabView(url)
    }
}
