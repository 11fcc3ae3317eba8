/*
 * Maps the SEARCH constant to its lowercase attr string value.
 */
package com.renlavel.on.retrofit.model

enum class TargetTypeModuleAttr(val attr: String) {
    SEARCH("search")
}
