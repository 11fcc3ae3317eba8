/*
 * Declares one method that converts an Amplitude into a Logger.
 */
package app.locale;

import app.log2.Logger;

public interface LocaleMapper {
	Logger convert(Amplitude state);
}
