/*
 * Copies a JSON object's top-level entries into a HashMap. Nested objects and arrays stay as
 * org.json values, and a JSON null stays JSONObject.NULL.
 */
package sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsonUtil {

	/** The top-level keys of a JSON object; empty when the text is not one. */
	public static Map<String, Object> jsonToMap(String json) {
		Map<String, Object> map = new HashMap<>();
		try {
			JSONObject obj = new JSONObject(json);
			for (Iterator<String> keys = obj.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, obj.get(key));
			}
		} catch (JSONException e) {
			// Parsing fails before any entry is copied, so bad JSON gives an empty map after the
			// stack trace is printed.
			e.printStackTrace();
		}
		return map;
	}
}
