package product.converter

import app.product.state.DeliveryInfoState

object ProductDetailConverter {
    /**
     * The state argument is ignored, so every call returns text derived from priceViewType alone.
     */
    class DisplayTextMapperA(val priceViewType: String) : (DeliveryInfoState) -> String {
        override fun invoke(state: DeliveryInfoState): String {
            return resolvePriceViewType(priceViewType)
        }
    }
    /**
     * This behaves exactly like DisplayTextMapperA: the state is ignored and only priceViewType
     * matters.
     */
    class DisplayTextMapperB(val priceViewType: String) : (DeliveryInfoState) -> String {
        override fun invoke(state: DeliveryInfoState): String {
            return resolvePriceViewType(priceViewType)
        }
    }
}
