package com.renlavel.on.retrofit.converter

import com.google.gson.reflect.TypeToken
import com.renlavel.on.lotteplus.retrofit.model.O4Omember
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule01Dt
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule02Dt
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule05Dt
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule07Dt
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule09Dt
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule10Dt
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule14Dt
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule18Dt

/*
 * The types ModelConverter parses the store (O4O) modules into, one per module id in the order
 * getO4OJsonToClass checks them (o4oJsonType1 is the member, o4oJsonType2 module 01 ...). A
 * module with no model class of its own is kept as Gson reads it (maps and lists).
 */
internal class o4oJsonType1 : TypeToken<O4Omember>()
internal class o4oJsonType2 : TypeToken<O4Omodule01Dt>()
internal class o4oJsonType3 : TypeToken<O4Omodule02Dt>()
internal class o4oJsonType4 : TypeToken<Any>()
internal class o4oJsonType5 : TypeToken<Any>()
internal class o4oJsonType6 : TypeToken<O4Omodule05Dt>()
internal class o4oJsonType7 : TypeToken<Any>()
internal class o4oJsonType8 : TypeToken<O4Omodule07Dt>()
internal class o4oJsonType9 : TypeToken<Any>()
internal class o4oJsonType10 : TypeToken<O4Omodule09Dt>()
internal class o4oJsonType11 : TypeToken<O4Omodule10Dt>()
internal class o4oJsonType12 : TypeToken<Any>()
internal class o4oJsonType13 : TypeToken<Any>()
internal class o4oJsonType14 : TypeToken<Any>()
internal class o4oJsonType15 : TypeToken<O4Omodule14Dt>()
internal class o4oJsonType16 : TypeToken<Any>()
internal class o4oJsonType17 : TypeToken<Any>()
internal class o4oJsonType18 : TypeToken<O4Omodule18Dt>()
internal class o4oJsonType19 : TypeToken<Any>()
internal class o4oJsonType20 : TypeToken<Any>()
internal class o4oJsonType21 : TypeToken<Any>()
internal class o4oJsonType22 : TypeToken<Any>()
internal class o4oJsonType23 : TypeToken<Any>()
internal class o4oJsonType24 : TypeToken<Any>()

/** The store map's data (store/map). */
internal class convertMapModelType : TypeToken<O4Omodule07Dt>()

/** The on-TV tab's data (module 18). */
internal class convertOnTvModelType : TypeToken<O4Omodule18Dt>()
