/*
 * Mutable Parcelable snapshot of a video player's volume, sound flag, playback state, seek
 * position and repeat mode.
 */
package com.renlavel.on.videoplayer

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlayerState(
    var playerVolumeForSoundOn: Float = 1f,
    var playBackState: Int = -1,
    var isSoundOn: Boolean = false,
    var seekPosition: Long = -1,
    var playWhenReady: Boolean = false,
    var repeatMode: Int = 2
) : Parcelable
