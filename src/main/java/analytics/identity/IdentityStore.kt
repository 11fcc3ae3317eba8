/*
 * Holds the current Identity behind a fair read-write lock and changes it through an editor.
 * edit() copies the current identity into an IdentityEditor, the editor's methods change that
 * copy, and commit() passes a new Identity to registerListener. registerListener swaps it in under
 * the write lock and, only if it differs from the previous one, calls each registered callback
 * with it.
 */
package analytics.identity

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read

class IdentityStore : SettingsStore {
    private val lock = ReentrantReadWriteLock(true)
    private var identity = Identity()

    private val identityLock = Any()
    private val listeners = mutableSetOf<(Identity) -> Unit>()

    fun getIdentity(): Identity {
        return lock.read {
            identity
        }
    }

    /**
     * The editor starts from the snapshot taken in edit() and commit replaces the whole identity,
     * so with two open editors the last commit wins and drops the other's changes.
     */
    class IdentityEditor(identity: Identity, private val store: IdentityStore) : SettingsStore.Editor {
        private var userId: String? = null
        private var deviceId: String? = null
        private var userProperties: Map<String, Any?> = emptyMap()

        init {
            userId = identity.userId
            deviceId = identity.deviceId
            userProperties = identity.userProperties
        }

        override fun putString(userId: String): SettingsStore.Editor {
            this.userId = userId
            return this
        }

        override fun remove(deviceId: String): SettingsStore.Editor {
            this.deviceId = deviceId
            return this
        }

        /**
         * Operations apply in the input map's order and unknown keys are ignored; e.g. {a:1,b:2}
         * with $set {c:3} then $unset {a} gives {b:2,c:3}. The copy leaves the committed
         * identity's map untouched until commit.
         */
        override fun putAll(userProperties: Map<String, Map<String, Any?>>): SettingsStore.Editor {
            val map = this.userProperties.toMutableMap()
            userProperties.forEach { (key, value) ->
                when(key) {
                    "\$set" -> {
                        map.putAll(value)
                    }
                    "\$unset" -> {
                        value.forEach { (key, _) ->
                            map.remove(key)
                        }
                    }
                    "\$clearAll" -> {
                        map.clear()
                    }
                }
            }
            this.userProperties = map
            return this
        }

        override fun commit() {
            store.registerListener(Identity(userId, deviceId, userProperties))
        }
    }

    override fun edit(): SettingsStore.Editor {
        return IdentityEditor(getIdentity(), this)
    }

    override fun registerListener(identity: Identity) {
        val originalIdentity = getIdentity()

        // 쓰기 락을 잡기 전에 현재 스레드가 가진 읽기 락을 모두 풀고,
        // 쓰기가 끝나면 같은 수만큼 다시 잡는다.
        val readLock = lock.readLock()
        // A thread holding a read lock cannot take the write lock without deadlocking, so its read
        // holds are dropped first; a thread already holding the write lock re-enters it and keeps
        // its holds.
        val readHolds = if (lock.writeHoldCount == 0) lock.readHoldCount else 0
        repeat(readHolds) { readLock.unlock() }
        val writeLock = lock.writeLock()
        writeLock.lock()
        try {
            this.identity = identity
        } finally {
            // Read holds come back before the write lock is released, a permitted downgrade, so no
            // other writer slips in between.
            repeat(readHolds) { readLock.lock() }
            writeLock.unlock()
        }

        if (identity != originalIdentity) {
            synchronized(identityLock) {
                // Callbacks run on a copy taken under identityLock, outside the lock, so a
                // callback can change the set without breaking the iteration.
                listeners.toSet()
            }.forEach { it(identity) }
        }
    }
}
