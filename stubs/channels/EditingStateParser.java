/* Stand-in for Flutter's TextInputChannel.TextEditState.fromJson: the editing state Dart sends. */
package channels;

import org.json.JSONException;
import org.json.JSONObject;

public final class EditingStateParser {
  public String text;
  public int selectionStart;
  public int selectionEnd;

  public static EditingStateParser parse(JSONObject json) throws JSONException {
    EditingStateParser state = new EditingStateParser();
    state.text = json.getString("text");
    state.selectionStart = json.getInt("selectionBase");
    // Ignores composingBase and composingExtent, which Flutter's TextEditState.fromJson also
    // reads.
    state.selectionEnd = json.getInt("selectionExtent");
    return state;
  }
}
