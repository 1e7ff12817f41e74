/*
 * Gson type of the map from file name to time (HashMap<String, Long>) kept in the preferences.
 */
package prefs

import com.google.gson.reflect.TypeToken

class LongMapTypeToken : TypeToken<HashMap<String, Long>>()
