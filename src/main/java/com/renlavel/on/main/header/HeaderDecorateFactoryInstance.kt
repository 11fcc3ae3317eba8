/*
 * Picks the header decorator for a header type, building each one on the same context and header
 * view. Several types share one header class and differ only in the type passed in. Since the when
 * has no else branch, Kotlin requires it to cover every HeaderType value.
 */
package com.renlavel.on.main.header

import android.content.Context
import android.widget.RelativeLayout
import com.renlavel.on.main.qa.LotteOnQAHeader

/**
 * The old header family's factory, moved out of HeaderDecorateFactory: nothing calls it, and its
 * headers (LotteHeaderBase and subclasses, LotteOnQAHeader) are another version of the app.
 */
object HeaderDecorateFactoryInstance {

    /**
     * Each branch returns from the function itself, so the when's own value is never used. A new
     * HeaderType value needs a branch here.
     */
    fun getDecorateInterface(context: Context, headerType: HeaderDecorateFactory.HeaderType, headerView: RelativeLayout): HeaderDecoratorInterface {
        return when(headerType){
            HeaderDecorateFactory.HeaderType.LOTTE_ON -> {
                return LotteOnHeader(context, headerType, headerView)
            }
            HeaderDecorateFactory.HeaderType.TEMP_MORE -> {
                return LotteOnQAHeader(context, headerType, headerView)
            }
            // The department and department premium types build the same header class with a
            // different headerType.
            HeaderDecorateFactory.HeaderType.EL_LOTTE -> {
                return LotteDepartHeader(context, headerType, headerView)
            }
            HeaderDecorateFactory.HeaderType.EL_LOTTE_PREMIUM -> {
                return LotteDepartHeader(context, headerType, headerView)
            }
            HeaderDecorateFactory.HeaderType.LOTTE_MART -> {
                return LotteMartHeader(context, headerType, headerView)
            }
            HeaderDecorateFactory.HeaderType.LOTTE_SUPER -> {
                return LotteSuperHeader(context, headerType, headerView)
            }
            HeaderDecorateFactory.HeaderType.LOTTE_SUPER_PREMIUM -> {
                return LotteSuperPremiumHeader(context, headerType, headerView)
            }
            HeaderDecorateFactory.HeaderType.LOTTE_LOHBS -> {
                return LotteLohbsHeader(context, headerType, headerView)
            }
            // LOTTE_TOY reuses the LotteOnHeader that LOTTE_ON builds.
            HeaderDecorateFactory.HeaderType.LOTTE_TOY -> {
                return LotteOnHeader(context, headerType, headerView)
            }
        }
    }
}
