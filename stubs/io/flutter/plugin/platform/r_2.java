/*
 * Stand-in for Flutter's PlatformViewsController2, as far as the platform_views_2 channel reaches
 * it: a.b the registered view factories by type, c the context, e the engine's FlutterJNI, i the
 * created views by id.
 */
package io.flutter.plugin.platform;

import android.content.Context;
import android.util.SparseArray;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.HashMap;

public class r_2 {
  public final Registry a = new Registry();
  public Context c;
  public FlutterJNI e;
  public final SparseArray<g_2> i = new SparseArray<>();

  public static final class Registry {
    public final HashMap<String, h_2> b = new HashMap<>();
  }
}
