package id.lanmevia.imageapp.utils.mvvm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Base for creating a class with a state.
 *
 * @param <State> type of the state
 */
public abstract class StateViewModel<State> extends ViewModel {

  /**
   * State is only a type parameter; no field here holds a value.
   */
  public StateViewModel() {
    new MutableLiveData<>();
  }
}
