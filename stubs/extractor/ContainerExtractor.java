// Stand-in for media3's Extractor.
package extractor;

/**
 * No methods, unlike media3's Extractor with sniff, init, read, seek and release.
 */
public interface ContainerExtractor {
}
