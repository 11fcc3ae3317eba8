// Stand-in for the shop's back end data (catalogue, members, sessions, wish lists and carts) behind
// the local shop server (ShopServer). The catalogue comes from the data file; what requests change
// (sessions, wishes, carts, recently viewed products, tracer queues) is kept in memory.
package server.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.UUID

/** One product of the data file, read through the names the data file uses. */
class Product(val json: JsonObject) {
    val pdNo: String get() = json.str("pdNo")
    val spdNo: String get() = json.str("spdNo")
    val sitmNo: String get() = json.str("sitmNo")
    val name: String get() = json.str("name")
    val brdNo: String get() = json.str("brdNo")
    val category: String get() = json.str("category")
    val price: Int get() = json.int("price")
    val salePrice: Int get() = json.int("salePrice").takeIf { it > 0 } ?: price
    val stock: Int get() = json.int("stock")
    val reviewCount: Int get() = json.int("reviewCount")
    val reviewScore: Double get() = json.get("reviewScore")?.takeIf { it.isJsonPrimitive }?.asDouble ?: 0.0
    val keywords: List<String> get() = json.strings("keywords")
    val images: List<String> get() = json.strings("images")
    val description: String get() = json.str("description")

    /** Option lists as (title, values). */
    val options: List<Pair<String, List<String>>>
        get() = json.objects("options").map { it.str("title") to it.strings("values") }

    /** Discount in percent, rounded down. */
    val discountRate: Int get() = if (price > 0) (price - salePrice) * 100 / price else 0
}

class Member(val json: JsonObject) {
    val loginId: String get() = json.str("loginId")
    val password: String get() = json.str("password")
    val profile: JsonObject get() = json.getAsJsonObject("profile") ?: JsonObject()
    val mbNo: String get() = profile.str("mbNo")
    val name: String get() = profile.str("mbNm")
}

/** Tokens handed out by a successful login. */
data class LoginTokens(val sessionId: String, val autoLoginToken: String, val ssoToken: String, val accessToken: String)

class ShopStore(val data: JsonObject) {

    val malls: List<JsonObject> get() = data.objects("malls")
    val tabs: List<JsonObject> get() = data.objects("tabs")
    val modules: List<JsonObject> get() = data.objects("modules")
    val brands: List<JsonObject> get() = data.objects("brands")
    val products: List<Product> = data.objects("products").map(::Product)
    val members: List<Member> = data.objects("members").map(::Member)

    private val lock = Any()
    private val sessions = HashMap<String, String>()       // session id -> mbNo
    private val autoLoginTokens = HashMap<String, String>() // auto-login token -> mbNo
    private val ssoTokens = HashMap<String, String>()       // sso token -> mbNo
    private val accessTokens = HashMap<String, String>()    // access token -> session id
    private val productWishes = HashMap<String, LinkedHashSet<String>>() // mbNo -> spdNo
    private val brandWishes = HashMap<String, LinkedHashSet<String>>()   // mbNo -> "trNo" or "trNo|lrtrNo"
    private val shopWishes = HashMap<String, LinkedHashSet<String>>()    // mbNo -> dshopNo
    private val carts = HashMap<String, LinkedHashMap<String, Int>>()    // mbNo -> "spdNo|sitmNo" -> quantity
    private val recentlyViewed = HashMap<String, ArrayList<String>>()    // mbNo or "guest" -> spdNo, newest first
    private val tracerQueues = HashMap<String, Int>()                    // login id -> places left
    private val restockAlarms = HashMap<String, LinkedHashSet<String>>() // mbNo -> "spdNo|sitmNo"

    init {
        for (member in members) {
            productWishes[member.mbNo] = LinkedHashSet(member.json.strings("wish"))
            brandWishes[member.mbNo] = LinkedHashSet(member.json.strings("brandWish"))
            carts[member.mbNo] = LinkedHashMap<String, Int>().also { cart ->
                member.json.objects("cart").forEach { line ->
                    val key = cartKey(line.str("spdNo"), line.str("sitmNo"))
                    cart[key] = (cart[key] ?: 0) + line.int("qty").coerceAtLeast(1)
                }
            }
        }
    }

    // ---- catalogue ----

    fun mall(mallNo: String?): JsonObject? = malls.firstOrNull { it.str("mallNo") == mallNo }

    /** The category screen's tabs: display shops of their own, outside the home's tabs. */
    val categories: List<JsonObject> get() = data.objects("categories")

