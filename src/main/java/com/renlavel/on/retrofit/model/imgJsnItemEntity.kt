package com.renlavel.on.retrofit.model

/** One entry of a product's imgJsn image list, as the server sends it; read by Gson. */
class imgJsnItemEntity
