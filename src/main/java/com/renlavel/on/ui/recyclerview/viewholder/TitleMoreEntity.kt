/*
 * Extends SeeMoreEntity with one extra value, a title.
 */
package com.renlavel.on.ui.recyclerview.viewholder

/**
 * The title may be null and has no default.
 */
class TitleMoreEntity(
    val title : String?
): SeeMoreEntity()
