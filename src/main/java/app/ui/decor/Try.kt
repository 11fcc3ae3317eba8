package app.ui.decor

import app.logging.Logger
import app.logging.ThrowableUtils
import java.io.IOException
import java.text.ParseException

/**
 * tryBlockを実行し、例外が発生した場合はログに記録して null を返す<br>
 * @param tryBlock レシーバを受け取りTを返す関数
 * @return tryBlockの結果（例外時は null）
 */
fun <T : Any> T.runSafely(
    tryBlock: T.() -> T
): T? {
    // The empty handler keeps only the log-and-null behaviour.
    return runSafelyWithHandler(tryBlock = tryBlock){
        //例外時に行う処理はない
    }
}

/**
 * tryBlockを実行し、例外が発生した場合はログに記録してcatchBlockを実行し、null を返す<br>
 * パラメータの並び注意
 *
 * @param tryBlock レシーバを受け取りTを返す関数
 * @param catchBlock 例外発生時に実行される関数
 * @return tryBlockの結果（例外時は null）
 */
fun <T: Any> T.runSafelyWithHandler(
    tryBlock: T.() -> T,
    catchBlock: (T) -> Any?,
): T? {
    // Every Exception is logged, passed to catchBlock and turned into null; the three branches
    // behave the same. Throwables that are not Exceptions still propagate, and so does anything
    // catchBlock throws.
    return try {
        tryBlock.invoke(this)
    } catch (exception: IOException) {
        Logger.log("EXCEPTION", ThrowableUtils.getStackTraceString(exception))
        catchBlock.invoke(this)
        null
    } catch (exception: ParseException) {
        Logger.log("EXCEPTION", ThrowableUtils.getStackTraceString(exception))
        catchBlock.invoke(this)
        null
    } catch (exception: Exception) {
        Logger.log("EXCEPTION", ThrowableUtils.getStackTraceString(exception))
        catchBlock.invoke(this)
        null
    }
}
