package snap

import androidx.recyclerview.widget.PagerSnapHelper

/** Snaps a horizontal list one item per fling, settling the nearest item in the centre. */
class PagerSnapHelper2 : PagerSnapHelper()
