/*
 * Listener a SettingRadioAdapter keeps for its rows. The radio-list setting screens pass
 * themselves; the adapter calls nothing on it, so it has no methods.
 */
package setting;

public interface SettingItemListener {
}
