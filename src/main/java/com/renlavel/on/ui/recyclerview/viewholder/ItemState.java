/*
 * Lists five item states, including a due-today state and an error state.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

/**
 * 아이템 상태값
 */
public enum ItemState {
    STATE_END,
    STATE_NOT_OPEN,
    STATE_OPEN,
    STATE_TODAY_DUE_DATE,
    STATE_ERROR
}
