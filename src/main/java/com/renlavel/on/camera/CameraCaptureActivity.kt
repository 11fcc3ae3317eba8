/*
 * Reads credit card details from camera frames with the OCR library and returns them to the caller
 * as intent extras. onCreate checks the license, builds the recognizer and shows the Compose
 * camera UI. Each captured frame is rotated, cropped and turned into a pixel array off the main
 * thread, then passed to the recognizer. The recognition listener compares each card number with
 * the previous one and posts a message to the handler. The handler either keeps capturing or
 * finishes with TYPE "1" on success. Other exits use TYPE "2" or "4" with empty OCR and DATE
 * values.
 */
package com.renlavel.on.camera

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.camera.core.ImageProxy
import androidx.lifecycle.lifecycleScope
import app.camera.CameraCaptureMain
import app.camera.CameraCaptureMainCallbacks
import com.renlavel.R
import com.renlavel.on.main.activity.BaseActivity
import com.rallelix.selvyocr.creditcard.ImageRecognizer
import com.rallelix.selvyocr.creditcard.util.LicenseChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Log2
import app.theme.PretendardTheme

class CameraCaptureActivity : BaseActivity() {
  
  /**
   * These are the handler message codes, plus the error codes compared against msg.arg1.
   */
  companion object {
    private const val MSG_RECOGNIZE_POSSIBLE = 3
    private const val MSG_INTERNAL_ERROR = 4
    private const val SELVA_OCR_RECOGNIZING = 9
    private const val ERROR_INVALID_LICENSE = 48
    private const val ERROR_INVALID_ROM = 64
  }
  
  private var imageRecognizer: ImageRecognizer? = null
  private var encryptKey: ByteArray? = null
  private var encryptIv: ByteArray? = null
  
  /**
   * Counts consecutive reads of the same number. With maxAttempts 1, a first read of "1234" leaves
   * it at 0 because there is no earlier number. A second "1234" raises it to 1 and finishes the
   * activity.
   */
  private var recognizedCount = 0
  private var cardNumber: String? = null
  private var validYear: String? = null
  private var validMonth: String? = null
  private var validCardNumber = false
  val maxAttempts = 1
  
  private val mRecognitionListener =
    object : ImageRecognizer.RecognitionListener {
      override fun onFinish(result: ImageRecognizer.Result) {
        // Decrypts only when both extras are present with 32-byte and 16-byte lengths; otherwise
        // the number is used as returned.
        val recognizedNumber = if (encryptKey != null && encryptIv != null && encryptKey!!.size == 32 && encryptIv!!.size == 16) {
          ImageRecognizer.decrypt(result.cardNumber, encryptKey, encryptIv)
        } else {
          result.cardNumber
        }
        
        // 직전 인식 결과와 같은 카드번호인 경우에만 연속 인식 횟수 증가
        if (cardNumber != null && cardNumber !== "" && cardNumber.equals(recognizedNumber, true)) {
          recognizedCount++
        } else {
          recognizedCount = 0
        }
        // The number is stored even on a mismatch, so the next frame is compared against the
        // latest read.
        cardNumber = recognizedNumber
        validYear = result.validYear
        validMonth = result.validMonth
        validCardNumber = result.isValidCardNumber
  
        // maxAttempts 시도만큼 같은 카드번호가 인식된 경우 return
        if (recognizedCount >= maxAttempts) {
          // The handler was created on the main thread, so the state changes it makes happen
          // there.
          handler.sendEmptyMessage(MSG_RECOGNIZE_POSSIBLE)
        } else {
          handler.sendEmptyMessage(SELVA_OCR_RECOGNIZING)
        }
      }
      
      // OCR에서 처리 가능한 오류 발생시 Callback
      override fun onError(errorCode: Int) {
        Log2.logger.log("CameraCaptureActivity mRecognitionListener onError $errorCode")
        ocrStateHolder.isCapturing.value = false
      }
    }
  
  // 인식 상태 메시지 처리
  private val handler: Handler = Handler { msg ->
    when (msg.what) {
      MSG_INTERNAL_ERROR -> {
        val errorCode = msg.arg1
        if (errorCode == ERROR_INVALID_ROM) {
          showErrorToast(R.string.error_rom_check)
          finishWithType("2")
        } else if (errorCode == ERROR_INVALID_LICENSE) {
          showErrorToast(R.string.error_license_check)
          finishWithType("2")
        } else {
          // For other internal errors, capture stops and the streak starts over from an empty
          // number.
          ocrStateHolder.isCapturing.value = false
          recognizedCount = 0
          cardNumber = ""
        }
      }
      
      MSG_RECOGNIZE_POSSIBLE -> {
        ocrStateHolder.isReady.value = false
        ocrStateHolder.isCapturing.value = false
        finishWithResult()
      }
      
      SELVA_OCR_RECOGNIZING -> {
        ocrStateHolder.isCapturing.value = true
      }
    }
    // Returning false lets Handler.handleMessage run after this callback.
    false
  }
  
