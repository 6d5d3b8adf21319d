package id.lanmevia.vpnplus.utils.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.y_2;

import ih.a_2;

/**
 * Android view model that disposes its subscriptions when cleared
 * @param <T> Raw Type
 */
public abstract class SafeAndroidViewModel<T> extends AndroidViewModel {

    public SafeAndroidViewModel(Application app) {
        super(app);
        new y_2<>();
    }

    // Disposed when the view model is cleared
    public final a_2 disposables = new a_2();

    @Override
    public void onCleared() {
        disposables.e();
    }
}
