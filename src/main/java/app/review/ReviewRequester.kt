/*
 * Asks the Play in-app review API for review info and, once that request completes successfully,
 * launches the review flow on the held activity. The completion of the launch is only logged. A
 * failed request is logged with the review error code when its exception is a ReviewException,
 * otherwise with the exception's string form.
 */
package app.review

import androidx.appcompat.app.AppCompatActivity
import app.logging.Log2
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewRequester(private val activity: AppCompatActivity) {

    private val reviewManager = ReviewManagerFactory.create(activity)

    fun requestReview() {

        reviewManager.requestReviewFlow()
            .addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    // The ReviewInfo comes only from a successful request, and launchReviewFlow
                    // needs it.
                    val reviewInfo = request.result
                    Log2.logger.info("reviewInfo: $reviewInfo")

                    val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener(::onLaunchReviewFlowComplete)
                } else {
                    request.exception?.let { exception ->
                        if (exception is ReviewException) {
                            val reviewErrorCode = exception.errorCode
                            val errMsg =
                                "ReviewException, errorCode: $reviewErrorCode"
                            Log2.logger.error(errMsg)
                        } else {
                            val errMsg = exception.toString()
                            Log2.logger.error(errMsg)
                        }
                    }
                    // This covers a failed task that carries no exception, which the branch above
                    // would skip silently.
                    if (request.exception == null) {
                        Log2.logger.error("InAppReview Fail with unknown reason")
                    }
                }
            }
    }

    /**
     * The task is ignored, so success and failure log the same line.
     */
    private fun onLaunchReviewFlowComplete(it: Task<Void>) {
        Log2.logger.info("review complete")
    }
}
