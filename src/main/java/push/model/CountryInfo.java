/*
 * Country group record that is serialized to a JSONObject.
 */
package push.model;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CountryInfo {
  public String id;
  public String name;
  public HashSet<String> countries;
  public String description;

  public final JSONObject toJson() throws JSONException {
    JSONObject obj = new JSONObject();
    // With org.json, putting a null value removes the key, so null fields are absent from the
    // output.
    obj.put("id", this.id);
    obj.put("name", this.name);
    JSONArray countriesArray = new JSONArray();
    // countries must be non-null; the order in the array follows HashSet iteration, not insertion
    // order.
    for (String c : this.countries) {
      countriesArray.put(c);
    }
    obj.put("countries", countriesArray);
    obj.put("description", this.description);
    return obj;
  }
}
