/*
 * Defines the fixed set of malls a header can represent, each with its code, number, display name
 * and optional search-bar and Lottie animation ids.
 */
package com.renlavel.on.main.header

class HeaderDecorateFactory {
    enum class HeaderType(
        val mallCd: String,
        val mallNo: String,
        val mallNm: String,
        val mallPid: String = "",
        val mallId: String = "",
        val BackgroundLottieId: String = "",
        val EventLottieId: String = "",
        val LogoLottieId: String = ""
    ) {
        /**
         * Arguments are positional in constructor order, and only LOTTE_ON fills all eight. The
         * other entries leave the event and logo Lottie ids empty, and LOTTE_SUPER_PREMIUM and
         * TEMP_MORE leave every optional field empty.
         */
        LOTTE_ON("LTON", "1", "롯데ON", "9,10,11,27","search_bar_lton","hd_on_motion","event_hd_on_motion", "logo_hd_on_motion"),
        EL_LOTTE("ELLT", "2", "롯데백화점몰", "12,13,14,28","search_bar_ellt","hd_dp_motion"),
        EL_LOTTE_PREMIUM("ELLT_PRMM_MALL", "3", "엘롯데프리미엄몰", "15,16,17,29","search_bar_ellt_prmm"),
        LOTTE_MART("LTMT", "4", "롯데마트", "18,19,20,30","search_bar_ltmt","hd_mt_motion"),
        LOTTE_SUPER("LTFS", "5", "롯데슈퍼", "33,34,35,36","search_bar_ltfs","hd_fr_motion"),
        LOTTE_SUPER_PREMIUM("LTFS_PRMM_MRK", "6", "슈퍼프리미엄마켓"),
        LOTTE_LOHBS("LOHB", "7", "롭스", "21,22,23,31","search_bar_lohb","hd_lb_motion"),
        LOTTE_TOY("TOYS", "9", "토이저러스", "24,25,26,32","search_bar_toys"),
        TEMP_MORE("TEMP","99","기타"),
    }
}
