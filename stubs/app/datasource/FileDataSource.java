// Stand-in for the media player library's local file data source.
package app.datasource;

import app.convert.DataSource;

public class FileDataSource implements DataSource {
}
