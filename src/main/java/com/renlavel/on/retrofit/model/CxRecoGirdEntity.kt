package com.renlavel.on.retrofit.model

/**
 * The CX recommendation grid module: its products in a grid, shown by the CX recommendation grid
 * holder.
 */
class CxRecoGirdEntity : ModuleInfo<ModuleItemInfo>()
