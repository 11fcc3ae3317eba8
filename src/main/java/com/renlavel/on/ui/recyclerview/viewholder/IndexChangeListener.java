package com.renlavel.on.ui.recyclerview.viewholder;

/**
 * 위치(index) 변경 이벤트를 전달받는 콜백
 */
public interface IndexChangeListener {
    /**
     * Receives the position before and after a change; no range check is made on either value
     * here.
     */
    void onIndexChanged(int oldIndex, int newIndex);
}
