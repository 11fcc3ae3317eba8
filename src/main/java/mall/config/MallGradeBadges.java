/*
 * Maps mall ids "1", "2" and "4" to ordered lists of pairs, each holding a grade code and a badge
 * drawable id. The map is built once when the class loads. getGradeBadges returns the shared raw
 * map cast to its generic type. The cast is unchecked, so a wrong element type would only fail
 * where an element is read.
 */
package mall.config;

import com.renlavel.R;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import app.util.CollectionUtils;
import kotlin.collections.MapsKt;

public final class MallGradeBadges {

    public static final MallGradeBadges INSTANCE = new MallGradeBadges();

    // Mall id -> list of (grade code, badge drawable) pairs
    public static final Map gradeBadgesByMall;

    static {
        List onGrades;
        List elGrades;
        List martGrades;
        onGrades = CollectionUtils.listOf(new Pair[]{new Pair("LTON_01", Integer.valueOf(R.drawable.my_icon_grade_mvg)), new Pair("LTON_02", Integer.valueOf(R.drawable.my_icon_grade_vip)), new Pair("LTON_03", Integer.valueOf(R.drawable.my_icon_grade_gold)), new Pair("LTON_04", Integer.valueOf(R.drawable.my_icon_grade_ace))});
        // This list has five grades where the others have four. "ELLT_04" holds 0 instead of a
        // drawable id, so code reading it must handle that value. The fifth grade uses the
        // drawable the other malls give their fourth grade.
        elGrades = CollectionUtils.listOf(new Pair[]{new Pair("ELLT_01", Integer.valueOf(R.drawable.my_icon_grade_mvg)), new Pair("ELLT_02", Integer.valueOf(R.drawable.my_icon_grade_vip)), new Pair("ELLT_03", Integer.valueOf(R.drawable.my_icon_grade_gold)), new Pair("ELLT_04", 0), new Pair("ELLT_05", Integer.valueOf(R.drawable.my_icon_grade_ace))});
        martGrades = CollectionUtils.listOf(new Pair[]{new Pair("LTMT_01", Integer.valueOf(R.drawable.my_icon_grade_mvg)), new Pair("LTMT_02", Integer.valueOf(R.drawable.my_icon_grade_vip)), new Pair("LTMT_03", Integer.valueOf(R.drawable.my_icon_grade_gold)), new Pair("LTMT_04", Integer.valueOf(R.drawable.my_icon_grade_ace))});
        gradeBadgesByMall = MapsKt.mapOf(TuplesKt.to("1", onGrades), TuplesKt.to("2", elGrades), TuplesKt.to("4", martGrades));
    }

    @SuppressWarnings("unchecked")
    public final Map<String, List<Pair<String, Integer>>> getGradeBadges() {
        return (Map<String, List<Pair<String, Integer>>>) gradeBadgesByMall;
    }
}
