/*
 * Declares one method that builds a BottomTab from an Amplitude and a string code.
 */
package app.locale;

public interface LocaleFactory {
	BottomTab create(Amplitude parent, String code);
}
