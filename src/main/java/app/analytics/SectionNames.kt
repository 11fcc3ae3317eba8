package app.analytics

/**
 * Whether a module id is one of the sections whose impressions are logged (see
 * PropertyBundleHelper.isSectionName). The converters call it on the module id to decide
 * enableImpression.
 */
@JvmName("isSectionNameExt")
fun String?.isSectionName(): Boolean = PropertyBundleHelper.isSectionName(this)

fun isSectionName(sectionName: String?): Boolean = PropertyBundleHelper.isSectionName(sectionName)

/** The same check read as a property of the module id. */
@get:JvmName("isSectionNameProperty")
val String?.isSectionName: Boolean
    get() = PropertyBundleHelper.isSectionName(this)
