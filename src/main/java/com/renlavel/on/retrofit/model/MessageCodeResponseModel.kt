/*
 * Holds a set of optional message-code entries, each a MessageCodeData that stays null unless
 * supplied, so a caller reads the code it needs and must handle its absence.
 */
package com.renlavel.on.retrofit.model

/**
 * Because every parameter has a default, Kotlin on the JVM also generates a no-argument
 * constructor, and building it with only some codes leaves the rest null. No property carries a
 * serialized-name annotation, so any name-based mapping matches these identifiers exactly,
 * including the double underscore after MSG_PD and the single one after MSG_OP. Renaming a
 * property changes which key it binds to. As a data class, equals, hashCode and copy cover every
 * property listed here.
 */
data class MessageCodeResponseModel(
    val MSG_PD__0090: MessageCodeData? = null,
    val MSG_PD__0100: MessageCodeData? = null,
    val MSG_PD__0101: MessageCodeData? = null,
    val MSG_PD__0102: MessageCodeData? = null,
    val MSG_PD__0103: MessageCodeData? = null,
    val MSG_PD__0104: MessageCodeData? = null,
    val MSG_PD__0105: MessageCodeData? = null,
    val MSG_PD__0106: MessageCodeData? = null,
    val MSG_OP_0252: MessageCodeData? = null,
    val MSG_PD__0107: MessageCodeData? = null,
    val MSG_PD__0108: MessageCodeData? = null,
    val MSG_PD__0109: MessageCodeData? = null,
    val MSG_PD__0095: MessageCodeData? = null,
    val MSG_PD__0096: MessageCodeData? = null,
    val MSG_PD__0097: MessageCodeData? = null,
    val MSG_PD__0045: MessageCodeData? = null,
    val MSG_PD__0046: MessageCodeData? = null,
    val MSG_PD__0047: MessageCodeData? = null,
    val MSG_PD__0110: MessageCodeData? = null,
    val MSG_PD__0111: MessageCodeData? = null,
    val MSG_PD__0112: MessageCodeData? = null,
    val MSG_PD__0113: MessageCodeData? = null,
    val MSG_PD__0115: MessageCodeData? = null,
    val MSG_PD__0116: MessageCodeData? = null,
    val MSG_PD__0117: MessageCodeData? = null,
    val MSG_PD__0118: MessageCodeData? = null,
    val MSG_PD__0120: MessageCodeData? = null,
    val MSG_PD__0121: MessageCodeData? = null,
    val MSG_PD__0122: MessageCodeData? = null,
    val MSG_PD__0123: MessageCodeData? = null,
    val MSG_OP_6021: MessageCodeData? = null,
    val MSG_PD__6036: MessageCodeData? = null,
    val MSG_PD__6025: MessageCodeData? = null,
    val MSG_PD__6026: MessageCodeData? = null,
    val MSG_PD__6027: MessageCodeData? = null,
    val MSG_PD__6028: MessageCodeData? = null,
    val MSG_PD__6029: MessageCodeData? = null,
    val MSG_PD__6030: MessageCodeData? = null,
    val MSG_PD__6031: MessageCodeData? = null,
    val MSG_PD__6032: MessageCodeData? = null,
    val MSG_PD__6033: MessageCodeData? = null,
    val MSG_PD__6034: MessageCodeData? = null,
    val MSG_PD__6035: MessageCodeData? = null
)
