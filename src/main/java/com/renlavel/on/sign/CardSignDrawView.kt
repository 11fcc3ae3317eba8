/*
 * Captures finger strokes into an offscreen bitmap and can export it as a Base64 PNG. Touch events
 * build a `Path`: down starts it, move extends it, and up draws it into the bitmap and resets it.
 * `onDraw` paints the bitmap with the live path on top. `onSizeChanged` must run before drawing,
 * clearing or encoding, because it creates the bitmap and canvas. `setCheckActivator` must be
 * called before a stroke ends.
 */
package com.renlavel.on.sign

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import kotlin.math.abs

class CardSignDrawView @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0) : View(context,attrs,defStyleAttr) {

    private val drawPaint : Paint = Paint().also {
        it.isAntiAlias = true
        it.isDither = true
        it.color = Color.BLACK
        it.style = Paint.Style.STROKE
        it.strokeJoin = Paint.Join.MITER
        it.strokeCap = Paint.Cap.ROUND
        it.strokeWidth = 12f
    }
    private val path = Path()
    /**
     * Holds all finished strokes. It is recreated at each size change, which discards any earlier
     * strokes.
     */
    private lateinit var mBitmap: Bitmap
    private lateinit var mCanvas: Canvas
    private val bitmapPaint : Paint = Paint(Paint.DITHER_FLAG)

    /**
     * Left uninitialised, `endStroke` throws when the first stroke finishes.
     */
    private lateinit var mChecker : (Boolean) -> Unit

    fun clearCanvas() {
        // CLEAR mode wipes every pixel to transparent. It does not touch the live path.
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        invalidate()
    }

    suspend fun encodeToBase64() : String{
        // Scales to a fixed 328×196 without filtering, whatever the view's aspect ratio.
        val image = Bitmap.createScaledBitmap(mBitmap, 328, 196, false)

        val outputStream = ByteArrayOutputStream()

        withContext(Dispatchers.Main) {
            // PNG is lossless, so the 70 quality value has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 70, outputStream)
        }
        // Flag 0 is `Base64.DEFAULT`, which inserts line breaks in the output.
        val encodeStr = Base64.encodeToString(outputStream.toByteArray(), 0)
        return encodeStr
    }

    private var lastX = 0f
    private var lastY = 0f

    companion object{
        private const val TOUCHTOLERANCE = 4f
    }

    fun startStroke(x: Float, y: Float) {
        path.reset()
        path.moveTo(x, y)
        lastX = x
        lastY = y
    }

    fun continueStroke(x: Float, y: Float) {
        val dx: Float = abs(x - lastX)
        val dy: Float = abs(y - lastY)
        // Example: from last (10,10), a move to (12,13) gives dx 2 and dy 3, both below 4, so it
        // is skipped. A move to (14,10) gives dx 4, which adds a curve ending at the midpoint
        // (12,10).
        if (dx >= TOUCHTOLERANCE || dy >= TOUCHTOLERANCE) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
            lastX = x
            lastY = y
        }
    }

    fun endStroke() {
        // Closes the path at the last accepted point, then commits it to the bitmap. A single tap
        // also counts as a stroke.
        path.lineTo(lastX, lastY)
        mCanvas.drawPath(path, drawPaint)
        path.reset()
        mChecker(true)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawBitmap(mBitmap, 0f, 0f, bitmapPaint)
        canvas.drawPath(path, drawPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        mCanvas = Canvas(mBitmap)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            val x : Float = it.x
            val y : Float = it.y

            // Other actions, such as CANCEL, are ignored, so the partial path stays visible until
            // the next down.
            when(it.action) {
                MotionEvent.ACTION_DOWN -> {
                    startStroke(x,y)
                    invalidate()
                }
                MotionEvent.ACTION_MOVE -> {
                    continueStroke(x, y)
                    invalidate()
                }
                MotionEvent.ACTION_UP -> {
                    endStroke()
                    invalidate()
                }
            }
        }
        // Returning true keeps MOVE and UP events coming after DOWN.
        return true
    }

    fun setCheckActivator(setCheck : (Boolean) -> Unit) {
        mChecker = setCheck
    }
}
