/*
 * Room table row for an image entry, keyed by a string id, holding its URL, local path, date
 * range, priority and two JSON analysis payloads; every non-key column defaults to empty text.
 */
package com.renlavel.on.room

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "app_mid_image_tb")
data class AppMidImageEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "img_full_url")
    var imgFullUrl: String = "",
    @ColumnInfo(name = "img_path")
    var imgPath: String = "",
    @ColumnInfo(name = "start_date")
    var startDate: String = "",
    @ColumnInfo(name = "end_date")
    var endDate: String = "",
    @ColumnInfo(name = "priority")
    var priority: Int = Int.MAX_VALUE,
    @ColumnInfo(name = "ad_mdul_no")
    var adMdulNo: String = "",
    @ColumnInfo(name = "analysis_json")
    var analysisJson: String = "",
    @ColumnInfo(name = "content_analysis_json")
    var contentAnalysisJson: String = ""
)