    fun tab(dshopNo: String?): JsonObject? = (tabs + categories).firstOrNull { it.str("dshopNo") == dshopNo }

    fun module(id: String?): JsonObject? = modules.firstOrNull { it.str("id") == id }

    fun brand(brdNo: String?): JsonObject? = brands.firstOrNull { it.str("brdNo") == brdNo }

    fun brandByTrade(trNo: String?): JsonObject? = brands.firstOrNull { it.str("trNo") == trNo }

    /** The product whose pdNo, spdNo or sitmNo (or one of its option item numbers) is [number]. */
    fun product(number: String?): Product? {
        if (number.isNullOrEmpty()) return null
        return products.firstOrNull {
            it.pdNo == number || it.spdNo == number || it.sitmNo == number ||
                optionItems(it).any { item -> item.sitmNo == number }
        }
    }

    /** One option combination of a product: its values and its item number. */
    data class OptionItem(val values: List<String>, val sitmNo: String)

    /** Every combination of the product's option values, in order; each has its own item number. */
    fun optionItems(product: Product): List<OptionItem> {
        var combos = listOf(emptyList<String>())
        for ((_, values) in product.options) {
            if (values.isEmpty()) continue
            combos = combos.flatMap { prefix -> values.map { prefix + it } }
        }
        if (combos.size == 1 && combos[0].isEmpty()) return emptyList()
        val base = product.sitmNo.substringBeforeLast('_', product.spdNo)
        return combos.mapIndexed { index, values ->
            OptionItem(values, if (index == 0) product.sitmNo else "${base}_${1001 + index}")
        }
    }

    /** Products whose name, brand, category or keywords contain [keyword] (case-insensitive). */
    fun search(keyword: String?): List<Product> {
        val q = keyword?.trim()?.lowercase().orEmpty()
        if (q.isEmpty()) return emptyList()
        return products.filter { p ->
            val brandName = brand(p.brdNo)?.str("brdNm").orEmpty()
            (listOf(p.name, brandName, p.category) + p.keywords).any { it.lowercase().contains(q) }
        }
    }

    /** Search words (keywords, categories, product names) that contain [keyword], prefix matches first. */
    fun suggestions(keyword: String?, limit: Int = 10): List<String> {
        val q = keyword?.trim()?.lowercase().orEmpty()
        if (q.isEmpty()) return emptyList()
        val words = LinkedHashSet<String>()
        val keywords = data.getAsJsonObject("keywords") ?: JsonObject()
        words.addAll(keywords.strings("popular"))
        words.addAll(keywords.strings("recommend"))
        products.forEach { words.addAll(it.keywords); words.add(it.category); words.add(it.name) }
        return words.filter { it.lowercase().contains(q) }
            .sortedBy { if (it.lowercase().startsWith(q)) 0 else 1 }
            .take(limit)
    }

    fun brandsMatching(keyword: String?): List<JsonObject> {
        val q = keyword?.trim()?.lowercase().orEmpty()
        if (q.isEmpty()) return emptyList()
        return brands.filter { it.str("brdNm").lowercase().contains(q) || it.str("brdEnNm").lowercase().contains(q) }
    }

    // ---- members and sessions ----

    fun memberByLoginId(loginId: String?): Member? = members.firstOrNull { it.loginId == loginId }

    fun memberByNo(mbNo: String?): Member? = members.firstOrNull { it.mbNo == mbNo }

    /** Checks the account against the data file; a match gets a new session and tokens. */
    fun login(loginId: String?, password: String?): Pair<Member, LoginTokens>? {
        val member = memberByLoginId(loginId) ?: return null
        if (password == null || member.password != password) return null
        return member to openSession(member)
    }

    /** A new session for a member that an auto-login or SSO token identified. */
    fun loginWithAutoToken(token: String?, mbNo: String?): Pair<Member, LoginTokens>? = synchronized(lock) {
        val owner = autoLoginTokens[token ?: return null] ?: return null
        // A member number sent along must be the token's owner.
        if (!mbNo.isNullOrEmpty() && mbNo != owner) return null
        val member = memberByNo(owner) ?: return null
        member to openSession(member)
    }

    fun loginWithSsoToken(token: String?): Pair<Member, LoginTokens>? = synchronized(lock) {
        val owner = ssoTokens[token ?: return null] ?: return null
        val member = memberByNo(owner) ?: return null
        member to openSession(member)
    }

