/*
 * Implemented by the radio-list setting screens (language, LCD off, mic options, mic volume) so
 * they can hand themselves to SettingRadioAdapter.setListener.
 */
package app.listener;

import setting.SettingItemListener;

public interface SettingListListener extends SettingItemListener {
}
