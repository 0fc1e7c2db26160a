/* Stand-in for the Flutter renderer's surface consumer: setSurface/clearSurface, pause and release. */
package surface;

import io.flutter.embedding.engine.renderer.i_2;

public interface EventSink {
  void setSurface(i_2 surface);

  void clearSurface();

  void pause();

  void release();
}
