/* Stand-in for Flutter's FlutterJNI, as far as the platform-views channel asks it: without a native renderer there is no surface control. */
package io.flutter.embedding.engine;

public class FlutterJNI {
  public boolean IsSurfaceControlEnabled() {
    return false;
  }
}
