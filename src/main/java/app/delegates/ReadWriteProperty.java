/*
 * Adds setValue to ReadOnlyProperty, so one delegate object serves both reads and writes of a
 * property.
 */
package app.delegates;

import kotlin.reflect.KProperty;

public interface ReadWriteProperty extends ReadOnlyProperty {
    @Override
    Object getValue(Object thisRef, KProperty property);

    void setValue(Object thisRef, KProperty property, Object value);
}
