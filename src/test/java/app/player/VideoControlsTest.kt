/*
 * Covers in-list video controls in five setups: a VideoPagerAdapter page, FullscreenVideoActivity
 * across a background and return, PromoVideoAdapter rows while swiping, the same rows after a
 * screen pause and resume, and a VIDEO_BANNER_5 holder while its page scrolls. Each RecyclerView
 * is given an exact size and laid out again after every scrollToPosition, so the target row is
 * bound before its player is read. The controllers SparseArray is shared with the pager adapter,
 * and is expected to be empty once the page is destroyed.
 */
package app.player

import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.activity.PromoVideoAdapter
import app.activity.VideoListData
import app.di2.ConfigPrefStore
import app.injection.LifecycleViewHolder
import app.ui.binding.VideoBannerBinding
import app.ui.binding.VideoBannerVodListBinding
import com.google.gson.Gson
import com.renlavel.on.activity.FullscreenVideoActivity
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.ui.recyclerview.viewholder.VideoBannerEntity
import com.renlavel.on.ui.recyclerview.viewholder.VideoPagerAdapter
import com.renlavel.on.ui.recyclerview.viewholder.VideoPromotionAdapter
import com.renlavel.on.videoplayer.PlayerState
import com.renlavel.on.videoplayer.VideoPlayData
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The controls of an in-list video as the video banner's pager builds its pages. */
@RunWith(RobolectricTestRunner::class)
class VideoControlsTest {

    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Handed to the pager adapter; after destroyItem the test expects no controller left in it.
     */
    private val controllers = SparseArray<VideoPlayerController>()

    @Test
    fun playPauseSoundAndFullScreenDriveThePlayer() {
        val video = Gson().fromJson("""{"vod": [{"vdoUrl": "/v/spring.mp4", "vdoFullUrl": "https://video.mall.example/v/spring.mp4"}]}""", CompositeData::class.java)
        val pager = ViewPager(screen).apply { adapter = VideoPagerAdapter(listOf(video), "video_01", false, controllers) }
        // The pager builds its first page (the video is never loaded: the main looper is not run).
        val page = VideoBannerBinding.bind(pager.adapter!!.instantiateItem(pager, 0) as View)
        val view = page.videoVideoPlayerView
        val controls = view.controlViewBinding
        val player = view.player!!

        // Pausing shows the play button. Playing then swaps the two buttons back and hides the
        // preview image layer.
        controls.exoPause.performClick()
        assertFalse(player.playWhenReady)
        assertEquals(View.VISIBLE, controls.exoPlay.visibility)
        controls.exoPlay.performClick()
        assertTrue(player.playWhenReady)
        assertEquals(View.GONE, controls.exoPlay.visibility)
        assertEquals(View.VISIBLE, controls.exoPause.visibility)
        assertEquals(View.GONE, controls.preImageViewLayout.visibility)

        // It starts muted; the sound button turns the sound on and off again.
        assertEquals(0f, player.volume)
        controls.ivSound.performClick()
        assertEquals(1f, player.volume)
        controls.ivSound.performClick()
        assertEquals(0f, player.volume)
        // The third click leaves the sound on, which is why the fullscreen intent's PlayerState
        // carries isSoundOn true.
        controls.ivSound.performClick()

        // Opening full screen starts FullscreenVideoActivity and pauses the in-list player.
        controls.ivFullscreen.performClick()
        val full = shadowOf(screen).nextStartedActivity
        assertEquals(FullscreenVideoActivity::class.java.name, full.component?.className)
        assertTrue(full.getParcelableExtra<PlayerState>("param_player_state")!!.isSoundOn)
        assertFalse(player.playWhenReady)

        // The page leaving the pager releases its player.
        pager.adapter!!.destroyItem(pager, 0, page.root)
        assertNull(view.player)
        assertEquals(0, controllers.size())
    }

