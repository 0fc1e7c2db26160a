// Stand-in for the media player library's data source type.
package app.convert;

public interface DataSource {
}
