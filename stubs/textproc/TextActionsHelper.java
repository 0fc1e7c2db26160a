/* Stand-in for Flutter's ProcessTextPlugin work: the activities that handle ACTION_PROCESS_TEXT and starting one on a text. */
package textproc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public final class TextActionsHelper {
  private final Context context;

  public TextActionsHelper(Context context) {
    this.context = context;
  }

  public Map<String, String> queryTextActions() {
    PackageManager pm = context.getPackageManager();
    Map<String, String> actions = new HashMap<>();
    for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)) {
      actions.put(info.activityInfo.name, info.loadLabel(pm).toString());
    }
    return actions;
  }

  public void processTextAction(String id, String text, Boolean readOnly, MethodChannel.Result result) {
    for (ResolveInfo info : context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)) {
      if (info.activityInfo.name.equals(id)) {
        context.startActivity(new Intent(Intent.ACTION_PROCESS_TEXT).setClassName(info.activityInfo.packageName, id)
            .setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, text)
            .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Answers at once with null; Flutter's plugin starts the activity for a result and returns
        // the processed text later.
        result.success(null);
        return;
      }
    }
    result.error("error", "Text processing activity not found", null);
  }
}
