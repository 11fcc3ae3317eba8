/*
 * Extension functions on the Preload response types that drive the startup checks and build the
 * rows to cache. checkAppVersion and checkNotice each return true after starting an update dialog
 * or a notice page, and false when nothing was launched. The other functions turn mall mid images
 * and common data into entities and choose the lowest-ranked display set.
 */
package com.renlavel.on.retrofit.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.renlavel.on.mover.Mover
import com.renlavel.on.room.AppMidImageEntity
import com.renlavel.on.room.PreloadEntity
import com.renlavel.on.splash.LotteAppVersion
import com.renlavel.on.ui.dialog.UpdateDialogActivity
import app.di2.ConfigPrefStore
import link.LinkType
import app.util.fromJsonSafely
import util.orZero
import app.util.toStringOrEmpty as toJsonString

/**
 * 버전 정보 확인
 */
internal fun Preload.AppVerInfo.checkAppVersion(context: Context, configValue: ConfigPrefStore): Boolean {
    val server = LotteAppVersion(appVer, "13.2.4", configValue.appVersion)

    if (server.needsUpdate()) {
        configValue.isFlagged = true
        Intent(context, UpdateDialogActivity::class.java).apply {
            putExtra("EXTRA_APP_UPDATE", server.buildAppUpdate())
            context.startActivity(this)
        }
        return true
    }

    return false
}

/**
 * 공지 확인
 */
internal fun Preload.AppNotice.checkNotice(context: Context): Boolean {
    // A null noticeChk counts as false, so no notice is shown.
    if (noticeChk == true) {
        val link = lotteOnAnd ?: "https://www.shop.example"
        val params = Mover.Params(context, LinkType.WEBVIEW)
        params.setWebUrl(link)
        params.setNoActivityAnimation(true)

        // The calling activity is finished after the landing opens, so the notice page takes its
        // place.
        Mover.openLanding(params)
        (context as? Activity)?.finish()
        return true
    }

    return false
}

/**
 * 해당 몰의 중단위(mid) 이미지 정보를 AppMidImageEntity 목록으로 변환합니다.
 */
internal fun Preload.Mall.extractAppMidImageEntityList() =
    appMidImage.fromJsonSafely(Preload.AppMidImage::class.java)?.let { image ->
        image.dpLnkDpTgtSetList?.filter {
            // Sets are kept only when the first dtgtJsn entry has a non-empty imgFileId, so each
            // entity id comes from that image, and later entries are ignored.
            !it.dtgtJsn?.firstOrNull()?.imgFileId.isNullOrEmpty()
        }?.map { set ->
            val blob = set.dtgtJsn?.firstOrNull()
            // analysisJson comes from the whole image, so every entity of one mall shares it.
            AppMidImageEntity(
                id = blob?.imgFileId ?: "",
                imgFullUrl = blob?.imgFullUrl ?: "",
                startDate = set.dpStrtDttm ?: "",
                endDate = set.dpEndDttm ?: "",
                priority = set.prirRnkg.orZero(),
                adMdulNo = set.adMdulNo ?: "",
                analysisJson = image.moduleAnalysisJsonData.toJsonString(),
                contentAnalysisJson = blob?.moduleContentAnalysisJsonData.toJsonString()
            )
        }
    } ?: emptyList()

/**
 * 현재 프리로드 작업으로 가져온 데이터를 DB에 저장하는 EntityList로 변환합니다.
 */
internal fun Preload.Common.extractPreloadEntityList(): List<PreloadEntity> = arrayListOf<PreloadEntity>().apply {
    // Each fixed key stores one field as a JSON string.
    add(PreloadEntity("footer", footerList.toJsonString()))
    add(PreloadEntity("mall_list", mallList.toJsonString()))
    add(PreloadEntity("tab_lotteon", tabDataLotteOn.toJsonString()))
    add(PreloadEntity("lton_main_groups", ltonMainGroups.toJsonString()))
    add(PreloadEntity("pd_message_list", pdMsgList.toJsonString()))
    add(PreloadEntity("category_url", ltonCategoryLayer.toJsonString()))
    add(PreloadEntity("brand_shop", ltonBrandShop.toJsonString()))
    add(PreloadEntity("feature_flag", featureFlag.toJsonString()))
}

/**
 * compareBy sorts a null prirRnkg before any number, and the stable sort keeps list order among
 * equal ranks. For ranks [null, 1], the null-ranked set is returned; a null or empty list gives
 * null.
 */
internal fun Preload.PreloadModule.getPrirRnkgFirstItem(): Preload.PreloadModule.DpLnkDpTgtSet? {
    return dpLnkDpTgtSetList?.
    sortedWith(compareBy { it.prirRnkg })?.
    firstOrNull()
}
