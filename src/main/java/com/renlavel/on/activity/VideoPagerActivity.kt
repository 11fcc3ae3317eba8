/*
 * Shows videos as full-height pages in a vertical RecyclerView. When the intent's VideoPlayData
 * has a list URL, the view model fetches a module, and each entry with a non-blank full video URL
 * becomes a page. A blank URL, a null module or an empty filtered list falls back to a single page
 * built from the opening video's own URL, title and thumbnail. The adapter follows the activity
 * lifecycle and opens a product bottom sheet with the parsed module analytics JSON.
 */
package com.renlavel.on.activity

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.main.activity.BaseInjectActivity
import com.renlavel.on.videoplayer.VideoPlayData
import params.ViewHolderParams
import javax.inject.Inject
import product.ui.ProductListBottomSheetFragment
import app.util.AppHelpers
import app.activity.PromoVideoAdapter
import app.activity.VideoListData
import app.ui.binding.VideoPagerBinding
import app.main.viewmodel.VideoModuleViewModel

/**
 * 비디오 리스트를 컴포넌트의 구성처럼 수직으로 표시
 */
class VideoPagerActivity : BaseInjectActivity() {

    @Inject
    lateinit var viewModelFactory: ViewHolderParams

    private var viewModel: VideoModuleViewModel? = null
    private var items: MutableList<VideoListData> = mutableListOf()
    private var videoPlayData: VideoPlayData? = null
    private val adapter = PromoVideoAdapter()

    private var binding: VideoPagerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window,true)

        supportActionBar?.hide()

        val binding = VideoPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.binding = binding

        videoPlayData = intent?.let {
            AppHelpers.getParcelableExtraCompat(it, "param_video_play_data", VideoPlayData::class.java)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@VideoPagerActivity, RecyclerView.VERTICAL, false)
            // The snap helper settles each fling on exactly one item, so the list behaves like a
            // pager.
            PagerSnapHelper().attachToRecyclerView(this)
        }

        adapter.onCloseAction = { finish() }
        adapter.onProductListClick = { list ->
            ProductListBottomSheetFragment().apply {
                showList(supportFragmentManager, this.tag, list, adapter.moduleJsonObj)
            }
        }
        // The observer is added here and removed in onDestroy.
        lifecycle.addObserver(adapter)

        adapter.moduleJsonObj = videoPlayData?.moduleAnalysisJsonDataString?.let {
            AppHelpers.parseJsonObjectSafely(it)
        }

        binding.recyclerView.adapter = adapter

        // This must run before loadVideoUrl, because viewModel stays null until here and the fetch
        // call is skipped on null.
        observeShopModules()

        // A list URL triggers a fetch; a blank URL falls back to the video that opened this screen.
        videoPlayData?.videoListUrl?.takeIf { it.isNotBlank() }?.let { url ->
            loadVideoUrl(url)
        } ?: addCurrentVideoItem()
    }

    private fun observeShopModules() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(VideoModuleViewModel::class.java)
        viewModel?.moduleLiveData?.observe(this) { item ->
            val videoList = item?.dpSetList
                ?.filter { !it.compositeData?.vdoFullUrl.isNullOrBlank() }
                ?.map { VideoListData(videoList = it) }
                ?: emptyList()

            // Clearing before the fallback keeps a repeated emission from stacking extra copies of
            // the opening video.
            items.clear()

            if (null == item || videoList.isEmpty()) {
                addCurrentVideoItem()
                return@observe
            }

            adapter.replaceItems(videoList.toMutableList())

            videoPlayData?.videoTitle?.let { title ->
                val index = videoList.indexOfFirst { it.videoList?.compositeData?.vdoTitleText == title }
                // Index 0 is already the first page, and -1 means no title matched, so only a
                // later match scrolls; a match on the third entry gives index 2.
                if (index > 0 && index < videoList.size) {
                    binding?.recyclerView?.scrollToPosition(index)
                }
            }
        }
    }

    private fun loadVideoUrl(videoJsonUrl: String?) {
        if (!videoJsonUrl.isNullOrBlank()) {
            viewModel?.fetchVideoModule(videoJsonUrl)
        }
    }

    private fun addCurrentVideoItem() {
        videoPlayData?.let {
            val title = it.videoTitle
            val url = it.videoUrl
            val thumb = it.previewImageUrl

            items.add(
                VideoListData(
                    videoUrl = url,
                    videoTitle = title,
                    videoThumbnailUrl = thumb
                )
            )
            adapter.replaceItems(items)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(adapter)
    }
}
