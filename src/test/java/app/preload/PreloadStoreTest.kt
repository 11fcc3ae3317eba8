/*
 * Checks the splash's preload path and PreloadRepository's mid image updates. Before each test,
 * the server's data is copied with featureFlag.renewalSupport set to false and written to a
 * temporary file that a fresh server serves. The splash is then run and Room is polled until it
 * holds this run's feature_flag section. The image test replaces the stored image rows three times
 * and checks which cached files survive.
 */
package app.preload

import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.google.gson.JsonParser
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.splash.LotteSplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import com.renlavel.on.room.AppMidImageEntity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.stub.ShopServer

/** The splash's preload: the server's preload JSON kept in Room (ON_DB) and read back by the screens. */
@RunWith(RobolectricTestRunner::class)
class PreloadStoreTest {

    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val temp = TemporaryFolder()

    @Before
    fun startServer() {
        // This run's preload turns the renewal screens off, so it is told apart from an earlier run's.
        val data = JsonParser.parseString(ShopServer.findDataFile().readText()).asJsonObject
        data.getAsJsonObject("preload").add("featureFlag", JsonParser.parseString("""{"renewalSupport": false}"""))
        server = ShopLogin.startServer(dataFile = temp.newFile("shop-data.json").apply { writeText(data.toString()) })
        // Set before the splash starts, so the splash reads it.
        ConfigPrefStore(app).deviceMktFlag = "N"
    }

    @After
    fun stopServer() {
        ShopLogin.stopServer(server)
    }

    @Test
    fun splashStoresThePreloadSectionsForTheScreens() {
        // The activity is driven through create, start, postCreate and resume by hand, with no
        // Robolectric setup() call.
        Robolectric.buildActivity(LotteSplashActivity::class.java).create().start().postCreate(null).resume()
        val repository = PreloadRepository.getInstance(app)
        // Room refuses the main thread: the screens read it on a background dispatcher too.
        fun stored(id: String) = runBlocking(Dispatchers.IO) { repository.getPreloadJson(id) }
        // Polls until feature_flag holds this run's false value, so a row left over from an
        // earlier run is not taken as the result.
        await("the preload to reach Room") {
            stored("feature_flag")?.takeIf { JsonParser.parseString(it).asJsonObject["renewalSupport"]?.asBoolean == false }
        }

        val malls = JsonParser.parseString(stored("mall_list")).asJsonObject["mallGatherDetailList"].asJsonArray
        // The second mall group's set list must have one entry per mall the server knows.
        assertEquals(server.store.malls.size, malls[1].asJsonObject["dpLnkDpTgtSetList"].asJsonArray.size())
    }

    /** updateImages replaces the stored mid images: an unchanged URL keeps its cached file, a changed one drops it. */
    @Test
    fun updateImagesKeepsTheCachedFileOnlyWhileTheUrlStaysTheSame() = runBlocking {
        val repository = PreloadRepository.getInstance(app)
        val cached = File(app.filesDir, "mid-a").apply { writeText("png") }
        // Stores id "a" with URL u1 and a cached file path.
        repository.updateImages(listOf(AppMidImageEntity("a", imgFullUrl = "u1", imgPath = cached.path)))

        // "a" keeps u1, so its stored path stays. "b" is new and starts with an empty path.
        repository.updateImages(listOf(AppMidImageEntity("a", imgFullUrl = "u1"), AppMidImageEntity("b", imgFullUrl = "u2")))
        val rows = withContext(Dispatchers.IO) { repository.getAllImages() }!!.associateBy { it.id }
        assertEquals(cached.path, rows["a"]!!.imgPath)
        assertEquals("", rows["b"]!!.imgPath)

        // "a" changes to u3 and "b" is absent: only one row remains, with an empty path, and the
        // old cached file is deleted.
        repository.updateImages(listOf(AppMidImageEntity("a", imgFullUrl = "u3")))
        assertEquals(listOf(""), withContext(Dispatchers.IO) { repository.getAllImages() }!!.map { it.imgPath })
        assertFalse(cached.exists())

        // A null list removes every stored image row.
        repository.updateImages(null)
        assertEquals(0, withContext(Dispatchers.IO) { repository.getAllImages() }!!.size)
    }
}
