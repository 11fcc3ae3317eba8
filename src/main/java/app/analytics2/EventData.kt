/*
 * Holds one analytics event: its type and optional event, user, group and group-property maps.
 * Only groupProperties can be reassigned after construction.
 */
package app.analytics2

data class EventData(
    val eventType: String,
    val eventProperties: Map<String, Any?>?,
    val userProperties: Map<String, Any?>?,
    val groups: Map<String, Any?>?,
    var groupProperties: Map<String, Any?>?,
) {

    override fun toString(): String {
        return "Event(eventType=$eventType, eventProperties=$eventProperties, userProperties=$userProperties, " +
                "groups=$groups, groupProperties=$groupProperties)"
    }
}
