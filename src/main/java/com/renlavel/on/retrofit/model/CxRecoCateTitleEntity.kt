package com.renlavel.on.retrofit.model

/**
 * Title of the CX recommendation grid for a category: its first item names the category that the
 * title shows.
 */
class CxRecoCateTitleEntity : ModuleInfo<ModuleItemInfo>()
