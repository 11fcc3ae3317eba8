package com.renlavel.on.lotteplus.retrofit.model

/** The keys of the store (O4O) tab response: the member block and one id per module. */
enum class O4OModuleId(val id: String) {
    MEMBER("member"),
    MODULE01("d_O4O_01"),
    MODULE02("d_O4O_02"),
    MODULE03("d_O4O_03"),
    MODULE04("d_O4O_04"),
    MODULE05("d_O4O_05"),
    MODULE06("d_O4O_06"),
    MODULE07("d_O4O_07"),
    MODULE08("d_O4O_08"),
    MODULE09("d_O4O_09"),
    MODULE10("d_O4O_10"),
    MODULE11("d_O4O_11"),
    MODULE12("d_O4O_12"),
    MODULE13("d_O4O_13"),
    MODULE14("d_O4O_14"),
    MODULE15("d_O4O_15"),
    MODULE16("d_O4O_16"),
    MODULE18("d_O4O_18"),
    MODULE19("d_O4O_19"),
    MODULE20("d_O4O_20"),
    MODULE22("d_O4O_22"),
    MODULE26("d_O4O_26"),
    MODULE27("d_O4O_27"),
    MODULE28("d_O4O_28")
}
