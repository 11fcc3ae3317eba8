/*
 * Holds the app's fixed colour palette as Compose Color values built from 32-bit ARGB hex, where
 * the top byte is alpha: 0xFF is opaque and 0x00 is invisible. Numbered private entries hold the
 * values. Public properties expose a chosen subset through getters, a few named stamp-screen
 * colours are declared directly, and three functions map a mall number string to an entry. Many
 * entries repeat a value under another number, so editing one entry leaves its twins unchanged. As
 * a Kotlin object, everything is initialized once, on first access, and is read-only afterwards.
 */
package app.util

import androidx.compose.ui.graphics.Color

object AppColors {
    /**
     * Color.White is the same opaque white that entries 69 and 182 spell out in hex.
     */
    private val _paletteColor1 = Color.White
    /**
     * Alpha byte 0x00 makes this fully transparent; entry 145 holds the identical value.
     */
    private val _paletteColor2 = Color(0x00000000)
    private val _paletteColor3 = Color(0xFFD81B60)
    /**
     * Opaque black; entries 11, 103, 114, 142 and 183 hold the identical value.
     */
    private val _paletteColor4 = Color(0xFF111111)
    private val _paletteColor5 = Color.White
    /**
     * Entries 12 to 25 are black with only the alpha byte varying, in no sorted order: 0x08 here
     * is 8/255, about 3% opacity, and 0x1A at entry 18 is 26/255, about 10%.
     */
    private val _paletteColor6 = Color(0xFFF02C11)
    private val _paletteColor7 = Color(0xFF009938)
    private val _paletteColor8 = Color(0xFF111111)
    private val _paletteColor9 = Color(0xFF9F0000)
    private val _paletteColor10 = Color(0xFF000000)
    private val _paletteColor11 = Color(0xFF000000)
    private val _paletteColor12 = Color(0x08000000)
    private val _paletteColor13 = Color(0x0A000000)
    /**
     * 0x66 is 102/255, which is 40% black; entry 90 repeats it.
     */
    private val _paletteColor14 = Color(0x66000000)
    private val _paletteColor15 = Color(0x33000000)
    private val _paletteColor16 = Color(0x1F000000)
    private val _paletteColor17 = Color(0x26000000)
    private val _paletteColor18 = Color(0x1A000000)
    /**
     * 0xDE is 222/255, about 87%, the most opaque value of this black run.
     */
    private val _paletteColor19 = Color(0x4D000000)
    private val _paletteColor20 = Color(0x59000000)
    /**
     * Opaque RGB EF2A23, repeated by entries 85, 101, 108, 112 and 141; entries 29 and 30 reuse
     * the same RGB at lower alpha.
     */
    private val _paletteColor21 = Color(0xB2000000)
    private val _paletteColor22 = Color(0x99000000)
    /**
     * Alpha 0xF2 is 242/255, about 95% opacity.
     */
    private val _paletteColor23 = Color(0xA6000000)
    /**
     * Alpha 0xCC is 204/255, exactly 80% opacity.
     */
    private val _paletteColor24 = Color(0xCC000000)
    private val _paletteColor25 = Color(0xDE000000)
    private val _paletteColor26 = Color(0xFF2C2F35)
    /**
     * Same value as entry 113.
     */
    private val _paletteColor27 = Color(0xFFEF2A23)
    private val _paletteColor28 = Color(0xFFE30613)
    /**
     * Opaque greys from here to 68 are not sorted by lightness, and several repeat: 0xFF666666
     * appears at 47, 49, 122, 124 and 179, and 0xFFF2F2F2 at 43 and 53.
     */
    private val _paletteColor29 = Color(0xF2EF2A23)
    private val _paletteColor30 = Color(0xCCEF2A23)
    private val _paletteColor31 = Color(0xFFDB2222)
    private val _paletteColor32 = Color(0xFFF04B45)
    private val _paletteColor33 = Color(0xFF21283C)
    private val _paletteColor34 = Color(0xFF4185ED)
    private val _paletteColor35 = Color(0xFF222222)
    private val _paletteColor36 = Color(0xFF333333)
    private val _paletteColor37 = Color(0xFF555555)
    private val _paletteColor38 = Color(0xFF757575)
    private val _paletteColor39 = Color(0xFF999999)
    private val _paletteColor40 = Color(0xFFBFBFBF)
    private val _paletteColor41 = Color(0xFF7B8085)
    private val _paletteColor42 = Color(0xFFF5F7F9)
    private val _paletteColor43 = Color(0xFFF2F2F2)
    private val _paletteColor44 = Color(0xFFFAFAFA)
    private val _paletteColor45 = Color(0xFFE2E2E2)
    private val _paletteColor46 = Color(0xFF888888)
    private val _paletteColor47 = Color(0xFF666666)
    /**
     * The grey of entry 40 (BFBFBF) at alpha 0xF2, about 95% opaque.
     */
    private val _paletteColor48 = Color(0xFF979797)
    private val _paletteColor49 = Color(0xFF666666)
    private val _paletteColor50 = Color(0xFFEAEAEA)
    private val _paletteColor51 = Color(0xFF808080)
    private val _paletteColor52 = Color(0xFF9E9E9E)
    private val _paletteColor53 = Color(0xFFF2F2F2)
    private val _paletteColor54 = Color(0xF2BFBFBF)
    private val _paletteColor55 = Color(0xFFCCCCCC)
    private val _paletteColor56 = Color(0xFFDDDDDD)
    private val _paletteColor57 = Color(0xFFE5E5E5)
    private val _paletteColor58 = Color(0xFFEEEEEE)
    private val _paletteColor59 = Color(0xFFF5F5F5)
    private val _paletteColor60 = Color(0xFFF8F8F8)
    private val _paletteColor61 = Color(0xFF777777)
    private val _paletteColor62 = Color(0xFFEBEBEB)
    /**
     * Hex form of the same white as Color.White in entries 1 and 5.
     */
    private val _paletteColor63 = Color(0xFFF4F4F4)
    /**
     * Entries 70 to 79 are white with rising alpha. 0x00 here is invisible, 0x80 at entry 75 is
     * 128/255, about 50%, and 0xF0 at entry 79 is 240/255, about 94%.
     */
    private val _paletteColor64 = Color(0xFFF3F3F3)
    private val _paletteColor65 = Color(0xFFF9F9F9)
    private val _paletteColor66 = Color(0xFF7C7C7C)
    private val _paletteColor67 = Color(0xFFF7F7F7)
    private val _paletteColor68 = Color(0xFFBBBBBB)
    private val _paletteColor69 = Color(0xFFFFFFFF)
    private val _paletteColor70 = Color(0x00FFFFFF)
    private val _paletteColor71 = Color(0x1AFFFFFF)
    private val _paletteColor72 = Color(0x33FFFFFF)
    private val _paletteColor73 = Color(0x4DFFFFFF)
    private val _paletteColor74 = Color(0x59FFFFFF)
    private val _paletteColor75 = Color(0x80FFFFFF)
    private val _paletteColor76 = Color(0x99FFFFFF)
    private val _paletteColor77 = Color(0xB0FFFFFF)
    private val _paletteColor78 = Color(0xCCFFFFFF)
    private val _paletteColor79 = Color(0xF0FFFFFF)
    /**
     * 0x8C is 140/255, about 55% black.
     */
    private val _paletteColor80 = Color(0x8C000000)
    private val _paletteColor81 = Color(0xFFFF0000)
    private val _paletteColor82 = Color(0xFF773DBD)
    private val _paletteColor83 = Color(0xFFF37233)
    private val _paletteColor84 = Color(0xFFBD10E0)
    private val _paletteColor85 = Color(0xFFEF2A23)
    private val _paletteColor86 = Color(0xFF6F3D88)
    private val _paletteColor87 = Color(0xFF773BBC)
    private val _paletteColor88 = Color(0xFF009938)
    private val _paletteColor89 = Color(0xFF249637)
    private val _paletteColor90 = Color(0x66000000)
    private val _paletteColor91 = Color(0xFF773BBC)
    private val _paletteColor92 = Color(0xFF7D3000)
    private val _paletteColor93 = Color(0xFF424BA5)
    private val _paletteColor94 = Color(0xFFF43B21)
    private val _paletteColor95 = Color(0x80000000)
    private val _paletteColor96 = Color(0x4D000000)
    /**
     * Opaque black. getMallColor returns it for "2" and "3", and the other two mall functions
     * return it for "2".
     */
    private val _paletteColor97 = Color(0xFFEE4D47)
    /**
     * Same value as entries 6, 110 and 115; getMallColor returns this entry for "4".
     */
    private val _paletteColor98 = Color(0xFFE42910)
    private val _paletteColor99 = Color(0xFF7554FF)
    private val _paletteColor100 = Color(0xFF4A73EC)
    /**
     * Has no public getter, so outside this object it is reached only through getMallColor for
     * "9".
     */
    private val _paletteColor101 = Color(0xFFEF2A23)
    private val _paletteColor102 = Color(0xFFF1344D)
    private val _paletteColor103 = Color(0xFF000000)
    private val _paletteColor104 = Color(0xFFF02C11)
    private val _paletteColor105 = Color(0xFF009938)
    private val _paletteColor106 = Color(0xFFD99449)
    private val _paletteColor107 = Color(0xFF293A80)
    private val _paletteColor108 = Color(0xFFEF2A23)
    private val _paletteColor109 = Color(0xFFD9926C)
    private val _paletteColor110 = Color(0xFFF02C11)
    private val _paletteColor111 = Color(0xFF009938)
    private val _paletteColor112 = Color(0xFFEF2A23)
    private val _paletteColor113 = Color(0xFF21283C)
    private val _paletteColor114 = Color(0xFF000000)
    private val _paletteColor115 = Color(0xFFF02C11)
    private val _paletteColor116 = Color(0xFF009938)
    /**
     * The grey of entry 48 (979797) at alpha 0x38, which is 56/255, about 22%.
     */
    private val _paletteColor117 = Color(0xFFD99449)
    private val _paletteColor118 = Color(0xFF004DAF)
    private val _paletteColor119 = Color(0xFFD34D66)
    /**
     * Same grey as entry 57 and the same value as dialogBorderColor below.
     */
    private val _paletteColor120 = Color(0xFFE5E5E5)
    private val _paletteColor121 = Color(0x08000000)
    private val _paletteColor122 = Color(0xFF666666)
    private val _paletteColor123 = Color(0x38979797)
    private val _paletteColor124 = Color(0xFF666666)
    private val _paletteColor125 = Color(0xFF39AE5F)
    private val _paletteColor126 = Color(0xFFF7AC4B)
    private val _paletteColor127 = Color(0xFF9640F2)
    private val _paletteColor128 = Color(0xFFF42C3A)
    private val _paletteColor129 = Color(0xFFE9443B)
    private val _paletteColor130 = Color(0xFF303030)
    private val _paletteColor131 = Color(0xFFF55E5F)
    private val _paletteColor132 = Color(0xFF00AD79)
    private val _paletteColor133 = Color(0xFF2C443D)
    private val _paletteColor134 = Color(0xFF09A073)
    private val _paletteColor135 = Color(0xFFD44211)
    private val _paletteColor136 = Color(0xFF925C07)
    private val _paletteColor137 = Color(0xFFF41F1F)
    private val _paletteColor138 = Color(0xFFE9443B)
    private val _paletteColor139 = Color(0xFFEFEFEF)
    /**
     * Alpha 0x19 is 25/255, about 10%, over RGB 3556B6.
     */
    private val _paletteColor140 = Color(0x80000000)
    private val _paletteColor141 = Color(0xFFEF2A23)
    private val _paletteColor142 = Color(0xFF000000)
    private val _paletteColor143 = Color(0xFF008932)
    private val _paletteColor144 = Color(0xFFBFBFBF)
    private val _paletteColor145 = Color(0x00000000)
    private val _paletteColor146 = Color(0x193556B6)
    private val _paletteColor147 = Color(0xFF5930B4)
    private val _paletteColor148 = Color(0xFFFF0000)
    private val _paletteColor149 = Color(0xFF34A143)
    private val _paletteColor150 = Color(0xFFF1344D)
    private val _paletteColor151 = Color(0xFFFFB2AF)
    private val _paletteColor152 = Color(0xFFFEF1F1)
    private val _paletteColor153 = Color(0xFFD9FC0E)
    private val _paletteColor154 = Color(0xFFDBDBDB)
    private val _paletteColor155 = Color(0xFFE50113)
    /**
     * Entries 162 and 163 both use alpha 0xCC, which is 80% opacity.
     */
    private val _paletteColor156 = Color(0xFF69C5FF)
    private val _paletteColor157 = Color(0xFF6F38FF)
    private val _paletteColor158 = Color(0xFFB497FF)
    private val _paletteColor159 = Color(0xFFF7F7F7)
    private val _paletteColor160 = Color(0xFFF2EDFE)
    private val _paletteColor161 = Color(0xFFE2F1FF)
    private val _paletteColor162 = Color(0xCC2EAEFC)
    private val _paletteColor163 = Color(0xCC8D69FF)
    private val _paletteColor164 = Color(0xFFFFFD87)
    /**
     * Entries 171 to 181 form a grey ramp from lightest F9F9F9 down to darkest 222222. Each
     * repeats an earlier value: 65, 64, 58, 56, 40, 68, 39, 38, 47, 36 and 35 in turn. Entries 182
     * and 183 follow with opaque white and black.
     */
    private val _paletteColor165 = Color(0xFFFF245F)
    private val _paletteColor166 = Color(0xFF8752FF)
    private val _paletteColor167 = Color(0xFF6E4AFF)
    private val _paletteColor168 = Color(0xFF009BFB)
    private val _paletteColor169 = Color(0xFFF1EFFC)
    private val _paletteColor170 = Color(0xFF553DBE)
    private val _paletteColor171 = Color(0xFFF9F9F9)
    private val _paletteColor172 = Color(0xFFF3F3F3)
    private val _paletteColor173 = Color(0xFFEEEEEE)
    private val _paletteColor174 = Color(0xFFDDDDDD)
    private val _paletteColor175 = Color(0xFFBFBFBF)
    private val _paletteColor176 = Color(0xFFBBBBBB)
    private val _paletteColor177 = Color(0xFF999999)
    /**
     * Entries 184 to 186 copy entries 182, 172 and 181 instead of using a literal. They rely on
     * declaration order, because the object's properties are initialized from top to bottom.
     */
    private val _paletteColor178 = Color(0xFF757575)
    private val _paletteColor179 = Color(0xFF666666)
    private val _paletteColor180 = Color(0xFF333333)
    private val _paletteColor181 = Color(0xFF222222)
    private val _paletteColor182 = Color(0xFFFFFFFF)
    private val _paletteColor183 = Color(0xFF000000)
    private val _paletteColor184 = _paletteColor182
    private val _paletteColor185 = _paletteColor172
    private val _paletteColor186 = _paletteColor181

