package loader.uri

import android.net.Uri
import app.util.compat.getFilePath
import app.util.compat.isDocumentUri
import request.RequestContext
import java.io.File

// file:///full/path  (standard file scheme with absolute path)

class FileUriFetcher : UriFetcher<Uri, File?> {
    override fun fetch(data: Uri, context: RequestContext): File? {
        if (data.isFileUri()) {
            // Uri.path is the decoded path, so escaped characters become real file name
            // characters.
            if (data.scheme == "file") return data.path?.let { File(it) }
            // Without a scheme the whole string is taken as a path on disk.
            return File(data.toString())
        }
        return null
    }

    fun Uri.isFileUri(): Boolean {
        if (isDocumentUri) return false
        // Only absolute paths with a "file" scheme or no scheme qualify, and only when
        // getFilePath() resolves.
        if (scheme == null || scheme == "file") {
            val p = path.orEmpty()
            if (p.startsWith('/')) {
                return getFilePath() != null
            }
        }
        return false
    }
}
