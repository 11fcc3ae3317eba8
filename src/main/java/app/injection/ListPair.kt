/*
 * Pairs an original list with the list that replaces it.
 */
package app.injection

class ListPair(val originalList : List<Any?>, val replaceList : List<Any?>)
