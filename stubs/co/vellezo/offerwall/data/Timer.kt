// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.Timer, the type of Ad.timers. Nothing
// reads its fields.
package co.vellezo.offerwall.data

class Timer
