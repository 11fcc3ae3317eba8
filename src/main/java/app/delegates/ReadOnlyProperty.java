/*
 * Delegate contract that returns a property's value for a receiver and a Kotlin property
 * reference.
 */
package app.delegates;

import kotlin.reflect.KProperty;

public interface ReadOnlyProperty {
    Object getValue(Object thisRef, KProperty property);
}
