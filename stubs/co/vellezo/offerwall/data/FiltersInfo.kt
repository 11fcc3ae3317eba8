// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.FiltersInfo: the targeting conditions of
// an ad (Ad's "filters"), checked by Ad.isFiltered.
package co.vellezo.offerwall.data

class FiltersInfo(
    // lowest OS version, e.g. "8.0"
    val targetMinOsVer: String? = null,
    // an expression over "{package.name}" placeholders that must evaluate to 1.0
    val targetPackages: String? = null,
    // Gender values that must not see the ad
    val detargetGenders: List<String>? = null,
    val targetAges: Array<AgeFilter>? = null
)
