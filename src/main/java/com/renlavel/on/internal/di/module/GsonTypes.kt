package com.renlavel.on.internal.di.module

import com.google.gson.reflect.TypeToken
import com.renlavel.on.product.retrofit.model.AdditionFavorReturnModel
import com.renlavel.on.product.retrofit.model.QuickCartModel
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.MainRawModel
import com.renlavel.on.retrofit.model.ModuleDataModel
import com.renlavel.on.retrofit.model.TabDetailModel
import java.lang.reflect.Type

/*
 * The Gson types the deserializers are registered for and read into. Each is read as
 * `object : XType {}.type`.
 */

/** The raw main-display response, before ModelConverter turns it into modules. */
interface RawModelType {
    val type: Type get() = object : TypeToken<MainRawModel>() {}.type
}

/** A module as ModuleDataDeserializer returns it. */
interface CommonGsonBuilderType {
    val type: Type get() = object : TypeToken<ModuleDataModel>() {}.type
}

/** The main-display response as RawDataDeserializer returns it. */
interface MainGsonBuilderType {
    val type: Type get() = object : TypeToken<BaseResModel<TabDetailModel>>() {}.type
}

/** The promotion (addition favor) response as PromotionRawDataDeserializer returns it. */
interface MainGsonType1 {
    val type: Type get() = object : TypeToken<BaseResModel<AdditionFavorReturnModel>>() {}.type
}

/** The quick-cart response as QuickCartRawDataDeserializer returns it. */
interface MainGsonType2 {
    val type: Type get() = object : TypeToken<BaseResModel<QuickCartModel>>() {}.type
}

/** A dummy module's response as DummyRawDataDeserializer returns it. */
interface MainGsonType3 {
    val type: Type get() = object : TypeToken<BaseResModel<MainDummyRawModel>>() {}.type
}
