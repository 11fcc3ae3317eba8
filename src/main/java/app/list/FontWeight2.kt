package app.list

import com.renlavel.R

/**
 * A weight of the app's text font, with the font resource that draws it (the Pretendard family)
 * and its numeric weight (400 regular .. 700 bold).
 */
enum class FontWeight2(val fontRes: Int, val weight: Int) {
    Regular(R.font.pretendard, 400),
    Medium(R.font.pretendard, 500),
    SemiBold(R.font.pretendard, 600),
    Bold(R.font.pretendard, 700)
}
