package query;

import java.util.List;

/**
 * Stand-in for sqflite's statement: the SQL and its arguments.
 */
public final class SqlCommand {
    public final String sql;
    public final List arguments;

    public SqlCommand(String sql, List arguments) {
        this.sql = sql;
        this.arguments = arguments;
    }
}
