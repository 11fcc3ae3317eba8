package com.renlavel.on.splash

import com.renlavel.on.retrofit.model.Preload.AppVerInfo.AppVer
import org.junit.Assert.assertTrue
import org.junit.Test

/** The preload's version info against the installed version: which start offers an update. */
class LotteAppVersionTest {

    @Test
    fun aNewerReleaseIsOfferedOverAnInstalledTwoDigitSegment() {
        val version = LotteAppVersion(AppVer(appVerNm = "5.3.0"), appVersionName = "5.2.10", updateLaterVersionName = "")
        assertTrue(version.needsUpdate())
    }
}
