/*
 * Maps a JSON document onto a tree of immutable data classes for Gson, with one top-level property
 * per section and a nested class for each section's shape. Each @SerializedName ties a property to
 * its exact JSON key, so a property can be renamed freely but a key string must match the payload.
 * Every property is nullable and defaults to null, so a missing key or a JSON null leaves that
 * property null, and callers must null-check at each level. Because every constructor parameter
 * has a default, Kotlin also emits a no-argument constructor, which Gson can use when it builds
 * instances.
 */
package com.renlavel.on.retrofit.model.sidemenu

import com.google.gson.annotations.SerializedName

/**
 * CategoryModel and TextGroupModel arrive as JSON arrays and map to lists. The other sections are
 * single objects, so an array sent for one of them fails the parse.
 */
data class SideMenuModel (
	@SerializedName("BannerModelList"	) val bannerModelList	: BannerModelList?				= null,
	@SerializedName("BrandModel"		) val brandModel	: BrandModel?					= null,
	@SerializedName("CategoryModel"		) val categoryModel		: List<CategoryModel>?		= null,
	@SerializedName("Footer"			) val footer		: Footer?						= null,
	@SerializedName("Header"			) val header		: Header?						= null,
	@SerializedName("ImageModel"		) val imageModel	: ImageModel?					= null,
	@SerializedName("TextGroupModel"	) val textGroupModel	: List<TextGroupModel>?		= null,
	@SerializedName("ThemeCateModel"	) val themeCateModel	: ThemeCateModel?			= null,
	@SerializedName("ThemeModel"		) val themeModel	: ThemeModel?					= null
) {

	/**
	 * Only the items list takes part in equals, hashCode, toString and copy. The callBack var is
	 * declared in the body, so it has no role in those.
	 */
	data class BannerModelList (
		@SerializedName("items"			) val items			: List<Item>?				= null
	) {
		/**
		 * This is null after construction and can be assigned later. Because copy() builds a new
		 * instance through the constructor, the copy starts with callBack null again. Two banners
		 * with equal items compare equal even if their callbacks differ.
		 */
		var callBack: ((Any) -> Unit)? = null

		/**
		 * Several sections declare a nested class named Item, so code outside needs the qualified
		 * name, such as SideMenuModel.BannerModelList.Item.
		 */
		data class Item (
			@SerializedName("imageAlt"	) val imageAlt		: String?					= null,
			@SerializedName("imageSrc"	) val imageSrc		: String?					= null,
			@SerializedName("link"		) val link			: String?					= null,
		)
	}

	/**
	 * The title and items are independent, so either can be present while the other is null.
	 */
	data class BrandModel (
		@SerializedName("items"			) val items			: List<Item>?				= null,
		@SerializedName("title"			) val title			: String?					= null
	) {

		/**
		 * The flag is kept as a raw String, and no parsing into another type happens here.
		 */
		data class Item(
			@SerializedName("andPkgNm"	) val andPkgNm		: String?					= null,
			@SerializedName("flag"		) val flag			: String?					= null,
			@SerializedName("imageSrc"	) val imageSrc		: String?					= null,
			@SerializedName("link"		) val link			: String?					= null,
			@SerializedName("oputTgtCd"	) val oputTgtCd		: String?					= null,
			@SerializedName("text"		) val text			: String?					= null
		)
	}

	/**
	 * The JSON keys here are snake_case, while the properties use camelCase. Only the annotation
	 * strings must match the payload.
	 */
	data class CategoryModel(
		@SerializedName("display_category_id"			) val displayCategoryId			: String?					= null,
		@SerializedName("display_category_name"			) val displayCategoryName		: String?					= null,
		@SerializedName("icon_img_url"					) val iconImgUrl				: String?					= null,
		@SerializedName("mall_cd_no"					) val mallCdNo					: String?					= null,
		@SerializedName("ellotte_dshop_app_no"			) val ellotteDshopAppNo			: String?					= null,
		@SerializedName("marketing_text"				) val marketingText				: String?					= null,
		@SerializedName("link"							) val link						: String?					= null
	)

	/**
	 * Each child object is optional, so a footer may carry only one of them.
	 */
	data class Footer(
		@SerializedName("customerCenter"				) val customerCenter				: CustomerCenter?			= null,
		@SerializedName("chatbot"						) val chatbot						: Chatbot?					= null
	){
		/**
		 * This holds a link and a text. Either may be null independently.
		 */
		data class CustomerCenter(
			@SerializedName("link"						) val link						: String?					= null,
			@SerializedName("text"						) val text						: String?					= null
		)
		/**
		 * The chatFlag value stays a raw String, exactly as received.
		 */
		data class Chatbot(
			@SerializedName("chatFlag"						) val chatFlag						: String?					= null,
			@SerializedName("link"						) val link						: String?					= null,
			@SerializedName("text"						) val text						: String?					= null
		)
	}

	/**
	 * All five entries are separate optional objects, and any of them may be absent.
	 */
	data class Header(
		@SerializedName("coupon"						) val coupon						: Coupon?					= null,
		@SerializedName("delivery"						) val delivery						: Delivery?					= null,
		@SerializedName("like"							) val like							: Like?						= null,
		@SerializedName("velrito"						) val velrito						: Velrito?					= null,
		@SerializedName("notice"						) val notice						: Notice?					= null,
	) {
		data class Coupon(
			@SerializedName("link"						) val link						: String?					= null,
			@SerializedName("text"						) val text						: String?					= null
		)
		data class Delivery(
			@SerializedName("link"						) val link						: String?					= null,
			@SerializedName("text"						) val text						: String?					= null
		)
		data class Like(
			@SerializedName("link"						) val link						: String?					= null,
			@SerializedName("text"						) val text						: String?					= null
		)
		/**
		 * Unlike its sibling entries, this one carries text only, with no link field.
		 */
		data class Velrito(
			@SerializedName("text"						) val text						: String?					= null
		)
		/**
		 * This holds an alarm value and a link, with no text field.
		 */
		data class Notice(
			@SerializedName("alarm"						) val alarm						: String?					= null,
			@SerializedName("link"						) val link						: String?					= null
		)
	}
	/**
	 * The title and items come from the same JSON object.
	 */
	data class ImageModel(
		@SerializedName("items"			) val items					: List<Item>?				= null,
		@SerializedName("title"			) val title					: String?					= null
	){
		/**
		 * dShopNo is mapped from the key "dShopNo" and kept as a String.
		 */
		data class Item(
			@SerializedName("imageSrc"			) val imageSrc					: String?					= null,
			@SerializedName("link"				) val link						: String?					= null,
			@SerializedName("dShopNo"			) val dShopNo					: String?					= null,
			@SerializedName("text"				) val text						: String?					= null
		)
	}

	/**
	 * dcornId is stored as a String beside the title and the list of items.
	 */
	data class TextGroupModel(
		@SerializedName("dcornId"		) val dcornId				: String?					= null,
		@SerializedName("items"			) val items					: List<Item>?				= null,
		@SerializedName("title"			) val title					: String?					= null
	) {

		/**
		 * This has the same fields as BrandModel.Item minus imageSrc, but it is a separate type,
		 * so the two are not interchangeable.
		 */
		data class Item(
			@SerializedName("andPkgNm"	) val andPkgNm					: String?					= null,
			@SerializedName("flag"		) val flag						: String?					= null,
			@SerializedName("link"		) val link						: String?					= null,
			@SerializedName("oputTgtCd"	) val oputTgtCd					: String?					= null,
			@SerializedName("text"		) val text						: String?					= null,
		)
	}

	/**
	 * The three btn fields are flat Strings on the section itself, not a nested object.
	 */
	data class ThemeCateModel(
		@SerializedName("items"			) val items						: List<Item>?				= null,
		@SerializedName("title"			) val title						: String?					= null,
		@SerializedName("btnDpYn"		) val btnDpYn					: String?					= null,
		@SerializedName("btnName"		) val btnName					: String?					= null,
		@SerializedName("btnLink"		) val btnLink					: String?					= null
	) {

		/**
		 * Note the key "oputTgCd" here, which differs from the "oputTgtCd" key used by the other
		 * Item classes.
		 */
		data class Item(
			@SerializedName("id"		) val id						: String?					= null,
			@SerializedName("imageSrc"	) val imageSrc					: String?					= null,
			@SerializedName("link"		) val link						: String?					= null,
			@SerializedName("oputTgCd"	) val oputTgCd					: String?					= null,
			@SerializedName("text"		) val text						: String?					= null,
		)
	}

	/**
	 * The structure mirrors TextGroupModel without dcornId.
	 */
	data class ThemeModel(
		@SerializedName("items"			) val items						: List<Item>?				= null,
		@SerializedName("title"			) val title						: String?					= null
	) {

		/**
		 * This item has no image field, only flag, link, oputTgtCd and text.
		 */
		data class Item(
			@SerializedName("flag"		) val flag						: String?					= null,
			@SerializedName("link"		) val link						: String?					= null,
			@SerializedName("oputTgtCd"	) val oputTgtCd					: String?					= null,
			@SerializedName("text"		) val text						: String?					= null,
		)
	}
}
