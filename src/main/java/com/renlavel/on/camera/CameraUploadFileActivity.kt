/*
 * Lets the user confirm an upload, pick an image from the gallery, resolve the picked item to a
 * file path and hand that path to CameraUploadViewModel, then logs the result the view model
 * publishes. onCreate sets up the flow: it inflates the layout, builds the view model, subscribes
 * to uploadResult, wires taps on the upload text and registers the picker launcher. A tap opens a
 * confirmation dialog; its positive button launches the picker, and onPickResult starts the
 * upload. The view model must be created before observeUploadState runs, because cameraViewModel
 * is lateinit.
 */
package com.renlavel.on.camera

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.camera.CameraUploadViewModel
import app.logging.Log2
import params.ViewHolderParams
import com.renlavel.R
import com.renlavel.on.main.activity.BaseInjectActivity
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.camera.FileUploadRespModel
import javax.inject.Inject

class CameraUploadFileActivity : BaseInjectActivity() {

    /**
     * Set only by initViewModel; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraViewModel: CameraUploadViewModel

    @Inject
    lateinit var viewModelFactory: ViewHolderParams

    /**
     * Stays null until onCreate registers it, and launchImagePicker silently does nothing while it
     * is null.
     */
    private var pickImageLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The lookup is deferred until first access, so it runs after setContentView; reading it
     * earlier would give null to a non-null TextView and throw.
     */
    private val uploadTextLazy = lazy { findViewById<TextView>(R.id.tvUpload) }
    val uploadTextView: TextView by uploadTextLazy

    private fun initViewModel() {
        // Keyed on this activity, so the provider returns the same CameraUploadViewModel across
        // configuration changes and uses the injected factory only when it has none stored.
        cameraViewModel = ViewModelProvider(
            this, viewModelFactory
        )[CameraUploadViewModel::class.java]
    }

    private fun onUploadClick(view: View) {
        showUploadConfirmDialog(this@CameraUploadFileActivity)
    }

    private fun onPickResult(result: ActivityResult) {
        // Only RESULT_OK with a non-null data Uri and a resolvable path starts an upload;
        // cancellation, a missing Uri or a null path end here with nothing logged.
        if (result.resultCode == RESULT_OK) {
            val data = result.data

            data?.data?.let { returnUri ->
                val filePath = getFilePathFromUri(returnUri)
                filePath?.let {
                    Log2.debug("File path : $filePath")
                    cameraViewModel.startUpload(it)
                }
            }
        }
    }

    private fun handleUploadResponse(response: Response<*>?) {
        // Null emissions are ignored; otherwise the success and error handlers are chained on the
        // same response.
        response ?: return
        response
            .onSuccess(UploadSuccessHandler::invoke)
            .onError(UploadErrorHandler::invoke)
    }

    private object UploadSuccessHandler : (Any?) -> Unit {
        override fun invoke(model: Any?) {
            Log2.debug("Uploading file is success")

            (model as FileUploadRespModel).result.let {
                Log2.debug("fileFullUrl : " + it.fileFullUrl)
            }
        }
    }

    private object UploadErrorHandler : (Any?, Throwable?) -> Unit {
        override fun invoke(response: Any?, throwable: Throwable?) =
            logUploadError(response, throwable)

        fun logUploadError(response: Any?, throwable: Throwable?) {
            Log2.error("Uploading file is error!!")
        }
    }

    private fun showUploadConfirmDialog(context: Context) {
        // Either button dismisses the dialog; only the positive one goes on to the picker.
        AlertDialog.Builder(context)
            .setMessage("Upload file?")
            .setPositiveButton(context.getString(R.string.common_001)) { dialog, which ->
                onConfirmUpload(dialog, which)
            }
            .setNegativeButton(context.getString(R.string.common_002)) { dialog, which ->
                onCancelUpload(dialog, which)
            }
            .show()
    }

    private fun onConfirmUpload(dialog: DialogInterface, which: Int) {
        launchImagePicker()
    }

    private fun onCancelUpload(dialog: DialogInterface, which: Int) {
        // Do nothing
    }

    /**
     * Returns null when the query returns no cursor, no row or the DATA column is absent. The cursor is
     * closed on both paths.
     */
    fun getFilePathFromUri(uri: Uri): String? =
        contentResolver.query(
            uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null
        )?.let { cursor ->
            val hasRow = cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (hasRow && columnIndex != -1) {
                val picturePath = cursor.getString(columnIndex)
                cursor.close()
                return picturePath
            }
            cursor.close()
            return null
        }

    fun launchImagePicker() {
        // The picked Uri points into the external images collection, which is what
        // getFilePathFromUri queries for the DATA column.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        pickImageLauncher?.launch(intent)
    }

    fun observeUploadState() {
        // Bound to this activity's lifecycle, so responses are delivered only while it is started,
        // and the observer is removed on destroy.
        cameraViewModel.uploadResult.observe(
            this
        ) { response: Response<*>? ->
            handleUploadResponse(
                response
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sample_upload_file)

        initViewModel()

        // Must follow initViewModel, which sets cameraViewModel.
        observeUploadState()

        uploadTextView.setOnClickListener { view -> onUploadClick(view) }
        // registerForActivityResult has to run before the activity is started, so it is done here.
        // No click can reach launchImagePicker before this assignment, because both happen within
        // onCreate.
        pickImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onPickResult(result)
            }
    }
}
