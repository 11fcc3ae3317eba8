/*
 * Contract of seven feature queries, plus DefaultFeatures as one shared implementation that holds
 * no state.
 */
package app.meta;

public interface CompilerFeatures {
    boolean isInlineEnabled();

    boolean isReifiedEnabled();

    ua.a_2 getFallbackVersion();

    boolean isEnabledByDefault();

    boolean isExperimental();

    boolean isStrict();

    boolean isLenient();

    public final class DefaultFeatures implements CompilerFeatures {
        /**
         * DEFAULT answers false to every flag except isEnabledByDefault, which answers true. It
         * also reports a null fallback version, so callers of getFallbackVersion must handle null.
         */
        public static final DefaultFeatures DEFAULT = new DefaultFeatures();

        @Override
        public boolean isInlineEnabled() {
            return false;
        }

        @Override
        public boolean isReifiedEnabled() {
            return false;
        }

        @Override
        public ua.a_2 getFallbackVersion() {
            return null;
        }

        @Override
        public boolean isEnabledByDefault() {
            return true;
        }

        @Override
        public boolean isExperimental() {
            return false;
        }

        @Override
        public boolean isStrict() {
            return false;
        }

        @Override
        public boolean isLenient() {
            return false;
        }
    }
}
