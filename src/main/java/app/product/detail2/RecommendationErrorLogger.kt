/*
 * A singleton error callback that logs a fixed prefix plus the throwable's message through Log2.
 */
package app.product.detail2

import app.logging.Log2

object RecommendationErrorLogger:((Throwable) -> Unit){
    override operator fun invoke(p1:Throwable){
        Log2.logger.e("Fail : 상품상세 추천 api : " + p1.message)
    }

}
