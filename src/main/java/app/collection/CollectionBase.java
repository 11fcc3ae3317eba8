/*
 * Abstract collection base that also carries Kotlin's mapped-collection marker interface.
 */
package app.collection;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class CollectionBase<E> implements Collection<E>, KMappedMarker {
}
