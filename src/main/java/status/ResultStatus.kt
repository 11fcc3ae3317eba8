package status

import com.renlavel.on.retrofit.Response

/**
 * How a request ended: OK with its data, FAIL when the server refused it, ERROR when it could not
 * be completed.
 */
enum class ResultStatus {
    OK,
    FAIL,
    ERROR;

    /** data as a Response of this outcome: Success for OK, Error (with error) otherwise. */
    @JvmOverloads
    fun <T> getData(data: T, error: Throwable? = null): Response<T> =
        if (this == OK) Response.Success(data) else Response.Error(data, error)
}
