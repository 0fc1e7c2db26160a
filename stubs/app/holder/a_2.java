package app.holder;

/**
 * Stand-in for Fresco's data subscriber under its shipped name; it hears a data source's progress.
 */
public interface a_2 {
    void onProgressUpdate(Object dataSource);
}
