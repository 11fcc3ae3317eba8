/*
 * An empty abstract class with no members, so it gives subclasses nothing to inherit.
 */
package coachmark;

public abstract class InjectorBase {
}
