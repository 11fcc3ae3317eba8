// Stand-in for the shop's servers (display, product, search, member, wish, cart, popup, preload,
// ad, offerwall and tracer APIs): one small HTTP server on this machine, built on okhttp's
// MockWebServer, that answers the app's endpoints from the data file stubs/server/shop-data.json
// (see ShopStore). The app is pointed at it by the system property shop.server.url
// (server.ServerUrlProvider).
package server.stub

import okhttp3.mockwebserver.MockWebServer
import java.io.File
import java.net.InetAddress
import java.util.concurrent.CountDownLatch

class ShopServer private constructor(val store: ShopStore) {

    private val server = MockWebServer()

    /** The server's base URL without a trailing slash, e.g. "http://127.0.0.1:8089". */
    val baseUrl: String
        get() = "http://$HOST:${server.port}"

    val port: Int
        get() = server.port

    /** Stops the server; a request still in flight when its caller stops (its socket is closed) does not fail the stop. */
    fun shutdown() {
        try {
            server.shutdown()
        } catch (e: java.io.IOException) {
            System.err.println("ShopServer: ${e.message}")
        }
    }

    companion object {
        /** System property naming the data file; without it the file is looked up under stubs/server/. */
        const val DATA_PROPERTY = "shop.server.data"

        /** The app's setting (server.ServerUrlProvider.PROPERTY) that points it at this server. */
        const val URL_PROPERTY = "shop.server.url"

        private const val DATA_PATH = "stubs/server/shop-data.json"

        private const val HOST = "127.0.0.1"

        /** Starts the server on 127.0.0.1 at [port] (0: any free port) with the data of [dataFile]. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataFile: File? = null): ShopServer {
            val store = ShopStore.load(dataFile ?: findDataFile())
            val shop = ShopServer(store)
            shop.server.dispatcher = ShopRoutes(store) { shop.baseUrl }
            shop.server.start(InetAddress.getByName(HOST), port)
            return shop
        }

        /** Runs the server until the process ends. Arguments: [port] [data file]. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toIntOrNull() ?: 0
            val shop = start(port, args.getOrNull(1)?.let(::File))
            println("Shop server listening at ${shop.baseUrl} (data: ${findDataFile(args.getOrNull(1))})")
            println("Point the app at it with -D$URL_PROPERTY=${shop.baseUrl}")
            val stop = CountDownLatch(1)
            Runtime.getRuntime().addShutdownHook(Thread { shop.shutdown(); stop.countDown() })
            stop.await()
        }

        /** The data file: the given path, the [DATA_PROPERTY] setting, or stubs/server/ above the working directory. */
        @JvmStatic
        fun findDataFile(given: String? = null): File {
            (given ?: System.getProperty(DATA_PROPERTY))?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val candidate = File(dir, DATA_PATH)
                if (candidate.isFile) return candidate
                dir = dir.parentFile
            }
            throw IllegalStateException("No $DATA_PATH above ${System.getProperty("user.dir")}; set -D$DATA_PROPERTY")
        }
    }
}
