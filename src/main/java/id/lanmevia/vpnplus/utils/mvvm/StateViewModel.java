package id.lanmevia.vpnplus.utils.mvvm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y_2;

/**
 * State Based View Model to show data based on state
 * @param <State> State
 */
public abstract class StateViewModel<State> extends ViewModel {
    public final y_2<State> state = new y_2<>();
}
