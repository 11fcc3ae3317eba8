/*
 * Builds the players used by the list and media sources with a cache. buildPlayer works from the
 * application context and returns a muted player with repeat off, track selection capped at SD
 * that prefers AVC (H.264), and decoder fallback turned on. createMediaSource3 picks a DASH, HLS
 * or progressive source from the URI's inferred type; only the progressive branch reads through
 * the application's shared simpleCache, while DASH and HLS use the base data source directly.
 */
package app.player

import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.offline.FilteringManifestParser
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import com.renlavel.on.application.LotteOnApplication

object PlayerFactory {

    /**
     * PlayerPool calls this for each holder that has no player yet.
     */
    fun createPlayer(context: Context): ExoPlayer = buildPlayer(context)

    fun buildPlayer(context: Context): ExoPlayer {
        // Using the application context keeps the player from holding on to an Activity.
        val appContext = context.applicationContext
        val builder = ExoPlayer.Builder(appContext)

        // Decoder fallback lets playback retry with a lower-priority decoder when the first one
        // fails to initialise.
        val renderersFactory = DefaultRenderersFactory(appContext)
            .setMediaCodecSelector(MediaCodecSelector.DEFAULT)
            .setEnableDecoderFallback(true)
        builder.setRenderersFactory(renderersFactory)

        // setMaxVideoSizeSd limits the chosen video tracks to standard definition, and AVC is
        // preferred when several codecs are offered.
        val trackSelector = DefaultTrackSelector(appContext).apply {
            setParameters(
                buildUponParameters()
                    .setMaxVideoSizeSd()
                    .setPreferredVideoMimeTypes(MediaFormat.MIMETYPE_VIDEO_AVC)
            )
        }
        builder.setTrackSelector(trackSelector)

        val loadControl = DefaultLoadControl()
        builder.setLoadControl(loadControl)

        return builder.build().apply {
            repeatMode = Player.REPEAT_MODE_OFF
            // Players start muted, so a caller must raise the volume to get sound.
            volume = 0f
        }
    }

    fun createMediaSource3(context: Context, uri: Uri): MediaSource {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        val baseDataSourceFactory = DefaultDataSource.Factory(context.applicationContext, httpDataSourceFactory)
        // FLAG_IGNORE_CACHE_ON_ERROR makes reads bypass the cache and use the upstream source
        // after a cache error.
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(LotteOnApplication.simpleCache)
            .setUpstreamDataSourceFactory(baseDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        val mediaItem = MediaItem.fromUri(uri)
        // Types other than DASH, HLS and progressive throw IllegalStateException.
        return when (val type = Util.inferContentType(uri, null)) {
            C.TYPE_DASH -> {
                DashMediaSource.Factory(baseDataSourceFactory)
                    .setManifestParser(FilteringManifestParser(DashManifestParser(), null))
                    .createMediaSource(mediaItem)
            }

            C.TYPE_HLS -> {
                HlsMediaSource.Factory(baseDataSourceFactory)
                    .setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
                    .createMediaSource(mediaItem)
            }

            C.TYPE_OTHER -> {
                ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(mediaItem)
            }

            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }
}
