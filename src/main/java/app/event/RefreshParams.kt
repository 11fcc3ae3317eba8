package app.event

/**
 * Only sub-mall, mall codes and full URL may be missing.
 */
data class RefreshParams(
    val shopNo: String,
    val lnkDshopNo: String,
    val pdDpStdCd: String,
    val dshopOputTypCd: String,
    val subMallNo: String?,
    val mallCd: String?,
    val mnMallCd: String?,
    val generatedFullUrl: String?,  // nullable, 없는 경우 null 그대로 유지
    val headerOffset: Int
)
