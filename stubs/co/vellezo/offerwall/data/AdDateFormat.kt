// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.adSimpleDataFormat: the date format of
// Ad's "delay_complete_time" and "next_participate_time", the same ISO form (with a +0900 style
// offset) that the offerwall server uses in its headers. A new instance per read, as SimpleDateFormat
// is not thread-safe.
package co.vellezo.offerwall.data

import java.text.SimpleDateFormat
import java.util.Locale

val adSimpleDataFormat: SimpleDateFormat
    get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
