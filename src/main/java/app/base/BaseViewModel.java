package app.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The screens' view models: the Rx subscriptions they start are kept here and disposed when the
 * view model is cleared.
 */
public class BaseViewModel extends ViewModel {

    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /** The lifecycle of the screen that owns this view model, when injected. */
    public Lifecycle lifecycle;

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public CompositeDisposable compositeDisposable() {
        return compositeDisposable;
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
        super.onCleared();
    }
}
