/*
 * Defines the JSON shape Gson fills for a category response: a nullable top-level result list of
 * Result entries, each of which may hold one nested Injected object. Every property is nullable
 * with a null default, so any key missing from the JSON stays null, and callers must null-check
 * each level before reading values.
 */
package com.renlavel.on.retrofit.converter.converters

import com.google.gson.annotations.SerializedName
import app.model.ModuleHolderEntity

/*
* 대카테고리 베스트 - 1depth
* */
data class DBCateBest01Response(

	@SerializedName("result") val result: List<Result>? = null


) : ModuleHolderEntity() {

	/**
	 * One category entry. Flags are kept as raw strings, and the count, priority, ranking and
	 * depth values are strings too, so they must be parsed before sorting or arithmetic. Only
	 * econObjectId is typed as Int, so a non-numeric value under that key makes Gson parsing fail.
	 */
	data class Result(

		@SerializedName("best_disp_yn") val bestDispYn: String? = null,
		@SerializedName("best_flag_disp_yn") val bestFlagDispYn: String? = null,
		@SerializedName("best_ranking_yn") val bestRankingYn: String? = null,
		@SerializedName("brand_ctrl_yn") val brandCtrlYn: String? = null,
		@SerializedName("correspondent_ctrl_yn") val correspondentCtrlYn: String? = null,
		@SerializedName("depth_no") val depthNo: String? = null,
		@SerializedName("disp_yn") val dispYn: String? = null,
		@SerializedName("display_category_desc") val displayCategoryDesc: String? = null,
		@SerializedName("display_category_id") val displayCategoryId: String? = null,
		@SerializedName("display_category_name") val displayCategoryName: String? = null,
		@SerializedName("econ_object_id") val econObjectId: Int? = null,
		@SerializedName("editdate") val editdate: String? = null,
		@SerializedName("grouping_name") val groupingName: String? = null,
		@SerializedName("icon_flag_disp_yn") val iconFlagDispYn: String? = null,
		@SerializedName("injected") val injected: Injected? = null,
		@SerializedName("item_count") val itemCount: String? = null,
		@SerializedName("leaf_yn") val leafYn: String? = null,
		@SerializedName("mall_cd") val mallCd: String? = null,
		@SerializedName("mall_cd_no") val mallCdNo: String? = null,
		@SerializedName("mo_display_widget") val moDisplayWidget: String? = null,
		@SerializedName("priority") val priority: String? = null,
		@SerializedName("ranking") val ranking: String? = null,
		@SerializedName("regdate") val regdate: String? = null,
		@SerializedName("theme_yn") val themeYn: String? = null,
		@SerializedName("upper_display_category_id") val upperDisplayCategoryId: String? = null
	) {
		// Object nested under the injected key. Its rank is an Int and can be compared as a number
		// directly, unlike the string Result.ranking. The other three fields are raw strings.
		data class Injected(

			@SerializedName("boosting") val boosting: String? = null,
			@SerializedName("display_category_1depth_id") val displayCategory1depthId: String? = null,
			@SerializedName("rank") val rank: Int? = null,
			@SerializedName("view_type") val viewType: String? = null
		)
	}
}
