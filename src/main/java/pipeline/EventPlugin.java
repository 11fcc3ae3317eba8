/*
 * Contract for a plugin tagged with one of five PluginType stages. A plugin can transform each
 * b2.a_2 event, and it receives onPublish and onEvent callbacks with an a2.a_2 instance.
 */
package pipeline;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface EventPlugin {

    public enum PluginType {
        Before,
        Enrichment,
        Destination,
        Utility,
        Observe;

        /**
         * Built once from values(), so getEntries returns the same list on every call.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    PluginType getType();

    b2.a_2 transformEvent(b2.a_2 baseEvent);

    void onPublish(a2.a_2 amplitude);

    void onEvent(a2.a_2 amplitude);
}
