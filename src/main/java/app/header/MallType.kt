package app.header

/**
 * mallType에 따른 layout 형식 구분
 * @param mallCd String : 몰구분코드(API 정보)
 * @param mallNo String : 몰 번호(API 정보)
 * @param mallNm String : 몰 이름(API 정보)
 * @param mallPid String : 몰 PID 목록
 * @param mallId String : 몰 검색바 아이콘 id
 * @param BackgroundLottieId String : 몰별 배경 롯티
 * @param EventLottieId String : 몰별 이벤트 롯티
 * @param LogoLottieId String : 몰별 로고 롯티
 */
enum class MallType(val mallCd: String, val mallNo: String, val mallNm: String, val mallPid: String = "", val mallId: String ="",
                    val BackgroundLottieId: String = "", val EventLottieId: String = "", val LogoLottieId: String = "") {
    /**
     * mallPid packs four numbers into one comma-separated string. Entries that stop early keep ""
     * for every remaining field, so EL_LOTTE_PREMIUM and LOTTE_TOY have no lottie ids.
     */
    LOTTE_ON("LTON", "1", "하늘마켓", "9,10,11,27", "search_bar_lton", "hd_on_motion", "event_hd_on_motion", "logo_hd_on_motion"),
    EL_LOTTE("ELLT", "2", "구름스토어", "12,13,14,28", "search_bar_ellt", "hd_dp_motion"),
    EL_LOTTE_PREMIUM("ELLT_PRMM_MALL", "3", "달빛갤러리", "15,16,17,29", "search_bar_ellt_prmm"),
    LOTTE_MART("LTMT", "4", "바다장터", "18,19,20,30", "search_bar_ltmt", "hd_mt_motion"),
    LOTTE_TOY("TOYS", "9", "놀이동산샵", "24,25,26,32", "search_bar_toys"),
    /**
     * The only entry with no PID list or search bar id. Every field after mallNm is left at its
     * default.
     */
    TEMP_MORE("TEMP", "99", "기타")
}
