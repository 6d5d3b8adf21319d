package id.lanmevia.vpnplus.utils.mvvm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

/**
 * View Model Class
 * @param <T> type of the held value
 */
public abstract class SafeViewModel<T> extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<T> liveData = new MutableLiveData<>();

    @Override
    public void onCleared() {
        disposables.clear();
    }
}
