package com.renlavel.on.charlotte

import com.renlavel.on.mover.sub.PostParam

/**
 * What a screen hands to the AI chat: where the chat was opened from and, in Secure mode, extra
 * key/value data that the chat sends along with the user's info.
 */
class ChatParams {
    enum class Type { Normal, Secure }

    var from: String? = null
    var type: Type = Type.Normal
    val data: ArrayList<PostParam> = arrayListOf()

    fun addData(key: String, value: String) {
        data.add(PostParam(key, value))
    }
}
