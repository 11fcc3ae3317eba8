package loader.uri

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import request.RequestContext

// Determine if a Uri is a resource uri (e.g. android.resource://authority/type/name)
class ResourceUriFetcher: UriFetcher<Uri, Uri?> {

    /**
     * 어플리케이션 리소스 Uri 인지 확인합니다.
     *
     * URI 스키마가 `android.resource://{authority}/{path}` 로 들어와야 하며,
     * - `{authority}`가 비어 있지 않아야 합니다.
     * - `{path}`에 정확히 2개의 값(type, name)이 제공되어야 합니다.
     *
     * @return 올바른 리소스 Uri 인지 여부의 결과값을 반환합니다.
     */
    private fun Uri.isResourceUri(): Boolean = scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !authority.isNullOrBlank() &&
            pathSegments.size == 2

    override fun fetch(data: Uri, context: RequestContext): Uri? {
        if (!data.isResourceUri()) return null

        val authority: String = data.authority.orEmpty()
        // Throws NameNotFoundException when no package matches the authority.
        val resources = context.context.packageManager.getResourcesForApplication(authority)

        // Determine the target resource id.
        val (type: String, name: String) = data.pathSegments
        // getIdentifier returns 0 when the type and name match nothing. The check then throws
        // IllegalStateException.
        val id = resources.getIdentifier(name, type, authority)
        check(id != 0) { "Invalid android.resource URI: $data" }

        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id".toUri()
    }
}
