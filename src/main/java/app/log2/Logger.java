/*
 * Logging contract with one method per severity, each taking a message string. The nested level
 * enum orders DEBUG, INFO, WARN, ERROR and OFF by the constructor numbers 1 to 5.
 */
package app.log2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface Logger {

    public enum LogLevel {

        DEBUG(1),

        INFO(2),

        WARN(3),

        ERROR(4),

        OFF(5);


        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        LogLevel(int level) {
        }


        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    void debug(String message);

    void error(String message);

    void info(String message);

    void warn(String message);
}
