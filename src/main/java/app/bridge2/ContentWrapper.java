/*
 * Each instance is built from exactly one of the two sources and leaves the other null. Only an
 * instance built from a Context can call lookup, because lookup reads context.
 */
package app.bridge2;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ContentInfo;

import java.util.Locale;

/**
 * Two roles under one name: the platform ContentInfo that ContentInfoCompat wraps, and the
 * localization plugin's string lookup by resource name, optionally in another locale.
 */
public final class ContentWrapper {
  public final ContentInfo contentInfo;
  public final Context context;

  public ContentWrapper(ContentInfo contentInfo) {
    this.contentInfo = contentInfo;
    this.context = null;
  }

  public ContentWrapper(Context context) {
    this.contentInfo = null;
    this.context = context;
  }

  public String lookup(String key, String locale) {
    Context target = this.context;
    if (locale != null) {
      // The current configuration is copied so that changing the locale does not alter the app's
      // own context.
      Configuration config = new Configuration(this.context.getResources().getConfiguration());
      // Underscores become hyphens because forLanguageTag expects BCP 47 tags. For example, pt_BR
      // becomes pt-BR.
      config.setLocale(Locale.forLanguageTag(locale.replace('_', '-')));
      target = this.context.createConfigurationContext(config);
    }
    // The resource is searched in this app's package. An id of 0 means there is no string with
    // that name, and the method then returns null.
    int id = target.getResources().getIdentifier(key, "string", this.context.getPackageName());
    return id == 0 ? null : target.getResources().getString(id);
  }
}
