/*
 * Builds a fixed MallMainData for the temporary more mall. Its mall code comes from
 * MallType.TEMP_MORE and is also cached in a static field at class load. buildMallMainData turns a
 * hard-coded list of integer codes into tab items, so each call returns a new object with the same
 * content.
 */
package app.main.headerlayout;

import com.renlavel.on.retrofit.model.MainTabItemModel;
import com.renlavel.on.retrofit.model.MallMainData;

import java.util.ArrayList;

import app.header.MallType;

import kotlin.collections.CollectionsKt;
import app.util.CollectionUtils;

public final class MallMainDataProvider {

    public static final MallMainDataProvider INSTANCE = new MallMainDataProvider();

    public static final String tempMoreMallCode;

    static {
        tempMoreMallCode = MallType.TEMP_MORE.getMallCd();
    }

    public final String getTempMoreMallCode() {
        return tempMoreMallCode;
    }

    // Builds the temporary "more" mall data with one tab item per fixed code.
    public final MallMainData buildMallMainData() {
        Iterable codes;
        int capacity;
        ArrayList<MainTabItemModel> tabItems;
        // These 21 codes give 21 tab items in this order. For example, 20032 yields a tab whose
        // two string arguments are both "20032".
        codes = (Iterable) CollectionUtils.listOf(new Integer[]{20032, 20035, 20036, 20040, 20041, 20043, 20046, 20055, 20056, 20058, 20059, 20061, 20062, 20063, 20064, 20065, 20066, 21017, 30000, 99999, 88888});
        // Presizes the list to the code count and falls back to 10 only when the iterable is not a
        // Collection.
        capacity = CollectionsKt.collectionSizeOrDefault(codes, 10);
        tabItems = new ArrayList<>(capacity);
        for (Number number : (Iterable<Number>) codes) {
            int intValue = number.intValue();
            String code = String.valueOf(intValue);
            tabItems.add(new MainTabItemModel(null, code, String.valueOf(intValue), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, false));
        }
        return new MallMainData(MallType.TEMP_MORE.getMallCd(), tabItems);
    }
}
