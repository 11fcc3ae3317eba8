/*
 * Turns one analytics event into an Airbridge trackEvent call in two stages. The init block fills
 * a private params map from the constructor arguments, keyed by event type. sendEvent then reads
 * that map and sorts each key into one of three places: action, label and value; a Product; or
 * custom event attributes. The trackers passed in products are read only for their params, and
 * each adds one more Product after the main one. Only the login type and the three product types
 * fill params and send anything, and nothing is sent while context is null.
 */
package app.analytics

import android.content.Context
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.event.model.Product
import co.ab180.airbridge.event.model.SemanticAttributes
import app.logging.Log2

/**
 * Apart from context, eventType and products, the constructor arguments are read only by the init
 * block below, so their values reach sendEvent only through params.
 */
open class AirbridgeDeepLinkTracker(
    private var context: Context? = null,
    private val eventType: DeepLinkEventType = DeepLinkEventType.EVENT_DEEPLINK_MAIN_VIEW,
    mallName: String? = null,
    reserved1: String? = null, // 현재 사용하지 않음
    reserved2: String? = null, // 현재 사용하지 않음
    isMember: Boolean? = false, // true: 간편회원, false: 일반회원 (EVENT_DEEPLINK_LOGIN)
    loginLabel: String? = null,
    martName: String? = null, // EVENT_DEEPLINK_LOGIN 에서만 사용
    currency: String? = null,

    //product info
    reservedLong: Long? = null, // 현재 사용하지 않음
    reserved6: String? = null, // 현재 사용하지 않음
    reserved7: String? = null, // 현재 사용하지 않음
    brandName: String? = null,
    label: String? = null,
    name: String? = null, // product_name
    productId: String? = null,
    price: Long? = null,
    quantity: Long? = null,

    private var products: List<AirbridgeDeepLinkTracker>? = null // 추가 상품 정보 리스트
) {
    /**
     * Both init and sendEvent branch on the type string, not the enum constant, and that same
     * string is passed to Airbridge as the event category.
     */
    enum class DeepLinkEventType(val type: String) {
        EVENT_DEEPLINK_SIGN_UP("airbridge.user.signup"),
        EVENT_DEEPLINK_LOGIN("airbridge.user.signin"),
        EVENT_DEEPLINK_LOGOUT("airbridge.user.signout"),
        EVENT_DEEPLINK_MAIN_VIEW("airbridge.ecommerce.home.viewed"),
        EVENT_DEEPLINK_SEARCH_VIEW("airbridge.ecommerce.searchResults.viewed"),
        EVENT_DEEPLINK_PRODUCT_LIST_VIEW("airbridge.ecommerce.productList.viewed"),
        EVENT_DEEPLINK_PRODUCT_DETAIL_VIEW("airbridge.ecommerce.product.viewed"),
        EVENT_DEEPLINK_ADD_TO_CART("airbridge.ecommerce.product.addedToCart"),
        EVENT_DEEPLINK_ORDER_COMPLETE("airbridge.ecommerce.order.completed"),
        EVENT_DEEPLINK_ADD_TO_WISHLIST("airbridge.addToWishlist"),
    }

    /**
     * mall_name에 한글이 포함경우 영문으로 치환
     */
    fun normalizeMallName(mallName: String?): String? {
        // Null stays null, each of the five listed names maps to its fixed replacement, and any
        // other name, including one already in English, passes through unchanged.
        return mallName?.let {
            when (it) {
                "롯데백화점몰" -> "elLotte"
                "엘롯데프리미엄몰" -> "lottePremium"
                "롯데ON" -> "lotteOn"
                "롯데마트" -> "lotteMart"
                "토이저러스" -> "toy"
                else -> it
            }
        }
    }

    /**
     * Property initializers and init blocks run in the order they are written, so params has to be
     * declared above init or it would still be null when init writes to it.
     */
    private val params = HashMap<String, Any?>()

    init {
        params.clear()
        // Types with no branch here leave params empty, and sendEvent also has no case for them,
        // so they send nothing.
        when (eventType.type) {
            DeepLinkEventType.EVENT_DEEPLINK_LOGIN.type -> {
                // A null or false isMember gives the second label.
                params["action"] = if (isMember == true) "간편회원" else "일반회원"

                params["label"] = loginLabel
                // In sendEvent, mall_no and mart_name become custom event attributes, not product
                // fields.
                params["mall_no"] = normalizeMallName(mallName)
                params["mart_name"] = martName
            }


            DeepLinkEventType.EVENT_DEEPLINK_PRODUCT_DETAIL_VIEW.type, DeepLinkEventType.EVENT_DEEPLINK_ADD_TO_WISHLIST.type, DeepLinkEventType.EVENT_DEEPLINK_ADD_TO_CART.type -> {
                // For product events the action slot carries the normalized mall name, not a verb.
                params["action"] = normalizeMallName(mallName)
                params["label"] = label
                // A missing price or quantity makes the total 0, so price 12000 with quantity 3
                // gives 36000, but price 12000 with a null quantity gives 0.
                params["value"] = (price ?: 0) * (quantity ?: 0)
                params["productID"] = productId
                params["name"] = name
                params["price"] = price
                // Quantity defaults to 0 while price stays null. Because sendEvent skips null
                // values, a product with no price still gets quantity 0.
                params["quantity"] = quantity ?: 0
                params["brandName"] = brandName
                params["currency"] = currency

            }

        }
    }

    /**
     * Named companion with no members.
     */
    companion object DeepLinkEventCompanion

    fun sendEvent() {
        // Nothing is built, logged or sent without a context.
        context?.let {
            var action = ""
            var label = ""
            // Stays 0 for login, which never sets a "value" key.
            var eventValue: Number = 0;
            val eventAttributes = mutableMapOf<String, Any?>()

            val semanticAttributes = SemanticAttributes()
            val products = mutableListOf<Product>()
            // Counts product positions across the main product and the extra ones, starting at 0.
            var index = 0;

            var product = Product()
            params.forEach { e ->
                val key = e.key
                // Null entries are skipped here, so any field left null never reaches the product
                // or the attributes, and action and label stay "" when absent.
                val value = e.value ?: return@forEach
                when (key) {
                    "action" -> {
                        // A non-String value under this key would throw a ClassCastException; only
                        // Strings or nulls are stored under it.
                        action = value as String;
                    }

                    "label" -> {
                        label = value as String;
                    }

                    "value" -> {
                        eventValue = value as Number;
                    }


                    "productID" -> {
                        // The product keys keep their names and all go into the single main
                        // Product.
                        product.put(key, value)
                    }

                    "brandName" -> {
                        product.put(key, value)

                    }

                    "quantity" -> {
                        product.put(key, value)
                    }

                    "name" -> {
                        product.put(key, value)
                    }

                    "price" -> {
                        product.put(key, value)
                    }

                    "currency" -> {
                        product.put(key, value)
                    }

                    "mall_no" -> {
                        eventAttributes[key] = value
                    }

                    "mart_name" -> {
                        eventAttributes[key] = value
                    }

                    else -> {
                        // Reached only by keys outside the cases above; such keys are logged and
                        // dropped.
                        Log2.logger.logWarningPair(
                            "DEEPLINK",
                            "sendDeepLinkEvent skip >> key=$key , value=$value"
                        )
                    }
                }
            }
            // A login event puts no product keys, so it sends no product list. Otherwise the main
            // product takes position 0.
            if (product.size() > 0) {
                product.position = index++
                products.add(product)
            }
            // Each extra tracker contributes only the six product keys from its own params, and
            // its action, label and value are ignored. Unlike the loop above, null values are
            // passed to put here as well. For example, a main product plus two extras get
            // positions 0, 1 and 2, but with an empty main product the extras start at 0.
            this.products?.forEach {
                // Shadows the outer product, so the main one is never touched here.
                val product = Product()
                it.params.forEach { e ->
                    val key = e.key
                    val value = e.value
                    when (key) {
                        "productID", "name", "brandName", "quantity", "currency", "price" -> {
                            product.put(key, value)
                        }
                    }
                }
                if (product.size() > 0) {
                    product.position = index++
                    products.add(product)
                }
            }
            // Products are set only when at least one was built.
            if (products.size > 0) {
                semanticAttributes.setProducts(products)
            }
            // Both branches make the same call and log; types outside these four send nothing,
            // even if params was filled.
            when (eventType.type) {
                DeepLinkEventType.EVENT_DEEPLINK_LOGIN.type -> {
                    Airbridge.trackEvent(
                        eventType.type,
                        action,
                        label,
                        eventValue,
                        eventAttributes,
                        semanticAttributes
                    )
                    Log2.logger.logTiming(
                        "DEEPLINK",
                        "sendDeepLinkEvent ${eventType.type}, eventAction=$action,eventLabel=$label, eventValue=$eventValue" +
                                " ,eventAttributes=$eventAttributes ,semanticAttributes=$semanticAttributes"
                    )
                }

                DeepLinkEventType.EVENT_DEEPLINK_PRODUCT_DETAIL_VIEW.type,
                DeepLinkEventType.EVENT_DEEPLINK_ADD_TO_WISHLIST.type,
                DeepLinkEventType.EVENT_DEEPLINK_ADD_TO_CART.type -> {
                    Airbridge.trackEvent(
                        eventType.type,
                        action,
                        label,
                        eventValue,
                        eventAttributes,
                        semanticAttributes
                    )
                    Log2.logger.logTiming(
                        "DEEPLINK",
                        "sendDeepLinkEvent ${eventType.type}, eventAction=$action,eventLabel=$label, eventValue=$eventValue" +
                                " ,eventAttributes=$eventAttributes  " + ",semanticAttributes=$semanticAttributes"
                    )
                }
            }
        }
    }


}
