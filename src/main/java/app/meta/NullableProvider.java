package app.meta;

import app.types.m0_2;

/**
 * Contract for supplying an m0_2 in which null is an allowed answer; EMPTY always gives null.
 */
public interface NullableProvider {

    m0_2 provide();

    public static final class EmptyProvider implements NullableProvider {
        public static final EmptyProvider EMPTY = new EmptyProvider();

        @Override
        public m0_2 provide() {
            return null;
        }
    }
}
