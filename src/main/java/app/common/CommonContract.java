package app.common;

/**
 * The base contract that SharedContract names as its supertype; it declares no members.
 */
public interface CommonContract {
}
