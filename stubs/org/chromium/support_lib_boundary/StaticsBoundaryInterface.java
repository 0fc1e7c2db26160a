// Stand-in for the WebView support library boundary: the provider's static calls.
package org.chromium.support_lib_boundary;

/**
 * No methods here; the support library's interface declares the static WebView calls.
 */
public interface StaticsBoundaryInterface {
}
