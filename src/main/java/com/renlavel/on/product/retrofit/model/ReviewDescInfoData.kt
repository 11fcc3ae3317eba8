package com.renlavel.on.product.retrofit.model

/** The review summary text the product detail asks for when its summary button is tapped. */
class ReviewDescInfoData
