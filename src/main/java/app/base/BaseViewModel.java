package app.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import com.renlavel.on.retrofit.Response;

import io.reactivex.disposables.CompositeDisposable;

import status.ResultStatus;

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

    /** data as the Response of a request that ended with status. */
    protected <T> Response<T> getResponse(ResultStatus status, T data) {
        return status.getData(data, null);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
        super.onCleared();
    }
}
