// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.VellezoError: the error body of a 4xx
// answer of the offerwall server.
package co.vellezo.offerwall.data

data class VellezoError(
    val code: Int = 0,
    val message: String = ""
)
