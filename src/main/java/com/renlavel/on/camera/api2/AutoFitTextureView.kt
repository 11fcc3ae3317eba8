package com.renlavel.on.camera.api2

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/** The camera preview surface of activity_camera_api2.xml. No code drives it yet, so it is the view alone. */
class AutoFitTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr)
