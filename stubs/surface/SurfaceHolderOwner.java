/* Stand-in for the holder of the Flutter renderer's current surface. */
package surface;

import io.flutter.embedding.engine.renderer.i_2;

public final class SurfaceHolderOwner {
  public i_2 surface;
}
