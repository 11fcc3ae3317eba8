/*
 * Gson models for one search-main response, where SearchMain holds up to six optional sections,
 * each a nested class whose JSON keys are fixed by @SerializedName so property names can differ
 * from wire names. Every constructor field is nullable with a null default, so a missing section
 * or key leaves null and callers null-check down the chain, as in
 * popularKeyword?.keywordList?.itemList. Some sections also have body properties (mallNo, isAdult,
 * a click callback) that the screen sets after parsing. @Keep stops code shrinking from renaming
 * or removing the classes and fields, which reflection-based parsing relies on.
 */
package com.renlavel.on.search.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A section is null both when its key is absent and when the JSON gives an explicit null, so code
 * reading this object cannot tell those two cases apart.
 */
@Keep
data class SearchMain(
    @SerializedName("displayAdvertisement") val displayAdvertisement: DisplayAdvertisement? = null,
    @SerializedName("recommendKeyword") val recommendKeyword: RecommendKeyword? = null,
    @SerializedName("popularKeyword") val popularKeyword: PopularKeyword? = null,
    @SerializedName("categoryBest") val categoryBest: CategoryBest? = null,
    @SerializedName("recentlyWatchProduct") val recentlyWatchProduct: RecentlyWatchProduct? = null,
    @SerializedName("topStripeBanner") val topStripeBanner: TopStripeBanner? = null
) {
    /**
     * The ad entries sit under the JSON key data, and callers must treat a null list and an empty
     * list as separate cases.
     */
    @Keep
    data class DisplayAdvertisement(
        @SerializedName("data") val data: List<Data>? = null
    ) {
        /**
         * Every field is a raw server string, colour and URLs included; nothing here checks their
         * format, so bgColor is parsed, if at all, by whoever reads it.
         */
        @Keep
        data class Data(
            @SerializedName("bgColor") val bgColor: String? = null,
            @SerializedName("bannerImgUrl") val bannerImgUrl: String? = null,
            @SerializedName("invId") val invId: String? = null,
            @SerializedName("lu") val lu: String? = null,
            @SerializedName("clickLogUrl") val clickLogUrl: String? = null,
            @SerializedName("impUrl") val impUrl: String? = null,
            @SerializedName("imgSubText") val imgSubText: String? = null
        )
    }

    /**
     * The JSON key data maps to the property keywordList, so the property can be renamed but the
     * annotation value must stay as it is.
     */
    @Keep
    data class RecommendKeyword(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subTitle") val subTitle: String? = null,
        @SerializedName("data") val keywordList: KeywordList? = null
    ) {
        /**
         * Shares its simple name with PopularKeyword.KeywordList but is a separate type without
         * updateTime, so references must go through the outer class.
         */
        @Keep
        data class KeywordList(
            @SerializedName("itemList") val itemList: List<KeywordItem>? = null
        ) {
            /**
             * rank is null when the key is missing, so any sorting or display by rank has to
             * handle that case.
             */
            @Keep
            data class KeywordItem(
                @SerializedName("keyword") val keyword: String? = null,
                @SerializedName("rank") val rank: Int? = null
            )
        }

        /**
         * Because every constructor parameter has a default, Kotlin emits a no-arg constructor
         * that Gson can use, so this initializer runs and mallNo starts as the empty string, not
         * null. Being declared in the body, it is left out of equals, hashCode, toString and copy,
         * so copy() returns an instance with mallNo back to the empty string and
         * martDawnDeliveryData back to false.
         */
        var mallNo = ""

        /** Set with mallNo: whether the mart mall shows its dawn-delivery colours. */
        var martDawnDeliveryData = false

        /** Called with the tapped keyword; set by the screen, not read from JSON. */
        @Transient
        var keywordClickCallback: ((String) -> Unit)? = null
    }

    /**
     * Same wire layout as RecommendKeyword (title, subTitle, data), but its list adds updateTime
     * and per-item change data, and it has no mallNo.
     */
    @Keep
    data class PopularKeyword(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subTitle") val subTitle: String? = null,
        @SerializedName("data") val keywordList: KeywordList? = null
    ) {
        /**
         * updateTime is kept as the raw string from the server; nothing here parses it.
         */
        @Keep
        data class KeywordList(
            @SerializedName("updateTime") val updateTime: String? = null,
            @SerializedName("itemList") val itemList: List<KeywordItem>? = null
        ) {
            /**
             * delta and rank are numbers, null when absent, while isNew is a string, so a newness
             * test compares text, not a boolean.
             */
            @Keep
            data class KeywordItem(
                @SerializedName("delta") val delta: Int? = null,
                @SerializedName("isNew") val isNew: String? = null,
                @SerializedName("rank") val rank: Int? = null,
                @SerializedName("keyword") val keyword: String? = null
            )
        }

        /** Called with the tapped keyword; set by the screen, not read from JSON. */
        @Transient
        var keywordClickCallback: ((String) -> Unit)? = null
    }

    /**
     * Unlike the keyword sections, the data object here carries dp_infw_cd and areaCode alongside
     * the item list.
     */
    @Keep
    data class CategoryBest(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subTitle") val subTitle: String? = null,
        @SerializedName("data") val categoryBestList: CategoryBestList? = null
    ) {
        /**
         * The snake-case key dp_infw_cd reaches dpInfwCd only through the annotation.
         */
        @Keep
        data class CategoryBestList(
            @SerializedName("dp_infw_cd") val dpInfwCd: String? = null,
            @SerializedName("areaCode") val areaCode: String? = null,
            @SerializedName("itemList") val itemList: List<CategoryBestItem>? = null
        ) {
            /**
             * Prices, counts and scores all arrive as strings, for example a reviewScore of "4.5"
             * stays text, so any arithmetic or comparison must parse first and cope with null or
             * non-numeric values. additionalInfo already comes in the AdditionalInfo shape,
             * whereas recently watched items convert theirs.
             */
            @Keep
            data class CategoryBestItem(
                @SerializedName("goodsName") val goodsName: String? = null,
                @SerializedName("reviewCount") val reviewCount: String? = null,
                @SerializedName("reviewScore") val reviewScore: String? = null,
                @SerializedName("catName") val catName: String? = null,
                @SerializedName("catNo") val catNo: String? = null,
                @SerializedName("deliveryTypeCase") val deliveryTypeCase: String? = null,
                @SerializedName("id") val id: String? = null,
                @SerializedName("pdId") val pdId: String? = null,
                @SerializedName("goodsNo") val goodsNo: String? = null,
                @SerializedName("mallCd") val mallCd: String? = null,
                @SerializedName("brandNo") val brandNo: String? = null,
                @SerializedName("brandName") val brandName: String? = null,
                @SerializedName("branchId") val branchId: String? = null,
                @SerializedName("spdId") val spdId: String? = null,
                @SerializedName("itemId") val itemId: String? = null,
                @SerializedName("sItemId") val sItemId: String? = null,
                @SerializedName("imgUrl") val imgUrl: String? = null,
                @SerializedName("rankingBranchId") val rankingBranchId: String? = null,
                @SerializedName("orgPrice") val orgPrice: String? = null,
                @SerializedName("benefitPrice1") val benefitPrice1: String? = null,
                @SerializedName("benefitPrice2") val benefitPrice2: String? = null,
                @SerializedName("salePrice") val salePrice: String? = null,
                @SerializedName("instCpnRate") val instCpnRate: String? = null,
                @SerializedName("thdyPdYn") val thdyPdYn: String? = null,
                @SerializedName("mod_date") val modDate: String? = null,
                @SerializedName("deliveryTypeCode") val deliveryTypeCode: String? = null,
                @SerializedName("bundleYn") val bundleYn: String? = null,
                @SerializedName("ageLimitCode") val ageLimitCode: String? = null,
                @SerializedName("alcoholYn") val alcoholYn: String? = null,
                @SerializedName("slWtYn") val slWtYn: String? = null,
                @SerializedName("spdSaleStartDate") val spdSaleStartDate: String? = null,
                @SerializedName("additionalInfo") val additionalInfo: List<AdditionalInfo>? = null
            )
        }

        /**
         * Set after parsing, outside the constructor; like mallNo it is reset by copy() and
         * ignored by equals.
         */
        var isAdult = false
        var mallNo = ""
    }

    /**
     * Same title, subTitle and data layout as CategoryBest, with the same dp_infw_cd and areaCode
     * wrapper, but its items use a different field set.
     */
    @Keep
    data class RecentlyWatchProduct(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subTitle") val subTitle: String? = null,
        @SerializedName("data") val data: Data? = null
    ) {
        @Keep
        data class Data(
            @SerializedName("dp_infw_cd") val dpInfwCd: String? = null,
            @SerializedName("areaCode") val areaCode: String? = null,
            @SerializedName("itemList") val itemList: List<Item>? = null
        ) {
            /**
             * Flags come in mixed types: bndlSpdYn is a Boolean? while bundleProductYn, wishYn and
             * alcoYn are strings, so each flag must be read in its own type.
             */
            @Keep
            data class Item(
                @SerializedName("spdNo") val spdNo: String? = null,
                @SerializedName("bundleProductYn") val bundleProductYn: String? = null,
                @SerializedName("discountRate") val discountRate: String? = null,
                @SerializedName("sitmNo") val sitmNo: String? = null,
                @SerializedName("spdNm") val spdNm: String? = null,
                @SerializedName("thumbnailImageUrl") val thumbnailImageUrl: String? = null,
                @SerializedName("wishYn") val wishYn: String? = null,
                @SerializedName("slWtYn") val slWtYn: String? = null,
                @SerializedName("sitmNm") val sitmNm: String? = null,
                @SerializedName("price") val price: String? = null,
                @SerializedName("slStatNm") val slStatNm: String? = null,
                @SerializedName("stdDt") val stdDt: String? = null,
                @SerializedName("bndlSpdYn") val bndlSpdYn: Boolean? = null,
                @SerializedName("highlightedTrNm") val highlightedTrNm: String? = null,
                @SerializedName("pdNo") val pdNo: String? = null,
                @SerializedName("pdNm") val pdNm: String? = null,
                @SerializedName("trNo") val trNo: String? = null,
                @SerializedName("brdNm") val brdNm: String? = null,
                @SerializedName("alcoYn") val alcoYn: String? = null,
                @SerializedName("slWtText") val slWtText: String? = null,
                @SerializedName("lrtrNo") val lrtrNo: String? = null,
                @SerializedName("brdNo") val brdNo: String? = null,
                @SerializedName("productDetailUrl") val productDetailUrl: String? = null,
                @SerializedName("trGrpCd") val trGrpCd: String? = null,
                @SerializedName("scatNo") val scatNo: String? = null,
                @SerializedName("ageLmtCd") val ageLmtCd: String? = null,
                @SerializedName("mallNo") val mallNo: String? = null,
                @SerializedName("itmNo") val itmNo: String? = null,
                @SerializedName("retailPrice") val retailPrice: String? = null,
                @SerializedName("itmNm") val itmNm: String? = null,
                @SerializedName("additionalInfo")
                val additionalInfo: List<RecentlyWatchAdditionalInfo>? = null
            ) {
                // Wire shape of one extra-info entry; convertAdditionalInfo turns these into
                // AdditionalInfo so these items end up in the same form CategoryBestItem receives
                // directly.
                @Keep
                data class RecentlyWatchAdditionalInfo(
                    @SerializedName("type") val type: String? = null,
                    @SerializedName("value") val value: String? = null,
                    @SerializedName("imageUrl") val imageUrl: String? = null
                )

                // Maps each entry field by field. The type is dropped, value becomes the flag name and
                // imageUrl the flag image.
                // A null additionalInfo returns null, not an empty list; an empty list returns an
                // empty list.
                fun convertAdditionalInfo(): List<AdditionalInfo>? {
                    /**
                     * map keeps order and length, so three entries in give three AdditionalInfo
                     * out in the same order.
                     */
                    return additionalInfo?.map {
                        AdditionalInfo(
                            flagName = it.value,
                            flagImageUrl = it.imageUrl
                        )
                    }
                }
            }
        }

        /**
         * Independent of CategoryBest.isAdult; each section keeps its own flag, and setting one
         * does not change the other.
         */
        var isAdult = false
        var mallNo = ""
    }

    /**
     * Unlike the other sections it has no data wrapper or item list; its three fields sit directly
     * under the topStripeBanner key.
     */
    @Keep
    data class TopStripeBanner(
        @SerializedName("title") val title: String? = null,
        @SerializedName("imageUrl") val imageUrl: String? = null,
        @SerializedName("landingUrl") val landingUrl: String? = null
    )

    /** Search banners: each item an image and the link it opens. */
    @Keep
    data class Banner(
        @SerializedName("itemList") val itemList: List<BannerItem>? = null
    ) {
        /**
         * Neither Banner nor BrandStore is a property of SearchMain, so deserializing a SearchMain
         * response never fills them.
         */
        @Keep
        data class BannerItem(
            @SerializedName("imageUrl") val imageUrl: String? = null,
            @SerializedName("landingUrl") val landingUrl: String? = null
        )
    }

    /** Brand stores shown as a grid under a title. */
    @Keep
    data class BrandStore(
        @SerializedName("title") val title: String? = null,
        @SerializedName("data") val brandStoreList: BrandStoreList? = null
    ) {
        /**
         * The item list sits under the JSON key data, read through brandStoreList, the same
         * wrapping the keyword sections use.
         */
        @Keep
        data class BrandStoreList(
            @SerializedName("itemList") val itemList: List<BrandStoreItem>? = null
        ) {
            /**
             * Two image URLs and a link per brand, each a raw string left null when its key is
             * missing.
             */
            @Keep
            data class BrandStoreItem(
                @SerializedName("brandId") val brandId: String? = null,
                @SerializedName("brandBgImageUrl") val brandBgImageUrl: String? = null,
                @SerializedName("brandLogoImageUrl") val brandLogoImageUrl: String? = null,
                @SerializedName("brandStoreLink") val brandStoreLink: String? = null
            )
        }
    }
}
