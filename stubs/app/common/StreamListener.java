// Stand-in for the media player library's consumer of parsed subtitle cues.
package app.common;

public interface StreamListener {
    void accept(Object value);
}
