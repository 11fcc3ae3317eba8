package analytics

/** The shop number and name a tab reports its screens under (for a sub tab, its parent's). */
typealias FAInfo = Pair<String?, String?>