    /**
     * Each public property below has a custom getter that reads a private entry. Because those
     * entries are vals fixed at initialization, every read returns the same Color. Of the numbered
     * entries, only those given such a getter can be read from outside AppColors, and they are not
     * listed in numeric order.
     */
    val paletteColor173: Color
        get() = _paletteColor173
    val paletteColor178: Color
        get() = _paletteColor178
    val paletteColor179: Color
        get() = _paletteColor179
    val paletteColor183: Color
        get() = _paletteColor183
    /**
     * paletteColor182, paletteColor69 and paletteColor1 all read opaque white.
     */
    val paletteColor182: Color
        get() = _paletteColor182
    val paletteColor89: Color
        get() = _paletteColor89
    val paletteColor64: Color
        get() = _paletteColor64
    val paletteColor65: Color
        get() = _paletteColor65
    val paletteColor67: Color
        get() = _paletteColor67
    val paletteColor68: Color
        get() = _paletteColor68
    val paletteColor56: Color
        get() = _paletteColor56
    val paletteColor58: Color
        get() = _paletteColor58
    val paletteColor59: Color
        get() = _paletteColor59
    val paletteColor61: Color
        get() = _paletteColor61
    val paletteColor158: Color
        get() = _paletteColor158
    val paletteColor170: Color
        get() = _paletteColor170
    val paletteColor169: Color
        get() = _paletteColor169
    val paletteColor161: Color
        get() = _paletteColor161
    val paletteColor159: Color
        get() = _paletteColor159
    val paletteColor160: Color
        get() = _paletteColor160
    val paletteColor167: Color
        get() = _paletteColor167
    val paletteColor156: Color
        get() = _paletteColor156
    val paletteColor166: Color
        get() = _paletteColor166
    val paletteColor168: Color
        get() = _paletteColor168
    val paletteColor165: Color
        get() = _paletteColor165
    val paletteColor157: Color
        get() = _paletteColor157
    /**
     * White at alpha 0x59, which is 89/255, about 35%.
     */
    val paletteColor74: Color
        get() = _paletteColor74
    val paletteColor164: Color
        get() = _paletteColor164