  /**
   * The listener and handler declared above read this field only inside callbacks, and those run
   * after construction, so the field order is safe.
   */
  private val ocrStateHolder: CameraCaptureMainCallbacks = CameraCaptureMainCallbacks(
    onCaptureSuccess = { imageProxy: ImageProxy ->
      lifecycleScope.launch {
        // Bitmap 전처리 (비동기)
        val croppedBitmap = try {
          // Conversion and cropping run on Dispatchers.IO to keep the main thread free.
          withContext(Dispatchers.IO) {
          val bitmap = imageProxy.toBitmap()
          val matrix = Matrix().apply { postRotate(90f) }

          // For a 1600x1200 frame: cropTop is 100, cropHeight 1000 and cropWidth 635. The x offset
          // is (1600 - 635) / 2 = 482. The 90° rotation turns the result into a 1000x635 bitmap.
          val cropTop = bitmap.height / 12
          val cropHeight = bitmap.height - (cropTop * 2)
          val cropWidth = (cropHeight * 0.6353f).toInt()

          Bitmap.createBitmap(
            bitmap,
            (bitmap.width - cropWidth) / 2,
            cropTop,
            cropWidth,
            cropHeight,
            matrix,
            true
          )
          }
        } finally {
        
          // ImageProxy는 cropping 끝났으니 닫아주기
          imageProxy.close()
        }
        
        // Holds one ARGB int per pixel, for example 1000 * 635 = 635000 entries.
        val length = croppedBitmap.width * croppedBitmap.height
        val cameraPreviewData = IntArray(length)
        croppedBitmap.getPixels(
          cameraPreviewData,
          0,
          croppedBitmap.width,
          0,
          0,
          croppedBitmap.width,
          croppedBitmap.height
        )

        // If the recognizer is null, nothing is sent. A thrown error is only logged, so the
        // coroutine ends normally.
        try {
          // SelvaOCR 인식 시작
          imageRecognizer?.startRecognition(
            cameraPreviewData,
            croppedBitmap.width,
            croppedBitmap.height,
            0.60f,
            mRecognitionListener
          )
        } catch (t: Throwable) {
          Log2.logger.log("CameraCaptureActivity startRecognition error $t")
        }
      }
    },
    onBack = {
      finishWithType("4")
    },
    onCardInfoInput = {
      finishWithType("2")
    }
  )
  
  fun showErrorToast(errorMessage: Int) {
    Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_SHORT).show()
  }
  
  /**
   * Reuses the launching intent with empty OCR and DATE values, so the caller reads only TYPE.
   */
  private fun finishWithType(type: String) {
    intent.run {
      putExtra("OCR", "")
      putExtra("DATE", "")
      putExtra("TYPE", type)
      setResult(RESULT_OK, this)
      finish()
    }
  }
  
  private fun finishWithResult() {
    val intent = Intent()
    intent.run {
      putExtra("OCR", cardNumber)
      // For example, a month of "08" and a year of "27" give "08 / 27".
      putExtra("DATE", "$validMonth / $validYear")
      putExtra("TYPE", "1")
      setResult(RESULT_OK, this)
    }
    
    finish()
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // SELVA OCR 라이센스 검사
    val licenseValid = LicenseChecker.isValidLicense(applicationContext)
    // When the license check fails, the activity finishes before any UI is set, and
    // imageRecognizer stays null.
    if (licenseValid) {
      encryptKey = intent.getByteArrayExtra("encryptkey")
      encryptIv = intent.getByteArrayExtra("encryptiv")
      imageRecognizer = ImageRecognizer(applicationContext, encryptKey, encryptIv)
    } else {
      Toast.makeText(applicationContext, R.string.error_license_check, Toast.LENGTH_SHORT).show()
      finishWithType("2")
      return
    }
    
    setContent {
      PretendardTheme {
        CameraCaptureMain(ocrStateHolder)
      }
    }
  }
  
  override fun onDestroy() {
    // Release is called only when onCreate created a recognizer.
    if (imageRecognizer != null) {
      imageRecognizer!!.release()
    }
    
    super.onDestroy()
  }
}
