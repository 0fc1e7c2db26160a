/* Stand-in for Flutter's TextInputChannel.Configuration, as far as the text-input handler reads it. */
package channels;

import org.json.JSONException;
import org.json.JSONObject;

public final class InputConfig {
  public final InputType inputType = new InputType();
  public final Autofill autofill = new Autofill();

  public static InputConfig fromJson(JSONObject json) throws JSONException, NoSuchFieldException {
    InputConfig config = new InputConfig();
    JSONObject type = json.getJSONObject("inputType");
    String name = type.getString("name");
    if (!name.startsWith("TextInputType.")) {
      throw new NoSuchFieldException("No such TextInputType: " + name);
    }
    // All names but none give 0, whereas Flutter's Configuration gives each listed name its own
    // type.
    config.inputType.type = name.equals("TextInputType.none") ? 11 : 0;
    JSONObject autofill = json.optJSONObject("autofill");
    config.autofill.uniqueIdentifier = autofill == null ? null : autofill.getString("uniqueIdentifier");
    return config;
  }

  public static final class InputType {
    public int type;
  }

  public static final class Autofill {
    public Object uniqueIdentifier;
  }
}
