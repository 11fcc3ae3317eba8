/*
 * Only the factory is shared. instance is created once when the class loads, but each get() or
 * newInstance() call constructs a new HeaderViewModel with no dependencies.
 */
package app.main.viewmodel;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<HeaderViewModel> {
    public static final SingletonFactory instance = new SingletonFactory();

    @Override
    public HeaderViewModel get() {
        return newInstance();
    }

    public static SingletonFactory getInstance() {
        return instance;
    }

    public static HeaderViewModel newInstance() {
        return new HeaderViewModel();
    }
}
