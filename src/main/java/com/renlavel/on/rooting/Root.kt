package com.renlavel.on.rooting

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import java.io.File

class Root {

    companion object {
        private val LOG_TAG: String = Root::class.java.name
        val ROOT_PATH: String = StringBuilder("").append(Environment.getExternalStorageDirectory()).toString()

        // 루팅된 단말기에서 주로 확인되는 Path 리스트
        val ROOTING_PATH = arrayOf(
            "/system/xbin/su",
            "/system/bin/su",
            "/system/bin/.user/.su",
            "/dev/com.noshufou.android.su",
            "/data/data/com.tegrak.lagfix",
            "/data/data/eu.chainfire.supersu",
            "/data/data/com.noshufou.android.su",
            "/data/data/com.jrummy.root.browserfree",
            "/system/app/SuperUser.apk",
            "/data/app/com.tegrak.lagfix.apk",
            "/data/app/eu.chainfire.supersu.apk",
            "/data/app/com.noshufou.android.su.apk",
            "/data/app/com.jrummy.root.browserfree.apk"
        )

        // 루팅 App의 이름 리스트
        val ROOTING_APP_NAME = arrayOf(
            "su",
            "busybox",
            "tegrak"
        )


        // 루팅 App의 PackageName 리스트
        val ROOTING_APP = arrayOf(
            "com.tegrak.lagfix",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.jrummy.root.browserfree",
            "com.jrummy.busybox.installer",
            "me.blog.markan.UnRooting",
            "com.formyhm.hideroot"
        )
    }

    fun isDeviceRooted(activity: Activity) : Boolean {

        // Checks run in this order and stop at the first hit. The package scan runs first, so the
        // tag, file and shell checks run only when no listed package is installed.
        // checkRootAppExist2 is not part of this chain.
        if (checkRootAppExist1(activity)) {
            return true
        } else if (checkRootMethod1()) {
            return true
        } else if (checkRootMethod2()) {
            return true
        } else if (checkRootMethod3()) {
            return true
        }

        return false
    }


    /**
     * PackageName를 이용하여 설치된 Android App의 리스트를 불러와서 루팅 App 설치 유무 확인
     *      약점) App의 List를 불러와야 하기 때문에 속도가 느림
     *      강점) PackageName을 변경하지 않는 이상 패턴 비교를 통해 루팅 확인 가능
     */
    fun checkRootAppExist1(activity: Activity):Boolean {
        val packageManager: PackageManager = activity.packageManager
        val packages: List<ApplicationInfo> = packageManager.getInstalledApplications(
            PackageManager.GET_META_DATA)
        var i = 0
        for (packageInfo: ApplicationInfo in packages) {
            i = 0
            while (i < ROOTING_APP.size) {
                // With ignoreCase true, compareTo returns 0 only on a whole-name match that
                // ignores case, so a package that merely contains a listed name does not count.
                if (packageInfo.packageName.compareTo(ROOTING_APP[i], true) == 0) return true
                i++
            }
        }

        return false
    }

    /**
     * Application Name을 이용하여 설치된 Android App의 리스트를 불러와서 루팅 App 설치 유무 확인
     *      약점) App의 List를 불러와야 하기 때문에 속도가 느림
     */
    fun checkRootAppExist2(activity: Activity):Boolean {
        val packageManager: PackageManager = activity.packageManager
        val packages: List<ApplicationInfo> = packageManager.getInstalledApplications(
            PackageManager.GET_META_DATA)
        var i = 0
        for (packageInfo: ApplicationInfo in packages) {
            i = 0
            while (i < ROOTING_APP_NAME.size) {
                // This compares the whole display label, not the package name, so any app labelled
                // "su", "busybox" or "tegrak" in any case matches.
                if (packageInfo.loadLabel(packageManager).toString().compareTo(ROOTING_APP_NAME[i], true) == 0) return true
                i++
            }
        }

        return false
    }

    /**
     * Build Tag 확인
     *      test-keys : 테스트를 위해 빌드를 만들 경우 해당 값으로 설정된다.
     *      release-keys : 일반적으로 배포되는 빌드
     */
    fun checkRootMethod1():Boolean {
        var buildTags: String? = null
        buildTags = Build.TAGS
        // Only a tag string containing "test-keys" counts; a null TAGS yields false.
        return buildTags != null && buildTags.contains("test-keys")
    }


    /**
     *  Super User(SU) 명령 확인
     *  아래의 디렉토리(외부 저장소 경로 포함)에서 su 관련 파일이 발견되면 루팅된 것으로 판단한다.
     */
    fun checkRootMethod2(): Boolean {
        // Any exception, such as a SecurityException from exists(), ends the loop and reports
        // false, so the remaining paths go unchecked.
        try {
            var i = 0
            while (i < ROOTING_PATH.size) {
                val file = File(ROOTING_PATH[i])
                if (file.exists()) return true
                // Each path is also tried under the external storage directory, e.g. ROOT_PATH +
                // "/system/xbin/su".
                val rootedFile = File(ROOT_PATH + ROOTING_PATH[i])
                if (rootedFile.exists()) return true
                i++
            }
        } catch (e: Exception) {
        }

        return false
    }

    /**
     * Execute Shell 명령어 확인
     *      su라는 명령을 shell로 수행될 수 있는지의 여부 확인
     */
    fun checkRootMethod3():Boolean {

        // The device counts as rooted whenever executeCommand returns anything non-null.
        return ExecShell().executeCommand(ExecShell.SHELL_CMD.check_su_binary) != null
    }
}
