// Stand-in for the engine's plugin registry (Flutter's FlutterEngineConnectionRegistry): attaches
// each added plugin to the engine, and ActivityAware ones to the activity while one is attached.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;
import android.util.Log;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import java.util.LinkedHashMap;
import java.util.Map;

public class PluginRegistry {
  private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
  private final FlutterPlugin.FlutterPluginBinding binding;
  private ActivityPluginBinding activityBinding;

  public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
    this.binding = binding;
  }

  /**
   * Only ActivityAware is honored; Flutter's registry also attaches ServiceAware,
   * BroadcastReceiverAware and ContentProviderAware plugins.
   */
  public void add(FlutterPlugin plugin) {
    if (has(plugin.getClass())) {
      Log.w("FlutterEngineCxnRegstry", "Attempted to register plugin (" + plugin + ") but it was "
          + "already registered with this FlutterEngine (" + this + ").");
      return;
    }
    plugins.put(plugin.getClass(), plugin);
    plugin.onAttachedToEngine(binding);
    if (plugin instanceof ActivityAware && activityBinding != null) {
      ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
    }
  }

  public boolean has(Class<?> pluginClass) {
    return plugins.containsKey(pluginClass);
  }

  /**
   * Replaces any earlier binding without first detaching plugins from it, which Flutter's registry
   * does.
   */
  public void attachToActivity(Activity activity) {
    activityBinding = new ActivityPluginBinding(activity);
    for (FlutterPlugin plugin : plugins.values()) {
      if (plugin instanceof ActivityAware) {
        ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
      }
    }
  }

  public void detachFromActivity() {
    for (FlutterPlugin plugin : plugins.values()) {
      if (plugin instanceof ActivityAware) {
        ((ActivityAware) plugin).onDetachedFromActivity();
      }
    }
    activityBinding = null;
  }

  public void removeAll() {
    for (FlutterPlugin plugin : plugins.values()) {
      plugin.onDetachedFromEngine(binding);
    }
    plugins.clear();
  }
}
