/*
 * Login and adult-certification states of a member, with an entries list built once from values().
 */
package app.di2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MemberLoginState {
    // 비회원 상태
    MEMBER_IS_NOT_LOGIN,

    // 이메일 회원 로그인
    MEMBER_AUTH_WITH_EMAIL,

    // SNS 회원 로그인
    MEMBER_AUTH_WITH_SNS,

    MEMBER_TO_BE_CERTIFIED_AS_ADULT,

    MEMBER_UNDER_19,

    MEMBER_UNDER_19_AND_OVER_15,
    MEMBER_NEED_TO_CERTIFY_ADULT,
    MEMBER_UNKNOWN;
    /**
     * Built once when the class loads, so getEntries returns the same list on every call.
     */
    private static final EnumEntries<MemberLoginState> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MemberLoginState> getEntries() {
        return entries;
    }
}
