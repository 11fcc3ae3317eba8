/*
 * Logo resource id, its spoken label and a Boolean click callback.
 */
package app.subheader

data class SubHeaderCustomLogoData(
    val logo: Int,
    val contentDescription: String,
    val onLogoClickEvent: (Boolean) -> Unit
)
