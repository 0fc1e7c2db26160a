// Stand-in for the media player library's error for malformed media data.
package app.parser;

public class ParserException extends Exception {
    public ParserException(String message) {
        super(message);
    }
}
