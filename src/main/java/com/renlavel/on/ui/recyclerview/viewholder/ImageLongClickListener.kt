package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.PdData
import com.renlavel.on.util.getNumberWithThousandsFormat

/**
 * A long press on a product image opens the product preview. The press is consumed, so the
 * image's click listener does not fire as well.
 */
class ImageLongClickListener(private val pdData: PdData?) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        Mover.move(
            Mover.Params(view.context, LandingType.PRODUCT_PRIVIEW).apply {
                setSourceView(view)
                setImageUrl(pdData?.imgFullUrl.orEmpty())
                setBrandNm(pdData?.brdNm.orEmpty())
                setProductNm(pdData?.spdNm.orEmpty())
                setLike(true)
                setPdNo(pdData?.pdNo)
                setSpdNo(pdData?.spdNo)
                setSitmNo(pdData?.sitmNo)
                setPdSetYn(pdData?.pdSetYn)
                setSlTypCd(pdData?.slTypCd)
                setPrice(getNumberWithThousandsFormat(pdData?.scndFvrPrc))
            }
        )
        return true
    }
}
