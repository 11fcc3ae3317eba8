package com.renlavel.on.mover.sub

/** Log tag of the product detail links that open as POST web pages. */
const val POST_MOVER_TAG = "PostMover"
