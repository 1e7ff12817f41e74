/*
 * Holds a single concurrent hash map created at construction and exposed as Object.
 */
package transition;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentRegistry {
  public final Object map;

  public ConcurrentRegistry() {
    this.map = new ConcurrentHashMap();
  }
}
