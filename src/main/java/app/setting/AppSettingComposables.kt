/*
 * Supplies three composable lambdas through the companion object: one draws LogoutBtn, one draws
 * AppSettingArrow and one draws nothing. For each, a factory builds the lambda, a static property
 * calls that factory once when the companion initializes, and a getter with a fixed JVM name
 * returns the cached lambda, so every read gives the same instance.
 */
package app.setting

import androidx.compose.runtime.Composable

class AppSettingComposables {

    companion object {

        val compLambdaOne = fun(
        ) : @Composable () -> Unit
        {
            return {
                LogoutBtn(
                )
            }
        }
        /**
         * Must stay below compLambdaOne, because companion properties initialize in declaration
         * order and the factory would not yet be assigned here if it were declared later.
         */
        val compLambdaStaticOne : @Composable () -> Unit = compLambdaOne(
        )
        val composableLambdaOne : @Composable () -> Unit
            @JvmName("getLambdaOne")
            get() =
                compLambdaStaticOne

        val compLambdaTwo = fun(
            ) : @Composable () -> Unit
        {
            return {
                AppSettingArrow(
                )
            }
        }
        val compLambdaStaticTwo : @Composable () -> Unit = compLambdaTwo(
        )
        val composableLambdaTwo : @Composable () -> Unit
            @JvmName("getLambdaTwo")
            get() =
                compLambdaStaticTwo

        val compLambdaThree = fun(
            ) : @Composable () -> Unit
        {
            // Renders nothing.
            return {
            }
        }
        val compLambdaStaticThree : @Composable () -> Unit = compLambdaThree(
        )
        val composableLambdaThree : @Composable () -> Unit
            @JvmName("getLambdaThree")
            get() =
                compLambdaStaticThree

    }

}
