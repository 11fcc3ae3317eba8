/*
 * Uploads an image file to the server as multipart form data and publishes the outcome through the
 * uploadResult LiveData. startUpload passes the path to uploadFileInBackground, which builds the
 * File and a multipart part on an IO coroutine. uploadMultipart then sets the network module's
 * base URL from the server config and subscribes to the Rx upload call. The subscription is kept
 * in the base class's compositeDisposable, and each result is handled on the main thread. Both
 * networkModule and mainRequestService must be set before startUpload is called.
 */
package app.camera

import androidx.lifecycle.MutableLiveData

import app.network.api.ShopApi
import status.ResultStatus
import server.ServerUrlProvider as ServerConfig
import app.logging.Log2
import app.logging.ThrowableUtils
import network.NetworkModule
import app.base.BaseViewModel

import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.camera.FileUploadRespModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CameraUploadViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Set with setValue after observeOn on the main thread, so observers receive each finished
     * upload on that thread.
     */
    val uploadResult = MutableLiveData<Response<*>?>()

    /**
     * Filled by the app component as it builds the view model (or by setDependencies) before any
     * upload; unset, the lateinit read throws on the IO coroutine.
     */
    lateinit var networkModule: NetworkModule

    lateinit var mainRequestService: ShopApi


    fun setDependencies(networkModule: NetworkModule, mainRequestService: ShopApi) {
        this.networkModule = networkModule
        this.mainRequestService = mainRequestService
    }

    /**
     * If the File constructor throws, the result is null, and the caller then skips the upload
     * without posting anything to uploadResult.
     */
    private fun createFileOrNull(path: String): File? {
        return try {
            File(path)
        } catch (t: Throwable) {
            null
        }
    }

    fun uploadFileInBackground(filename: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val file = createFileOrNull(filename)
            if (file != null) {
                val requestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
                val multipart: MultipartBody.Part = MultipartBody.Part.createFormData("uploadFile", file.name, requestBody)

                uploadMultipart(multipart)
            }
        }
    }

    private fun uploadMultipart(multipart: MultipartBody.Part) {
        // The base URL is set again on every upload, right before the request is built.
        networkModule.setBaseUrl(ServerConfig.baseUrl)
        compositeDisposable.add(mainRequestService.uploadAppPicture(multipart)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: FileUploadRespModel ->
                Log2.logger.debug("Success")

                // For example, returnCode "200" maps to OK and then to Success(result), while
                // "500" maps to FAIL and then to Error(result, null).
                val data: Response<*> = when (if (result.returnCode == "200") ResultStatus.OK else ResultStatus.FAIL) {
                    ResultStatus.OK -> {
                        Response.Success(result)
                    }

                    ResultStatus.FAIL -> {
                        Response.Error(result, null)
                    }

                    ResultStatus.ERROR -> {
                        Response.Error(result, null)
                    }
                }
                // An answer with returnCode 200 is posted as Response.Success wrapping the model;
                // any other is posted as Response.Error wrapping it.
                uploadResult.setValue(data)

            }, { throwable ->
                Log2.logger.debug("Fail!!, " + throwable.message)
                Log2.logger.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(throwable!!))

                // Whatever the throwable, a failed call posts Response.Error with the string
                // "fail" as its payload and null as its second argument.
                val data: Response<*> = when (ResultStatus.FAIL) {
                    ResultStatus.OK -> {
                        Response.Success("fail")
                    }

                    ResultStatus.FAIL -> {
                        Response.Error("fail", null)
                    }

                    ResultStatus.ERROR -> {
                        Response.Error("fail", null)
                    }
                }
                uploadResult.setValue(data)
            }))
    }

    /**
     * Returns at once, and the upload and its result posting happen later in the background.
     */
    fun startUpload(filename: String) {
        uploadFileInBackground(filename)
    }
}
