/*
 * Builds, once when the class loads, a concurrent map from each ViewHolderType's ordinal to the
 * constant itself. ViewHolderFactory looks an int view type up here and falls back to the empty
 * holder when the key is absent, as for -1.
 */
package app.injection;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import injection.ViewHolderType;

public final class EnumRegistry {

    public static final EnumRegistry INSTANCE = new EnumRegistry();
    public static final Map registry;
    public static final int MAX_SIZE;

    static {
        registry = new ConcurrentHashMap<>();
        ViewHolderType[] values = ViewHolderType.values();
        // Each type is registered under its ordinal.
        for (ViewHolderType type : values) {
            registry.put(type.ordinal(), type);
        }
        MAX_SIZE = 8;
    }

    public final Map getRegistry() {
        return this.registry;
    }
}
