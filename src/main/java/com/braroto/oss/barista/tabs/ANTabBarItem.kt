/*
 * Holds a tab's display name and the slug used as its view tag.
 */
package com.braroto.oss.barista.tabs

class ANTabBarItem(var name: String, var slug: String)
