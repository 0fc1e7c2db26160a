// Stand-in for the WebView support library boundary: the object converter.
package org.chromium.support_lib_boundary;

/**
 * No methods here; the support library's converter turns WebView objects into boundary ones.
 */
public interface WebkitToCompatConverterBoundaryInterface {
}
