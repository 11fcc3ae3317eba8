/*
 * Declares an empty final subclass of DecorationBase that adds no members of its own.
 */
package app.injection;

import app.ui.decor.DecorationBase;

public final class ScreenViewModel extends DecorationBase {
}
