package app.util

import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveEvent 기능을 구현하는 LiveData로 observe관계로 연결된 추가 업데이트가 적용되지 않는 LiveData 입니다.
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {
    /**
     * Wrappers are tracked so setValue can arm each one and removeObserver can map a caller's
     * observer to its wrapper.
     */
    private val observers: ArraySet<PendingObserver<T>> = ArraySet()

    /**
     * Adds the given observer to the observers list within the lifespan of the given owner. The
     * events are dispatched on the main thread. The observer only receives values that are set
     * after it was added.
     *
     *
     * The observer will only receive events if the owner is in [Lifecycle.State.STARTED]
     * or [Lifecycle.State.RESUMED] state (active).
     *
     *
     * If the owner moves to the `Lifecycle.State.DESTROYED` state, the observer will automatically be removed.
     *
     *
     * When data changes while the `owner` is not active, it will not receive any updates.
     * If it becomes active again, it will receive the last available data automatically.
     *
     *
     * LiveData keeps a strong reference to the observer and the owner as long as the
     * given LifecycleOwner is not destroyed. When it is destroyed, LiveData removes references to
     * the observer &amp; the owner.
     *
     *
     * If the given owner is already in [Lifecycle.State.DESTROYED] state, LiveData
     * ignores the call.
     *
     * @param owner    The LifecycleOwner which controls the observer
     * @param observer The observer that will receive the events
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A new wrapper starts unarmed, so the stored value LiveData replays to a new observer is
        // swallowed. Only values set after this call get through.
        val pendingObserver = PendingObserver(observer)
        observers.add(pendingObserver)
        super.observe(owner, pendingObserver)
    }

    /**
     * Adds the given observer to the observers list. This call is similar to
     * [LiveData.observe] with a LifecycleOwner, which
     * is always active. This means that the given observer will receive all events and will never
     * be automatically removed. You should manually call [.removeObserver] to stop
     * listening this LiveData.
     * While LiveData has one of such observers, it will be considered
     * as active.
     *
     * @param observer The observer that will receive the events
     */
    override fun observeForever(observer: Observer<in T>) {
        val pendingObserver = PendingObserver(observer)
        observers.add(pendingObserver)
        super.observeForever(pendingObserver)
    }

    /**
     * Removes the given observer from the observers list.
     *
     * @param observer The Observer to receive events.
     */
    override fun removeObserver(observer: Observer<in T>) {
        // The caller may pass the wrapper itself, which is then removed directly.
        if (observer is PendingObserver<*> && observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }

        // This is a linear search by wrapped observer. Only the first match is removed, so an
        // observer registered twice needs two calls.
        val iterator: MutableIterator<PendingObserver<T>> = observers.iterator()
        while (iterator.hasNext()) {
            val pendingObserver = iterator.next()
            if (pendingObserver.getObserver() == observer) {
                iterator.remove()
                super.removeObserver(pendingObserver)
                break
            }
        }
    }

    /**
     * Sets the value. If there are active observers, the value will be dispatched to them.
     *
     *
     * This method must be called from the main thread. If you need set a value from a background
     * thread, you can use [.postValue]
     *
     * @param value The new value
     */
    override fun setValue(value: T?) {
        // Every wrapper is armed before dispatch. postValue also ends in setValue on the main
        // thread, so posted values are armed the same way.
        for (pendingObserver in observers) {
            pendingObserver.markPending()
        }
        super.setValue(value)
    }

    class PendingObserver<T>(private val observer: Observer<in T>) : Observer<T> {
        private var pending: Boolean = false

        fun getObserver(): Observer<in T> {
            return observer
        }

        fun markPending() {
            pending = true
        }

        override fun onChanged(value: T) {
            // An observer inactive at setValue stays armed and receives the latest value once when
            // it becomes active. Later replays, such as on reactivation, are dropped.
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
