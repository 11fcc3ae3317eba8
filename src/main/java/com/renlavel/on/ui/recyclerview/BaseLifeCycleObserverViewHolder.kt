/*
 * Base for row holders that observe a lifecycle: each callback records its state in status, and
 * resume, pause and destroy are forwarded to every entry of players. The list's own recycled,
 * started, paused and stopped events are forwarded too, but started and paused only reach players
 * while the holder is resumed. players is built lazily from createPlayers, and every value must be
 * a PlaybackController or the casts throw. On destroy, players is emptied, so later events reach
 * no player.
 */
package com.renlavel.on.ui.recyclerview

import android.util.SparseArray
import android.view.View

import androidx.core.util.forEach
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.injection.LifecycleViewHolder

import player.PlaybackController

abstract class BaseLifeCycleObserverViewHolder(itemView: View) : BaseViewHolder(itemView),
    DefaultLifecycleObserver {

    /**
     * Built on first read; after onDestroy clears it, it stays empty because the lazy value is
     * never rebuilt.
     */
    val players: SparseArray<Any> by lazy { createPlayers() }

    /**
     * Unset until the first lifecycle callback; reading it earlier throws, which is why isResumed
     * and lifecycleStatus check isInitialized first.
     */
    lateinit var status: LifecycleState

    enum class LifecycleState {
        CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
    }

    override fun onPlayersRecycled() {
        super.onPlayersRecycled()
        with(players) {
            val size = this.size()
            for (i in 0 until size) {
                keyAt(i)
                (valueAt(i) as PlaybackController).onRecycled()
            }
        }
    }

    override fun onPlayersStarted() {
        super.onPlayersStarted()
        // A start from the list is ignored unless the lifecycle is resumed, so off-screen or
        // paused screens do not start playback.
        if (isResumed) {
            with(players) {
                val size = this.size()
                for (i in 0 until size) {
                    keyAt(i)
                    (valueAt(i) as PlaybackController).onStarted()
                }
            }
        }
    }

    override fun onPlayersPaused() {
        super.onPlayersPaused()
        if (isResumed) {
            with(players) {
                val size = this.size()
                for (i in 0 until size) {
                    keyAt(i)
                    (valueAt(i) as PlaybackController).onPaused()
                }
            }
        }
    }

    override fun onPlayersStopped() {
        super.onPlayersStopped()
        with(players) {
            val size = this.size()
            for (i in 0 until size) {
                keyAt(i)
                (valueAt(i) as PlaybackController).onStopped()
            }
        }
    }

    /**
     * Only resume, pause and destroy touch players; create, start and stop just record the state.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        status = LifecycleState.CREATED
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        status = LifecycleState.STARTED
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        status = LifecycleState.RESUMED
        with(players) { forEach { _, value -> (value as PlaybackController).onLifecycleResume() } }
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
        status = LifecycleState.PAUSED
        with(players) { forEach { _, value -> (value as PlaybackController).onLifecyclePause() } }
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        status = LifecycleState.STOPPED
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        status = LifecycleState.DESTROYED
        with(players) {
            forEach { _, value -> (value as PlaybackController).onLifecycleDestroy() }
            clear()
        }
    }

    /**
     * False before any lifecycle callback.
     */
    val isResumed get() = this::status.isInitialized && status == LifecycleState.RESUMED

    /**
     * The state as the impression trackers read it (LifecycleViewHolder.LifecycleStatus, same
     * names); CREATED before any lifecycle callback.
     */
    val lifecycleStatus: LifecycleViewHolder.LifecycleStatus
        get() = if (this::status.isInitialized) LifecycleViewHolder.LifecycleStatus.valueOf(status.name)
        else LifecycleViewHolder.LifecycleStatus.CREATED

    // Holders of this kind are built by both lists: those bound through bind need no bindView
    // and no click handling, so these do nothing unless a holder overrides them.
    override fun bindView(data: Any?, position: Int): Boolean = false

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean = false

    /**
     * Defaults to true; a subclass can report false when it has no player.
     */
    open fun hasPlayer() = true

    /**
     * Empty by default, so holders that do not override this forward lifecycle events to nothing.
     */
    open fun createPlayers() = SparseArray<Any>()
}