    @Test
    fun fullScreenPlaysWhenOpenedAndAgainWhenComingBack() {
        val intent = Intent(screen, FullscreenVideoActivity::class.java)
            .putExtra("param_video_play_data", VideoPlayData(videoUrl = "https://video.mall.example/v/spring.mp4"))
            .putExtra("param_player_state", PlayerState())
        // setup() runs create, start and resume, so the player is expected to play as soon as the
        // screen opens.
        val full = Robolectric.buildActivity(FullscreenVideoActivity::class.java, intent).setup()
        val view = full.get().binding.playerView
        assertTrue(view.player!!.playWhenReady)
        // Another app comes to the front, then the user comes back.
        full.pause().stop()
        full.restart().start().resume()
        assertTrue(view.player!!.playWhenReady)
    }

    @Test
    fun aPromoVideoScrolledAwayStopsPlaying() {
        val adapter = PromoVideoAdapter()
        val list = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen); this.adapter = adapter }
        screen.setContentView(list)
        // Items are given after the adapter is set, and the list is laid out at 360 by 640 so the
        // first row is bound and plays.
        adapter.replaceItems(listOf(VideoListData(videoUrl = "https://video.mall.example/v/spring.mp4"), VideoListData(videoUrl = "https://video.mall.example/v/summer.mp4")))
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 360, 640)
        val first = (list.findViewHolderForAdapterPosition(0) as PromoVideoAdapter.PromoViewHolder).binding.playerView.player!!
        assertTrue(first.playWhenReady)

        // The user swipes on to the second video.
        list.scrollToPosition(1)
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 360, 640)
        val second = (list.findViewHolderForAdapterPosition(1) as PromoVideoAdapter.PromoViewHolder).binding.playerView.player!!
        assertTrue(second.playWhenReady)
        assertFalse(first.playWhenReady)
    }

    @Test
    fun aPromoVideoScrolledBackToPlaysAgainWhenTheScreenResumes() {
        // An AppCompatActivity is used so the adapter can observe its lifecycle for the pause and
        // resume below.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val adapter = PromoVideoAdapter()
        host.get().lifecycle.addObserver(adapter)
        val list = RecyclerView(host.get()).apply { layoutManager = LinearLayoutManager(host.get()); this.adapter = adapter }
        host.get().setContentView(list)
        adapter.replaceItems((1..5).map { VideoListData(videoUrl = "https://video.mall.example/v/$it.mp4") })
        // The user swipes through all five videos and back to the first, so pages reuse holders.
        for (position in listOf(0, 1, 2, 3, 4, 0)) {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 360, 640)
        }
        val first = (list.findViewHolderForAdapterPosition(0) as PromoVideoAdapter.PromoViewHolder).binding.playerView.player!!

        // Another app comes to the front, then the user comes back.
        host.pause().resume()
        assertTrue(first.playWhenReady)
    }

    @Test
    fun aBannerVideoScrolledBackToKeepsPlayingWhileThePageScrolls() {
        // Auto play is turned on in the stored config before the banner is created.
        ConfigPrefStore(screen).autoPlay = true
        val page = FrameLayout(screen).also { screen.setContentView(it) }
        // The banner holder comes from the view holder type's creator, with the FrameLayout as its
        // parent.
        val banner = ViewHolderType.VIDEO_BANNER_5_VIEW_HOLDER.creator.createViewHolder(page, null) as LifecycleViewHolder
        page.addView(banner.itemView)
        val videos = (1..5).map { Gson().fromJson("""{"vod": [{"vdoFullUrl": "https://video.mall.example/v/$it.mp4"}]}""", CompositeData::class.java) }
        // Binding at position 0 fills the banner's inner list with the five videos.
        banner.bindView(VideoBannerEntity(videos, null), 0)
        val list = VideoBannerVodListBinding.bind(banner.itemView).vodRecyclerView
        // The user swipes through all five videos and back to the first, so the videos reuse holders.
        for (position in listOf(0, 1, 2, 3, 4, 0)) {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 360, 640)
        }
        val first = (list.findViewHolderForAdapterPosition(0) as VideoPromotionAdapter.VideoViewHolder).binding.playerView.player!!

        // The page around the banner scrolls while the first video stays in view.
        banner.listeners[0].onScrolled()
        assertTrue(first.playWhenReady)
    }
}
