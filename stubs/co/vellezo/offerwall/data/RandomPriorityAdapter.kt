// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.RandomPriorityAdapter: reads Ad.priority.
// A whole-number priority gets a random fraction in [0, 1) added, so ads of equal priority come in a
// random order while a higher priority still sorts first. A value that already has a fraction (e.g.
// one written back by this adapter) is read as it is.
package co.vellezo.offerwall.data

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlin.random.Random

class RandomPriorityAdapter : TypeAdapter<Float>() {

    override fun write(out: JsonWriter, value: Float?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value.toDouble())
        }
    }

    override fun read(reader: JsonReader): Float {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return 0f
        }
        val priority = reader.nextDouble()
        return if (priority % 1.0 == 0.0) (priority + Random.nextDouble()).toFloat() else priority.toFloat()
    }
}
