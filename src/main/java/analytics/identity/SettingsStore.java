/*
 * Settings storage with a chaining editor that ends in commit, plus registration of an Identity
 * listener.
 */
package analytics.identity;

import java.util.Map;

public interface SettingsStore {
    Editor edit();

    void registerListener(Identity identity);

    public interface Editor {
        Editor putString(String key);

        Editor remove(String key);

        Editor putAll(Map<String, Map<String, Object>> map);

        void commit();
    }
}
