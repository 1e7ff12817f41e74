/*
 * apply casts its argument to s4.k_2 and returns that same object, so other types throw
 * ClassCastException.
 */
package app.preset;

public final class ValueMapper implements g8.e_2 {

  public static final ValueMapper INSTANCE = new ValueMapper();

  /**
   * Returns whatever q.g_2.d produces for 6, with no further change.
   */
  public static int[] getDefaults() {
    int[] values = q.g_2.d(6);
    return values;
  }

  @Override
  public Object apply(Object o) {
    s4.k_2 response = (s4.k_2) o;
    int ignored = s4.g_2.y;
    return response;
  }
}
