package com.renlavel.on.mover

/** The name most screens use for the navigator's link type. */
typealias LandingType = link.LinkType
