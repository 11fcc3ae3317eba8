// Stand-in for the offerwall SDK's co.vellezo.offerwall.lumberjack.AOLbjkEventType: the kind of a
// tracked event.
package co.vellezo.offerwall.lumberjack

enum class AOLbjkEventType {
    EVENT
}
