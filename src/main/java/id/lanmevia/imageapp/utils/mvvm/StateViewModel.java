package id.lanmevia.imageapp.utils.mvvm;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.y_2;

/**
 * Base for creating a class with a state.
 *
 * @param <State> type of the state
 */
public abstract class StateViewModel<State> extends j0_2 {

  /**
   * State is only a type parameter; no field here holds a value.
   */
  public StateViewModel() {
    new y_2<>();
  }
}
