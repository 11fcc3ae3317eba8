/*
 * Maps a quick menu type string to a fixed height and width; the get methods forward to the
 * resolve methods.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

/**
 * 퀵 메뉴 인덱스/사이즈 계산 헬퍼
 */
public abstract class QuickMenuIndex {
    public static final int getQuickMenuHeight(String quickMenuType) {
        return resolveQuickMenuHeight(quickMenuType);
    }

    public static final int getQuickMenuWidth(String quickMenuType) {
        return resolveQuickMenuWidth(quickMenuType);
    }

    public static final int resolveQuickMenuHeight(String quickMenuType) {
        int height = 60;
        // The type must be non-null, because a switch on a null String throws
        // NullPointerException; any type not listed keeps the default of 60, so only quick_menu_06
        // changes the height, to 82.
        switch (quickMenuType) {
            case "quick_menu_04":
            case "quick_menu_03":
                height = 60;
                break;
            case "quick_menu_06":
                height = 82;
                break;
        }
        return height;
    }

    public static final int resolveQuickMenuWidth(String quickMenuType) {
        int width = 79;
        // Types not listed keep the default width of 79; for example, quick_menu_04 gives 74 and
        // quick_menu_06 gives 86.
        switch (quickMenuType) {
            case "quick_menu_03":
                width = 79;
                break;
            case "quick_menu_04":
                width = 74;
                break;
            case "quick_menu_06":
                width = 86;
                break;
        }
        return width;
    }
}
