package offerwall.participate

/** Why joining an ad was refused; the detail screen shows a message for each known case. */
enum class ParticipateError {
    ALREADY_DONE,
    ALREADY_INSTALLED,
    NOT_FOUND_PLAYSTORE,
    EXCEED_TIME_CAP,
    UNKNOWN
}
