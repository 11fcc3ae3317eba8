package app.analytics2

/**
 * Hands an analytics event to the worker of its channel.
 */
interface EventBridge {
    fun dispatch(channel: EventType, event: EventData)
}
