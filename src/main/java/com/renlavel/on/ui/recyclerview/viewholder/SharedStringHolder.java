/*
 * Holds one process-wide string, empty at first, which callers read and replace through the static
 * accessors or the public field.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

/**
 * 공유 문자열 (싱글톤 유사 전역 상태)
 */
public abstract class SharedStringHolder {
    public static String sharedValue = "";

    public static final String getSharedValue() {
        return sharedValue;
    }

    public static final void setSharedValue(String value) {
        sharedValue = value;
    }
}
