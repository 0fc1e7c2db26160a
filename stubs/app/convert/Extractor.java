// Stand-in for the media player library's container extractor type.
package app.convert;

public interface Extractor {
}
