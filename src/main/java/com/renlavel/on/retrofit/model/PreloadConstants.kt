/*
 * Defines the relative directory layout, file names, string identifiers and state codes for
 * preloaded content. Coach-mark and download files sit in separate subdirectories under one shared
 * preload root. The helper functions resolve those paths against the app's internal filesDir.
 */
package com.renlavel.on.retrofit.model

import android.content.Context
import java.io.File

object PreloadConstants {
    const val DIR = "preload"
    object COACH {
        /**
         * Qualified because a bare DIR here would refer to this object's own constant.
         */
        const val DIR = "${PreloadConstants.DIR}/coach"
        const val DVS_CODE_IMAGE = "IMG"
        const val DVS_CODE_LOTTIE = "TXT"

        const val IMAGE = "coach_image"
        const val LOTTIE = "coach_json"

        /**
         * DIR here means COACH.DIR, giving preload/coach/coach_image.
         */
        const val IMAGE_FILE_PATH = "${DIR}/${IMAGE}"
        const val LOTTIE_FILE_PATH = "${DIR}/${LOTTIE}"

        /**
         * Only builds a File object; nothing is created or checked on disk.
         */
        fun coachMarkImageFile(context: Context) = File(context.filesDir, IMAGE_FILE_PATH)
        fun coachMarkLottieFile(context: Context) = File(context.filesDir, LOTTIE_FILE_PATH)
    }

    object DOWNLOADFILE {
        const val DIR = "${PreloadConstants.DIR}/downloadfile"

        const val PULL_REFRESH_IMAGE = "pull_refresh_image"
        const val LOADING_LOTTIE = "loading_json"
        const val EXIT_AD_IMAGE = "exit_ad_image"

        /**
         * Each resolves to preload/downloadfile/<name>, for example
         * preload/downloadfile/exit_ad_image.
         */
        const val PULL_REFRESH_IMAGE_FILE_PATH = "${DIR}/${PULL_REFRESH_IMAGE}"
        const val LOADING_LOTTIE_FILE_PATH = "${DIR}/${LOADING_LOTTIE}"
        const val EXIT_AD_IMAGE_FILE_PATH = "${DIR}/${EXIT_AD_IMAGE}"

        fun loadingLottieFile(context: Context) = File(context.filesDir, LOADING_LOTTIE_FILE_PATH)
        fun pullRefreshImageFile(context: Context) = File(context.filesDir, PULL_REFRESH_IMAGE_FILE_PATH)
        fun exitAdImageFile(context: Context) = File(context.filesDir, EXIT_AD_IMAGE_FILE_PATH)
    }

    object ID {
        const val TAB_LOTTEON = "tab_lotteon"
        const val CATEGORY_URL = "category_url"
        const val FEATURE_FLAG = "feature_flag"
        const val BRAND_SHOP = "brand_shop"
        const val APP_COACH_MARK = "appCoachMark"
        const val MAIN_GROUP = "lton_main_groups"
        const val FOOTER = "footer"
        const val MALL_LIST = "mall_list"
        const val PD_MESSAGE_LIST = "pd_message_list"

        const val PRELOAD_DOWNLOAD_FILE = "PreloadDownloadFile"
        const val PRELOAD_DOWNLOAD_FILE_PATH = "PreloadDownloadFilePath"
        const val PRELOAD_DOWNLOAD_CONFIG_URL = "PreloadDownloadConfigUrl"

        const val ALL = "all"
    }

    /**
     * Distinct integer codes 0 to 3 for preload progress.
     */
    object STATE {
        const val PRELOAD_STATE_INIT = 0
        const val PRELOAD_STATE_START_SPLASH = 1
        const val PRELOAD_STATE_COMPLETE = 2
        const val PRELOAD_STATE_DEEP_LINK = 3
    }
}