    private fun openSession(member: Member): LoginTokens = synchronized(lock) {
        val tokens = LoginTokens(newToken(), newToken(), newToken(), newToken())
        sessions[tokens.sessionId] = member.mbNo
        autoLoginTokens[tokens.autoLoginToken] = member.mbNo
        ssoTokens[tokens.ssoToken] = member.mbNo
        accessTokens[tokens.accessToken] = tokens.sessionId
        tokens
    }

    fun memberForSession(sessionId: String?): Member? = synchronized(lock) {
        memberByNo(sessions[sessionId ?: return null])
    }

    /** Ends the session, named by its id or else by the access token handed out with it; true when there was one. */
    fun logout(sessionId: String?, accessToken: String? = null): Boolean = synchronized(lock) {
        sessions.remove(sessionId ?: accessTokens[accessToken ?: return false] ?: return false) != null
    }

    private fun newToken() = UUID.randomUUID().toString().replace("-", "")

    // ---- wish lists ----

    fun wishedProducts(member: Member): List<String> = synchronized(lock) {
        productWishes.getOrPut(member.mbNo) { LinkedHashSet() }.toList()
    }

    /** Adds the product to the member's wish list; false when it was there already. */
    fun addProductWish(member: Member, spdNo: String): Boolean = synchronized(lock) {
        productWishes.getOrPut(member.mbNo) { LinkedHashSet() }.add(spdNo)
    }

    /** Removes the product from the member's wish list; false when it was not there. */
    fun removeProductWish(member: Member, spdNo: String): Boolean = synchronized(lock) {
        productWishes.getOrPut(member.mbNo) { LinkedHashSet() }.remove(spdNo)
    }

    fun isProductWished(member: Member?, spdNo: String?): Boolean = synchronized(lock) {
        member != null && productWishes[member.mbNo]?.contains(spdNo) == true
    }

    fun wishedBrands(member: Member): List<String> = synchronized(lock) {
        brandWishes.getOrPut(member.mbNo) { LinkedHashSet() }.toList()
    }

    fun wishedShops(member: Member): List<String> = synchronized(lock) {
        shopWishes[member.mbNo].orEmpty().toList()
    }

    fun addShopWish(member: Member, dshopNo: String): Boolean = synchronized(lock) {
        shopWishes.getOrPut(member.mbNo) { LinkedHashSet() }.add(dshopNo)
    }

    fun removeShopWish(member: Member, dshopNo: String): Boolean = synchronized(lock) {
        shopWishes.getOrPut(member.mbNo) { LinkedHashSet() }.remove(dshopNo)
    }

    fun addBrandWish(member: Member, key: String): Boolean = synchronized(lock) {
        brandWishes.getOrPut(member.mbNo) { LinkedHashSet() }.add(key)
    }

    fun removeBrandWish(member: Member, key: String): Boolean = synchronized(lock) {
        brandWishes.getOrPut(member.mbNo) { LinkedHashSet() }.remove(key)
    }

    /** How many members wish for the brand. */
    fun brandWishCount(key: String): Int = synchronized(lock) {
        brandWishes.values.count { it.contains(key) }
    }

    // ---- cart ----

    private fun cartKey(spdNo: String, sitmNo: String) = "$spdNo|$sitmNo"

    /** Adds [quantity] of the item; gives the item's quantity in the cart afterwards. */
    fun addToCart(member: Member, spdNo: String, sitmNo: String, quantity: Int): Int = synchronized(lock) {
        val cart = carts.getOrPut(member.mbNo) { LinkedHashMap() }
        val key = cartKey(spdNo, sitmNo)
        val total = (cart[key] ?: 0) + quantity
        cart[key] = total
        total
    }

    fun quantityInCart(member: Member?, spdNo: String, sitmNo: String): Int = synchronized(lock) {
        if (member == null) 0 else carts[member.mbNo]?.get(cartKey(spdNo, sitmNo)) ?: 0
    }

    /** The number of different items in the member's cart. */
    fun cartCount(member: Member?): Int = synchronized(lock) {
        if (member == null) 0 else carts[member.mbNo]?.size ?: 0
    }

    // ---- restock alarms ----

    /** Signs the member up for the item's restock alarm; false when already signed up. */
    fun addRestockAlarm(member: Member, spdNo: String, sitmNo: String): Boolean = synchronized(lock) {
        restockAlarms.getOrPut(member.mbNo) { LinkedHashSet() }.add(cartKey(spdNo, sitmNo))
    }

