/*
 * Turns a MallList response into a flat list of dialog row objects, in the order of the gather
 * entries and their target sets. Each entry's dcornId picks which row type is built; entries with
 * any other id add nothing, and a null gather list gives an empty result. The find helpers scan
 * one set's dtgtJsn entries by dtgtDvsCd ("IMG" or "TXT") and read fields from a match, so the
 * order of entries in the payload decides which value a row gets.
 */
package app.dialog

import com.renlavel.on.main.dialog.MainMallItem
import com.renlavel.on.main.dialog.MainTitleItem
import com.renlavel.on.main.dialog.OtherAppItem
import com.renlavel.on.main.dialog.SubMallItem
import com.renlavel.on.retrofit.model.Preload.MallList
import com.renlavel.on.retrofit.model.Preload.MallList.MallGatherDetail.DpLnkDpTgtSet

object MainDialogItemMapper {

    fun buildDialogItems(data: MallList): List<Any> {
        val dialogItems = mutableListOf<Any>()

        data.mallGatherDetailList?.forEach { element ->
            val set = element.dpLnkDpTgtSetList
            when (element.dcornId) {
                "fc_act_wing_main_2" -> {
                    set?.forEach { el ->
                        val txt = findFirstTextContent(el.dtgtJsn) ?: ""
                        val desc = findFirstImageDetail(el.dtgtJsn)?.rmksCnts ?: ""
                        val img = findImageUrl(el.dtgtJsn)
                        val link = findFirstImageDetail(el.dtgtJsn)?.lnkUrl
                        val bgColor = findImageBgColor(el.dtgtJsn) ?: ""
                        val txtColor = findTextColor(el.dtgtJsn) ?: ""
                        dialogItems.add(MainMallItem(txt, desc, img, link, bgColor, txtColor))
                    }
                }

                "fc_act_wing_sub_two_2" -> {
                    set?.forEach { el ->
                        val txt = findFirstTextContent(el.dtgtJsn) ?: ""
                        val desc = findFirstImageDetail(el.dtgtJsn)?.rmksCnts ?: ""
                        val img = findImageUrl(el.dtgtJsn)
                        // Unlike the main row, the sub row's link falls back to "" rather than
                        // null.
                        val link = findFirstImageDetail(el.dtgtJsn)?.lnkUrl ?: ""
                        val oputTgtCd = findFirstImageDetail(el.dtgtJsn)?.oputTgtCd
                        dialogItems.add(SubMallItem(txt, desc, img, link, oputTgtCd))
                    }
                }

                "fc_act_wing_sub_one_2" -> {
                    set?.forEach { el ->
                        val txtCnts = findTextWithoutLink(el.dtgtJsn) ?: ""
                        val image = findImageUrl(el.dtgtJsn)
                        // The TXT entry whose text equals the literal key carries the value in its
                        // lnkUrl, so each key is looked up separately.
                        val adndPackageNm = findLinkUrlForText(el.dtgtJsn, "andPkgNm") ?: ""
                        val andSchm = findLinkUrlForText(el.dtgtJsn, "andSchm") ?: ""
                        val andStrUrl = findLinkUrlForText(el.dtgtJsn, "andStrUrl") ?: ""
                        dialogItems.add(OtherAppItem(txtCnts, image, adndPackageNm, andSchm, andStrUrl))
                    }
                }

                "fc_act_tit_one_2" -> {
                    // Reads the text of the first entry of the first set whatever its dtgtDvsCd; a
                    // title row is added even when nothing is found, with "" as its title.
                    val title = set?.getOrNull(0)?.dtgtJsn?.getOrNull(0)?.txtCnts ?: ""
                    dialogItems.add(MainTitleItem(title))
                }
            }
        }

        return dialogItems
    }

    /**
     * Returns the first IMG entry, or null when the list is null or has none.
     */
    fun findFirstImageDetail(list: List<DpLnkDpTgtSet.DtgtJsn>?): DpLnkDpTgtSet.DtgtJsn? {
        return list?.firstOrNull { it.dtgtDvsCd == "IMG" }
    }

    /**
     * 이미지 URL을 추출하는 유틸 함수
     */
    fun findImageUrl(list: List<DpLnkDpTgtSet.DtgtJsn>?): String {
        // Prefers the second IMG entry: for IMG a, TXT, IMG b it returns b's URL; with only IMG a
        // it falls back to a; with no IMG entry it returns "".
        val imgFullUrl = list?.filter {
            it.dtgtDvsCd == "IMG"
        }?.getOrNull(1)?.imgFullUrl
        if (imgFullUrl != null) {
            return imgFullUrl
        }
        // Also reached when the second IMG entry exists but its imgFullUrl is null.
        return findFirstImageDetail(list)?.imgFullUrl ?: ""
    }

    /**
     * 이미지 배경색 추출하는 유틸 함수
     */
    fun findImageBgColor(list: List<DpLnkDpTgtSet.DtgtJsn>?): String? {
        // Same first-IMG match as findFirstImageDetail, so the colour and description come from
        // the same entry.
        return list?.firstOrNull { it.dtgtDvsCd == "IMG" }?.bgClrVal
    }

    /**
     * 텍스트 추출하는 유틸 함수
     */
    fun findFirstTextContent(list: List<DpLnkDpTgtSet.DtgtJsn>?): String? {
        return list?.firstOrNull { it.dtgtDvsCd == "TXT" }?.txtCnts
    }

    /**
     * [dtgtDvsCd] "TXT" 중 텍스트가 [value]인 항목의 링크 URL 추출하는 유틸 함수
     */
    fun findLinkUrlForText(list: List<DpLnkDpTgtSet.DtgtJsn>?, value: String): String? {
        val element = list?.firstOrNull {
            // Only an exact match counts, so "andSchm" does not match "andSchm ".
            it.dtgtDvsCd == "TXT" && it.txtCnts == value
        }
        return element?.lnkUrl
    }

    /**
     * 텍스트 중 링크URL이 없는 텍스트 값 추출 하는 유틸 함수
     */
    fun findTextWithoutLink(list: List<DpLnkDpTgtSet.DtgtJsn>?): String? {
        val element = list?.firstOrNull {
            // isNullOrEmpty treats an empty link string the same as no link.
            it.dtgtDvsCd == "TXT" && it.lnkUrl.isNullOrEmpty()
        }
        return element?.txtCnts
    }

    /**
     * 텍스트 색상 추출하는 유틸 함수
     */
    fun findTextColor(list: List<DpLnkDpTgtSet.DtgtJsn>?): String? {
        // Reads the colour from the first TXT entry, the same one findFirstTextContent reads.
        return list?.firstOrNull { it.dtgtDvsCd == "TXT" }?.txtClrVal
    }
}
