package app.obreto.compose

/** Which counters the stamp screens show under the sub header. */
enum class PointHeaderType {
    /** The stamp count and the L.POINT balance side by side (exchange offices). */
    StampAndPoint,

    /** Only the stamp count (purchase stamps). */
    StampOnly,

    /** No counters. */
    None
}
