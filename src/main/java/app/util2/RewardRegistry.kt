package app.util2

import co.vellezo.offerwall.data.RewardType
import org.json.JSONArray

/**
 * Reward 타입 정보를 저장하고 접근하는 싱글톤 객체
 */
object RewardRegistry {
    /** The registry itself, under the name the offerwall views reach it by. */
    val instance: RewardRegistry get() = this

    private var rawJson: String = ""  // 마지막으로 파싱된 원본 JSON 저장

    var rewardTypes: List<RewardType> = emptyList()
        private set

    /**
     * JSON 문자열을 파싱하여 rewardTypes 리스트로 저장
     */
    fun parseRewardTypes(jsonString: String) {
        // Parsing the same string as the previous call is skipped, and rewardTypes stays as it is.
        if (rawJson == jsonString) {
            return
        }
        rawJson = jsonString
        val jsonArray = JSONArray(rawJson)
        val list = mutableListOf<RewardType>()

        for (i in 0 until jsonArray.length()) {
            // Each array element is read as a string and parsed on its own. Entries that fromJson
            // rejects are dropped.
            val item = jsonArray.getString(i)
            val reward = RewardType.fromJson(item)
            if (reward != null) {
                list.add(reward)
            }
        }

        setRewardTypes(list)
    }

    fun setRewardTypes(list: List<RewardType>) {
        rewardTypes = list
    }

    /**
     * 특정 reward id로 RewardType 조회
     */
    fun findRewardTypeById(id: Int): RewardType? {
        return rewardTypes.firstOrNull { it.id == id }
    }

    /**
     * 우선순위가 가장 높은 RewardType 반환
     */
    fun getTopRewardType(): RewardType? {
        // sortedWith is stable, so equal priorities keep list order. An empty list gives null.
        return rewardTypes.sortedWith(PriorityComparator()).firstOrNull();
    }

    /**
     * priority가 큰 순서로 정렬하는 comparator
     */
    private class PriorityComparator : Comparator<RewardType> {
        override fun compare(a: RewardType, b: RewardType): Int {
            // The arguments are swapped, so a higher priority sorts first.
            return compareValues(b.priority, a.priority)
        }
    }
}
