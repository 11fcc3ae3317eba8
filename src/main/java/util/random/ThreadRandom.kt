package util.random

import java.util.Random

/**
 * Every call reads seedHolder again; no Random instance is cached in this object.
 */
internal class ThreadRandom : RandomNumberSource() {
    private val seedHolder = RandomHolder()

    /** The [Random] instance of the calling thread.  */
    override fun getRandom(): Random = seedHolder.get()
}
