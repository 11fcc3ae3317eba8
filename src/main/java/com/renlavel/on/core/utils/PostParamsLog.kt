package com.renlavel.on.core.utils

import app.logging.Logger
import app.logging.logAll

/** Logs each entry of a list of loggable values (e.g. the post params of a link), in order. */
fun List<Logger>.log() = logAll()
