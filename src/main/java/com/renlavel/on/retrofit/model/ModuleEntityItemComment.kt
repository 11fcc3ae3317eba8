package com.renlavel.on.retrofit.model

/** One sub item (subItems) of a product item, as the server sends it; read by Gson. */
class ModuleEntityItemComment
