package com.renlavel.on.ui.recyclerview.viewholder;

/**
 * Single-method contract for components that can fetch their content again.
 */
public interface Reloadable {
    /**
     * 다시 가져오기 수행
     */
    void reload();
}
