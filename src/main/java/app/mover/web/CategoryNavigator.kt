/*
 * Opens the landing screen as a category link when the current mall number is "1", otherwise as
 * the side menu; a null launch state also gives the side menu.
 */
package app.mover.web

import android.content.Context
import com.renlavel.on.mover.Mover
import link.LinkType
import app.di2.AppLaunchState

object CategoryNavigator {
    fun openCategory(context: Context, appLaunchState: AppLaunchState?) {
        Mover.openLanding(
            Mover.Params(context, if (appLaunchState?.readCurrentMallNo() == "1") LinkType.CATEGORY_LOTTEON else LinkType.SIDE_MENU)
        )
    }
}
