/*
 * Pairs a view with a string-keyed map of captured properties and a list of transitions.
 */
package transition;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionValues {

  public View view;
  public final Map<String, Object> values = new HashMap<String, Object>();
  public final ArrayList<Transition> transitions = new ArrayList<Transition>();

  /**
   * Leaves view null; hashCode and toString dereference view, so it must be set before either is
   * called.
   */
  @Deprecated
  public TransitionValues() {
  }

  public TransitionValues(View view) {
    this.view = view;
  }

  /**
   * The view must be the same instance, while values only need equal entries; the transitions list
   * is not compared.
   */
  @Override
  public boolean equals(Object other) {
    return other instanceof TransitionValues
        && this.view == ((TransitionValues) other).view
        && values.equals(((TransitionValues) other).values);
  }

  @Override
  public int hashCode() {
    // Hashes view and values only, matching the fields equals checks.
    int result = view.hashCode();
    result = 31 * result + values.hashCode();
    return result;
  }

  @Override
  public String toString() {
    String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
    returnValue += "    view = " + view + "\n";
    returnValue += "    values:";
    for (String s : values.keySet()) {
      returnValue += "    " + s + ": " + values.get(s) + "\n";
    }
    return returnValue;
  }
}
