package id.lanmevia.vpnplus.utils.mvvm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * State Based View Model to show data based on state
 * @param <State> State
 */
public abstract class StateViewModel<State> extends ViewModel {
    public final MutableLiveData<State> state = new MutableLiveData<>();
}
