package com.renlavel.on.retrofit.model

/**
 * One message entry of the message-code list, kept by its code in MessageCodeResponseModel. No
 * caller reads its fields.
 */
class MessageCodeData
