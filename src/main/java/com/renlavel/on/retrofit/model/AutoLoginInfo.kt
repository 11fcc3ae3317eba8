package com.renlavel.on.retrofit.model

/**
 * Result of the SSO and native auto-login calls: whether auto-login is on, the tokens (access,
 * SSO, auto-login) and their start date, the member numbers and session id, and the outcome flags.
 * Names follow the server's keys.
 */
data class AutoLoginInfo(
    var autoYn: String? = null,
    var fo_succ: String? = null,
    var fo_dormancy: String? = null,
    var on_sid: String? = null,
    var fo_ac_tkn: String? = null,
    var fo_sso_tkn: String? = null,
    var fo_at_tkn: String? = null,
    var fo_at_st_dt: String? = null,
    var fo_at_yn: String? = null,
    var fo_at_mb_csf_cd: String? = null,
    var fo_at_mno: String? = null,
    var fo_mno: String? = null,
    var fo_ltmb_onl_cno: String? = null,
    var fo_ltmb_cno: String? = null,
    var fo_fs_sno: String? = null,
    var fo_mt_sno: String? = null,
    var fo_pr_sno: String? = null,
)