    // Colours of the stamp screens.
    /** Soft shadow under a dialog. */
    val shadowColor: Color = Color(0x1A000000)
    /** Thin outline of a dialog. */
    val dialogBorderColor: Color = Color(0xFFE5E5E5)
    /** Dimmed cover behind a tutorial. */
    val dimBackground: Color = Color(0x99000000)
    /** Background of the attendance screen. */
    val attendanceBackground: Color = Color(0xFFFFF4D6)
    /** Dark strip behind the notice board's white text. */
    val noticeBackground: Color = Color(0xFF222222)
    /** Highlighted words on the dark notice strip. */
    val highlight: Color = Color(0xFFFFD400)
    /** Light grey outline of a small button. */
    val border: Color = Color(0xFFDDDDDD)
    /**
     * The stamp-screen colours above are separate literals, not linked to the numbered entries,
     * though several hold equal values. shadowColor equals entry 18, dimBackground 22,
     * noticeBackground 35 and border 56, so editing one of those entries leaves the named colour
     * unchanged.
     */
    val paletteColor10: Color
        get() = _paletteColor10
    val paletteColor35: Color
        get() = _paletteColor35
    val paletteColor36: Color
        get() = _paletteColor36
    val paletteColor12: Color
        get() = _paletteColor12
    val paletteColor18: Color
        get() = _paletteColor18
    val paletteColor17: Color
        get() = _paletteColor17
    val paletteColor15: Color
        get() = _paletteColor15
    val paletteColor14: Color
        get() = _paletteColor14
    val paletteColor22: Color
        get() = _paletteColor22
    val paletteColor23: Color
        get() = _paletteColor23
    val paletteColor24: Color
        get() = _paletteColor24
    val paletteColor25: Color
        get() = _paletteColor25
    val paletteColor99: Color
        get() = _paletteColor99
    val paletteColor1: Color
        get() = _paletteColor1
    /**
     * Opaque FF0000, the same value as private entry 81.
     */
    val paletteColor148: Color
        get() = _paletteColor148
    val paletteColor136: Color
        get() = _paletteColor136
    val paletteColor137: Color
        get() = _paletteColor137
    val paletteColor34: Color
        get() = _paletteColor34
    val paletteColor38: Color
        get() = _paletteColor38
    val paletteColor39: Color
        get() = _paletteColor39
    val paletteColor40: Color
        get() = _paletteColor40
    val paletteColor43: Color
        get() = _paletteColor43
    /**
     * paletteColor49, paletteColor122 and paletteColor179 all expose 0xFF666666, and
     * getMallAccentColor returns entry 49 as well.
     */
    val paletteColor49: Color
        get() = _paletteColor49
    val paletteColor51: Color
        get() = _paletteColor51
    val paletteColor52: Color
        get() = _paletteColor52
    val paletteColor171: Color
        get() = _paletteColor171
    /**
     * paletteColor101, paletteColor112 and paletteColor27 all read 0xFFEF2A23. Entry 101 is also
     * what getMallColor returns for "1" and for unmatched input.
     */
    val paletteColor101: Color
        get() = _paletteColor101
    val paletteColor112: Color
        get() = _paletteColor112
    val paletteColor155: Color
        get() = _paletteColor155
    val paletteColor122: Color
        get() = _paletteColor122
    val paletteColor27: Color
        get() = _paletteColor27
    val paletteColor28: Color
        get() = _paletteColor28
    val paletteColor4: Color
        get() = _paletteColor4
    /**
     * Fully transparent, with alpha 0x00.
     */
    val paletteColor145: Color
        get() = _paletteColor145
    val paletteColor69: Color
        get() = _paletteColor69
    val paletteColor26: Color
        get() = _paletteColor26
    val paletteColor29: Color
        get() = _paletteColor29
    val paletteColor30: Color
        get() = _paletteColor30
    val paletteColor63: Color
        get() = _paletteColor63
    val paletteColor78: Color
        get() = _paletteColor78
    val paletteColor79: Color
        get() = _paletteColor79

