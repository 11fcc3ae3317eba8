package com.renlavel.on.ui.recyclerview.viewItem

/** Sale type of a listed product, from its slTypCd: "BNDL" bundle, "CNSL" consulting (rental), else normal. */
enum class ProductType {
    NORMAL,
    BUNDLE,
    CONSULTING
}
