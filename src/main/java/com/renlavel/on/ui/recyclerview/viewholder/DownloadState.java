/*
 * Lists four download states: unavailable, downloadable, usable and used.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

/**
 * 다운로드 상태
 */
public enum DownloadState {
    UNAVAILABLE,
    DOWNLOADABLE,
    USABLE,
    USED
}
