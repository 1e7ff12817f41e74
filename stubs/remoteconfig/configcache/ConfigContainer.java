/*
 * Remote config stand-in (see stubs/remoteconfig/README.md): one set of config values and the time
 * they were fetched.
 */
package configcache;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {

    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    public final JSONObject values;
    public final Date fetchTime;
    public final JSONArray experiments;
    public final JSONObject personalization;

    /** Copies values, as the library does; a value JSON can't hold throws JSONException. */
    public ConfigContainer(JSONObject values, Date fetchTime, JSONArray experiments, JSONObject personalization) throws JSONException {
        this.values = new JSONObject(values.toString());
        this.fetchTime = fetchTime;
        this.experiments = experiments;
        this.personalization = personalization;
    }
}
