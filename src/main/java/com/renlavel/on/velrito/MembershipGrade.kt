/*
 * Pairs each grade with its label text, a drawable resource and a color resource, so one enum
 * value carries everything needed to draw that grade.
 */
package com.renlavel.on.velrito

import com.renlavel.on.R

enum class MembershipGrade(
    val grade: String,
    val gradeImgResId: Int,
    val gradeColorResId: Int,
) {
    /**
     * SHOW_BENEFIT and SIGN_UP share one drawable and the ACE color, so the two differ only in
     * their label text.
     */
    SHOW_BENEFIT("혜택보기", R.drawable.slice_sub_grade, R.color.my_lotte_grade_ace_color),
    SIGN_UP("회원가입", R.drawable.slice_sub_grade, R.color.my_lotte_grade_ace_color),
    ACE("ACE", R.drawable.slice_sub_ace, R.color.my_lotte_grade_ace_color),
    GOLD("GOLD", R.drawable.slice_sub_gold, R.color.my_lotte_grade_gold_color),
    VIP("VIP", R.drawable.slice_sub_vip, R.color.my_lotte_grade_vip_color),
    MVG("MVG", R.drawable.slice_sub_mvg, R.color.my_lotte_grade_mvg_color)
}
