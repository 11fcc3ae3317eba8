/*
 * Three social types, each fixed to an int code that getSocialType returns: 1000, 1001 and 2001.
 * Their ordinals are 0, 1 and 2, never equal to a code.
 */
package app.social;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SocialType {

    SOCIAL_TYPE_KAKAO(1000),

    SOCIAL_TYPE_NAVER(1001),

    SOCIAL_TYPE_NAVER_EKCY(2001);

    private static final EnumEntries<SocialType> entries = EnumEntriesKt.enumEntries(values());

    private final int socialType;

    public static EnumEntries<SocialType> getEntries() {
        return entries;
    }

    private SocialType(int i) {
        this.socialType = i;
    }

    public final int getSocialType() {
        return socialType;
    }
}