    // Unknown mall numbers fall back to the color of mall "1".
    fun getMallColor(mallNo: String): Color {
        // Matching uses exact string equality, so an input such as "01" or " 1" falls to else. The
        // function yields four distinct values: EF2A23 for "1" and any unmatched string, black for
        // "2" and "3", F02C11 for "4", and 293A80 for "9".
        return when (mallNo) {
            "1" -> _paletteColor101
            "2" -> _paletteColor103
            "3" ->  _paletteColor103
            "4" ->  _paletteColor104
            "9" -> _paletteColor107
            else -> _paletteColor101
        }
    }

    /**
     * Exact string match: "2" gives opaque black, while "1" and every other string give
     * 0xFF666666, so "5" returns the same colour as "1".
     */
    fun getMallAccentColor(mallNo: String): Color {
        return when (mallNo) {
            "1" -> _paletteColor49
            "2" -> _paletteColor103
            else -> _paletteColor49
        }
    }

    /**
     * Entries 10 and 103 both hold 0xFF000000, so every branch, including else, returns opaque
     * black.
     */
    fun getMallBackgroundColor(mallNo: String): Color {
        return when (mallNo) {
            "1" -> _paletteColor10
            "2" -> _paletteColor103
            else -> _paletteColor10
        }
    }
}
