/* Stand-in for the Flutter renderer's surface handle. */
package io.flutter.embedding.engine.renderer;

public class i_2 {
}
