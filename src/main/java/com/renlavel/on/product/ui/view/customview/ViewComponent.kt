package com.renlavel.on.product.ui.view.customview

/** Marks a product detail view that is a self-contained part of the screen (e.g. its tab bar). */
interface ViewComponent