    /** The items ("spdNo|sitmNo") whose restock the member is waiting for. */
    fun restockAlarms(member: Member): List<String> = synchronized(lock) {
        restockAlarms[member.mbNo]?.toList().orEmpty()
    }

    // ---- coupons ----

    private val issuedCoupons = HashMap<String, LinkedHashMap<String, String>>() // mbNo -> cpnNo -> cpnIssNo

    /** The coupon [cpnNo] as a product's benefits in the data file offer it, with the product. */
    fun coupon(cpnNo: String?): Pair<Product, JsonObject>? = products.firstNotNullOfOrNull { p ->
        p.json.objects("benefits").flatMap { it.objects("promotions") }.firstOrNull { it.str("cpnNo") == cpnNo }?.let { p to it }
    }

    /** The coupons of the group [cpnGrpNo]: those of the data file's benefits that carry the group's number. */
    fun couponGroup(cpnGrpNo: String?): List<String> = products.flatMap { p -> p.json.objects("benefits").flatMap { it.objects("promotions") } }
        .filter { !cpnGrpNo.isNullOrEmpty() && it.str("cpnGrpNo") == cpnGrpNo }.map { it.str("cpnNo") }.distinct()

    /** Issues the coupon to the member once; gives its issue number. */
    fun issueCoupon(member: Member, cpnNo: String): String = synchronized(lock) {
        issuedCoupons.getOrPut(member.mbNo) { LinkedHashMap() }.getOrPut(cpnNo) { "ISS-${member.mbNo}-$cpnNo" }
    }

    fun couponIssueNo(member: Member?, cpnNo: String): String? = synchronized(lock) {
        member?.let { issuedCoupons[it.mbNo]?.get(cpnNo) }
    }

    /** The member's coupons: the data file's "coupons" and those issued here. */
    fun couponCount(member: Member): Int = synchronized(lock) { member.json.int("coupons") + (issuedCoupons[member.mbNo]?.size ?: 0) }

    // ---- recently viewed ----

    fun recordView(member: Member?, spdNo: String) = synchronized(lock) {
        val list = recentlyViewed.getOrPut(member?.mbNo ?: "guest") { ArrayList() }
        list.remove(spdNo)
        list.add(0, spdNo)
        while (list.size > 20) list.removeAt(list.size - 1)
    }

    fun recentlyViewed(member: Member?): List<Product> = synchronized(lock) {
        recentlyViewed[member?.mbNo ?: "guest"].orEmpty().mapNotNull { product(it) }
    }

    // ---- tracer (traffic waiting room) ----

    fun isBlocked(loginId: String?): Boolean =
        (data.getAsJsonObject("tracer") ?: JsonObject()).strings("blockedIds").contains(loginId)

    /**
     * Places ahead of the caller in the waiting room: the first request joins at the end of a queue
     * of the data file's length, and each later poll moves one place on, down to 0 (admitted).
     */
    fun tracerPlacesAhead(loginId: String): Int = synchronized(lock) {
        val length = (data.getAsJsonObject("tracer") ?: JsonObject()).int("queueLength")
        val places = tracerQueues[loginId]?.let { it - 1 } ?: length
        if (places <= 0) {
            tracerQueues.remove(loginId)
            0
        } else {
            tracerQueues[loginId] = places
            places
        }
    }

    // ---- stamp rewards: the data file's "stamps" of a member plus those of missions completed here ----

    private val stampsEarned = HashMap<String, Int>()         // mbNo -> stamps of missions completed here
    private val missionsDone = HashMap<String, HashSet<Int>>() // mbNo -> missions completed here
    private val stampsSpent = HashMap<String, Int>()          // mbNo -> stamps exchanged here
    private val pointsEarned = HashMap<String, Int>()         // mbNo -> points of the exchanges made here
    private val exchanges = HashMap<String, Int>()            // "mbNo#office" -> exchanges made here

    fun stampCount(member: Member): Int = synchronized(lock) {
        member.json.int("stamps") + (stampsEarned[member.mbNo] ?: 0) - (stampsSpent[member.mbNo] ?: 0)
    }

    /** The member's L.POINT balance: the data file's "points" and those of the exchanges made here. */
    fun pointBalance(member: Member): Int = synchronized(lock) { member.json.int("points") + (pointsEarned[member.mbNo] ?: 0) }

