package id.lanmevia.vpnplus.utils.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Android view model that disposes its subscriptions when cleared
 * @param <T> Raw Type
 */
public abstract class SafeAndroidViewModel<T> extends AndroidViewModel {

    public SafeAndroidViewModel(Application app) {
        super(app);
        new MutableLiveData<>();
    }

    // Disposed when the view model is cleared
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCleared() {
        disposables.clear();
    }
}
