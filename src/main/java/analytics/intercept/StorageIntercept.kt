/*
 * Merges pending identify events held in an in-memory event store into one event. The SET
 * operations of the first event in the first stored group absorb what is collected from the rest
 * of that group. That first event is then returned.
 */
package analytics.intercept

import app.detail.BaseEvent
import app.detail.OperationType
import analytics.storage.EventStorage

class StorageIntercept(val storage: EventStorage) : InterceptStrategy {
    override suspend fun flush() {
        storage.flush()
    }

    override suspend fun interceptIdentify(): BaseEvent? {
        // Unchecked cast, so a differently shaped events list fails only when it is read.
        val result = storage.events as List<List<BaseEvent>>
        // Returns null when there are no groups or the first group is empty.
        if (result.isNotEmpty() && result[0].isNotEmpty()) {
            val group = result[0]
            group.first().run {
                // Throws if the first event has no operations map.
                val operation = this.operations()!!
                val setOp = operation[OperationType.SET.operationType] as MutableMap<String, Any?>
                val normalizedSetOp = DateRangeChecker.normalize(setOp)
                // putAll lets entries collected from later events overwrite same-named keys
                // already in the normalized first SET map.
                normalizedSetOp.putAll(DateRangeChecker.collect(group.subList(1, group.size)))
                this.operations()!![OperationType.SET.operationType] = normalizedSetOp
            }
            return group.first()
        }
        return null
    }
}
