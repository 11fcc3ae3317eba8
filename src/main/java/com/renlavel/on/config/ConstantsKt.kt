/*
 * Top-level URL path fragments for product detail pages.
 */
package com.renlavel.on.config

const val PRODUCT_DETAIL_DVC_SAVING_PRODUCT_PATH = "/product/dvCstSavingProduct/"

const val PRODUCT_DETAIL_PATH ="/m/product/"
const val PRODUCT_DETAIL_WEBVIEW_PATH = "/product/webview/"
