/*
 * Builds intents for picking content and for capturing a photo or video with an external camera
 * app. The camera app is given a FileProvider content URI that points into a "Camera" folder under
 * the app's external pictures or movies directory. Each capture builder returns an (intent, uri)
 * pair. The pair is (null, null) when the file cannot be created, (intent, null) when no camera
 * activity resolves, and otherwise holds the intent and the URI. The caller keeps that URI to find
 * the captured media.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.logging.Log2
import app.ui.decor.runSafely
import java.io.File
import java.io.IOException
import java.util.Objects

object CameraIntentFactory {
    /**
     * Returns null when the block passed to runSafely does not complete the assignment to image.
     */
    private fun createImageFile(context: Context): File? {
        val storageDir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Camera")
        // mkdir creates only the "Camera" folder, so its parent from getExternalFilesDir must
        // already exist.
        if (!storageDir.exists()) storageDir.mkdir()

        var image: File? = null
        runSafely(storageDir) {
            image = File.createTempFile("JPEG_", ".jpg", storageDir)
        }

        return image
    }

    private fun createVideoFile(context: Context): File? {
        val storageDir = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "Camera")
        if (!storageDir.exists()) storageDir.mkdir()

        var video: File? = null
        runSafely(storageDir) {
            video = File.createTempFile("MOVIE_", ".mp4", storageDir)
        }

        return video
    }

    fun createGetContentIntent(type: String, isMultiSearch: Boolean): Intent {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = type
        if (isMultiSearch) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

        return intent
    }

    fun buildImageCaptureIntent(context: Context): Pair<Intent?, Uri?> {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoURI: Uri? = null
        // When no camera app handles the action, no file is made and the intent is returned with a
        // null URI.
        if (intent.resolveActivity(context.packageManager) != null) {
            val file = try {
                createImageFile(context)
            } catch (ex: IOException) {
                Log2.logger.warning("Unable to create Image File")
                null
            }
            if (file != null) {
                val photoFile = file
                // The authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException.
                photoURI = FileProvider.getUriForFile(Objects.requireNonNull(context.applicationContext),
                    "com.renlavel.provider",
                    photoFile)

                // The camera app writes the captured image to this URI instead of returning a
                // thumbnail.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                // only the URI is handed over; the temp file itself is removed
                photoFile.delete()
            }
            else return Pair(null, null)
        }

        return Pair(intent, photoURI)
    }

    /**
     * Works the same as buildImageCaptureIntent, but uses the movies folder, ".mp4" temp files and
     * the video capture action.
     */
    fun buildVideoCaptureIntent(context: Context): Pair<Intent?, Uri?> {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        var videoURI: Uri? = null
        if (intent.resolveActivity(context.packageManager) != null) {
            val file = try {
                createVideoFile(context)
            } catch (ex: IOException) {
                Log2.logger.debug("ROVO, create videoFile fail")
                null
            }
            if (file != null) {
                val videoFile = file

                videoURI = FileProvider.getUriForFile(Objects.requireNonNull(context.applicationContext),
                    "com.renlavel.provider",
                    videoFile)

                // The camera app records the video into this URI.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI)

                // only the URI is handed over; the temp file itself is removed
                videoFile.delete()
            }
            else return Pair(null, null)
        }

        return Pair(intent, videoURI)
    }
}
