package app.ui.decor

import app.logging.Log2
import app.logging.ThrowableUtils
import java.io.IOException
import java.text.ParseException

/**
 * tryBlockを実行し、例外が発生した場合はログに記録して null を返す<br>
 * @param tryBlock レシーバを受け取りRを返す関数
 * @return tryBlockの結果 R（例外時は null）
 */
fun <T, R> T.runSafely(
    tryBlock: (T) -> R
): R? {
    // The empty handler keeps only the log-and-null behaviour.
    return runSafelyWithHandler(tryBlock = tryBlock){
        //例外時に行う処理はない
    }
}

/**
 * tryBlockを実行し、例外が発生した場合はログに記録してcatchBlockを実行し、null を返す<br>
 * パラメータの並び注意
 *
 * @param tryBlock レシーバを受け取りRを返す関数
 * @param catchBlock 例外発生時に実行される関数
 * @return tryBlockの結果 R（例外時は null）
 */
fun <T, R> T.runSafelyWithHandler(
    tryBlock: (T) -> R,
    catchBlock: (T) -> Any?,
): R? {
    // Every Exception is logged, passed to catchBlock and turned into null; the three branches
    // behave the same. Throwables that are not Exceptions still propagate, and so does anything
    // catchBlock throws.
    return try {
        tryBlock.invoke(this)
    } catch (exception: IOException) {
        Log2.log("EXCEPTION", ThrowableUtils.getStackTraceString(exception))
        catchBlock.invoke(this)
        null
    } catch (exception: ParseException) {
        Log2.log("EXCEPTION", ThrowableUtils.getStackTraceString(exception))
        catchBlock.invoke(this)
        null
    } catch (exception: Exception) {
        Log2.log("EXCEPTION", ThrowableUtils.getStackTraceString(exception))
        catchBlock.invoke(this)
        null
    }
}

/**
 * The same for a value given as the first argument: block(value), or null (logged) when it throws.
 */
@JvmName("runSafelyOn")
fun <T, R> runSafely(value: T, block: (T) -> R): R? = value.runSafely(block)