    /** The exchanges the member made at the office [office]. */
    fun exchangesMade(member: Member, office: String): Int = synchronized(lock) { exchanges["${member.mbNo}#$office"] ?: 0 }

    /** Spends [stamps] of the member's stamps for [points] at [office]: the stamps left, or null when the member has fewer. */
    fun exchangeStamps(member: Member, office: String, stamps: Int, points: Int): Int? = synchronized(lock) {
        if (stamps > stampCount(member)) return null
        exchanges["${member.mbNo}#$office"] = exchangesMade(member, office) + 1
        stampsSpent[member.mbNo] = (stampsSpent[member.mbNo] ?: 0) + stamps
        pointsEarned[member.mbNo] = (pointsEarned[member.mbNo] ?: 0) + points
        stampCount(member)
    }

    fun isMissionDone(member: Member, misnNo: Int): Boolean = synchronized(lock) { missionsDone[member.mbNo]?.contains(misnNo) == true }

    private val tutorialStepsDone = HashMap<String, HashSet<String>>() // mbNo -> tutorial steps posted here

    /** Whether a step of the member's "stampTutorial" (the steps still to be shown) has not been posted here yet. */
    fun isTutorialDue(member: Member, step: String): Boolean = synchronized(lock) {
        step in member.json.strings("stampTutorial") && tutorialStepsDone[member.mbNo]?.contains(step) != true
    }

    fun recordTutorialStep(member: Member, step: String): Unit = synchronized(lock) { tutorialStepsDone.getOrPut(member.mbNo) { HashSet() }.add(step) }

    private val purchaseStampsCollected = HashMap<String, HashSet<String>>() // mbNo -> purchase stamps (stmpId) collected here

    fun isPurchaseStampCollected(member: Member, stmpId: String): Boolean = synchronized(lock) { purchaseStampsCollected[member.mbNo]?.contains(stmpId) == true }

    /**
     * Collects the pending (PRECMPT) stamps with these ids of the data file's "stampPurchases" for the
     * member: their stamps (and bonus stamps) join the member's; those collected before give none.
     */
    fun collectPurchaseStamps(member: Member, stmpIds: Collection<String>): List<JsonObject> = synchronized(lock) {
        val done = purchaseStampsCollected.getOrPut(member.mbNo) { HashSet() }
        val collected = (data.getAsJsonObject("stampPurchases") ?: JsonObject()).objects("stampList")
            .filter { it.str("stmpId") in stmpIds && it.str("stmpStatCd") == "PRECMPT" && done.add(it.str("stmpId")) }
        stampsEarned[member.mbNo] = (stampsEarned[member.mbNo] ?: 0) + collected.sumOf { it.int("accmCnt") + it.int("adtnAccmCnt") }
        collected
    }

    /** Completes a mission for the member: the new stamp total, or null when it was completed before. */
    fun completeMission(member: Member, misnNo: Int, stamps: Int): Int? = synchronized(lock) {
        if (!missionsDone.getOrPut(member.mbNo) { HashSet() }.add(misnNo)) return null
        stampsEarned[member.mbNo] = (stampsEarned[member.mbNo] ?: 0) + stamps
        stampCount(member)
    }

    // ---- ad platform user events (home visits, product views, wishes, cart adds) ----

    private val userEvents = ArrayList<JsonObject>()

    fun recordUserEvent(event: JsonObject) = synchronized(lock) { userEvents.add(event) }

    /** The user events received so far, oldest first. */
    fun userEvents(): List<JsonObject> = synchronized(lock) { userEvents.toList() }

    companion object {
        fun load(file: File): ShopStore = parse(file.readText(Charsets.UTF_8))

        fun parse(text: String): ShopStore = ShopStore(JsonParser.parseString(text).asJsonObject)
    }
}

// ---- small readers of the data file's JSON ----

fun JsonObject.str(name: String): String {
    val value = get(name) ?: return ""
    return if (value.isJsonPrimitive) value.asString else ""
}

fun JsonObject.int(name: String): Int {
    val value = get(name) ?: return 0
    return if (value.isJsonPrimitive) value.asString.toDoubleOrNull()?.toInt() ?: 0 else 0
}

fun JsonObject.objects(name: String): List<JsonObject> =
    (get(name) as? JsonArray)?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: emptyList()

fun JsonObject.strings(name: String): List<String> =
    (get(name) as? JsonArray)?.filter { it.isJsonPrimitive }?.map { it.asString } ?: emptyList()
