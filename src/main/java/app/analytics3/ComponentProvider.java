/*
 * Builds a Component for a screen from an m value and a Component.Builder.
 */
package app.analytics3;

import app.component.Component;
import t8.m;

public interface ComponentProvider {
    Component createComponent(Object screen, m id, Component.Builder scheme);
}
