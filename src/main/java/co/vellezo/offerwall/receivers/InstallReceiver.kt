/*
 * Reports app installs that came from offer-wall clicks. When a package-added broadcast arrives,
 * onReceive moves the work onto a single background thread, and checkInstall looks up the click
 * key stored for that package. If a key is found, postback sends it. On success the stored record
 * is deleted and a local "postback_complete" broadcast is sent. On an HTTP 4xx reply the record is
 * also deleted and the server's error message is logged. Any other failure keeps the record, so a
 * later checkInstall for the same package finds the key again.
 */
package co.vellezo.offerwall.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util2.Logger
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.source.local.InstallPackages
import com.google.gson.GsonBuilder
import offerwall.api.PostbackRepository
import offerwall.core.OfferWallSdk
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class InstallReceiver : BroadcastReceiver() {

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    companion object {

        fun checkInstall(context: Context?, packageName: String?) {

            OfferWallSdk.getDefaultAdHandler()
            Logger.debug("@#@# check install packageName=%s", packageName)
            if (context != null && packageName != null) {
                val key = InstallPackages.getClickKey(context, packageName)
                if (key != null) {
                    Logger.debug("@#@# complete packageName=%s", packageName)
                    postback(context, key, packageName)
                }
            }
        }

        fun postback(context: Context, key: String, packageName: String) {
            PostbackRepository.sendClickPostback(key)
                    .subscribe({
                        InstallPackages.deletePackageInfo(context, packageName)
                        val intent = Intent("postback_complete")
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    }, { throwable ->
                        if (throwable is HttpException) {
                            // Integer division picks out the 4xx range: 404 / 100 = 4, while 500 /
                            // 100 = 5 leaves 5xx errors unhandled and the record kept.
                            if (throwable.code() / 100 == 4) {
                                val response = throwable.response()
                                val builder = GsonBuilder().create()

                                try {
                                    // The delete runs before the body is parsed, so a missing or
                                    // malformed error body still clears the record; parse failures
                                    // are swallowed.
                                    InstallPackages.deletePackageInfo(context, packageName)
                                    val vellezoError = builder.fromJson(response?.errorBody()?.string(), VellezoError::class.java)
                                    Logger.error(vellezoError.message)
                                } catch (e: IOException) {
                                } catch (e: RuntimeException) {
                                }
                            }
                        }
                    }, {
                    })
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val action = intent.action

            when (action) {
                Intent.ACTION_PACKAGE_ADDED -> {
                    executor.execute {
                        val data = intent.data
                        // For a "package:com.example.app" data URI, schemeSpecificPart yields
                        // "com.example.app"; a missing URI passes null, which checkInstall
                        // ignores.
                        checkInstall(context, data?.schemeSpecificPart)
                    }
                }
            }
        }
    }
}
