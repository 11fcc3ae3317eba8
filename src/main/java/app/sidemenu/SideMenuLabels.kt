/*
 * A plain mutable holder of side-menu text fields, each starting as an empty string, including the
 * nullable ones.
 */
package app.sidemenu

class SideMenuLabels {
    var title: String = ""
    var subtitle: String = ""
    var iconUrl: String? = ""
    var label: String = ""
    var description: String = ""
    var badge: String? = ""
    var target: String? = ""
    var extra: String? = ""
    var tag: String = ""
    var code: String = ""
}
