package com.renlavel.on.retrofit.model

/**
 * One event of a dummy event module's list (the event list and the winner list of d_event_01).
 * Nothing reads its fields yet, so it declares none; Gson skips the JSON keys it does not know.
 */
class EventListData
