package com.renlavel.on.moloco

/** The event API's reply to a user event; the app only logs whether the call succeeded. */
class UserEventResponse
