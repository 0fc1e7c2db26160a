// Stand-in for the WebView support library boundary: the provider factory.
package org.chromium.support_lib_boundary;

/**
 * Only three of the factory's calls; the support library's also creates WebView providers and
 * controllers.
 */
public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    Object getStatics();

    Object getWebkitToCompatConverter();
}
