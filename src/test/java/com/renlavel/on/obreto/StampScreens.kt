package com.renlavel.on.obreto

import android.os.Looper
import app.di2.ShopLogin
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** Test helper: the stamp screens' data file and their closing (their animations never stop on their own). */
object StampScreens {

    /** Hana's data file, with the top-level entries of the test resource [resource] added and [member] applied to her. */
    fun dataFile(folder: File, resource: String, member: (JsonObject) -> Unit = {}): File {
        val added = javaClass.getResourceAsStream(resource)!!.reader().use { JsonParser.parseReader(it).asJsonObject }
        return ShopLogin.dataFile(folder, "hana") { hana, all ->
            member(hana)
            added.entrySet().forEach { (key, value) -> all.add(key, value) }
        }
    }

    /** Closing the screens ends their animations; the frame they last asked for then comes and goes. */
    fun close(opened: List<ActivityController<*>>) {
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
