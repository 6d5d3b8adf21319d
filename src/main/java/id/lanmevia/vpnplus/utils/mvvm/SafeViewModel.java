package id.lanmevia.vpnplus.utils.mvvm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y_2;

import ih.a_2;

/**
 * View Model Class
 * @param <T> type of the held value
 */
public abstract class SafeViewModel<T> extends ViewModel {

    public final a_2 disposables = new a_2();

    public final y_2<T> liveData = new y_2<>();

    @Override
    public void onCleared() {
        disposables.e();
    }
}
