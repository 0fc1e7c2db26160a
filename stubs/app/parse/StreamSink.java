package app.parse;

/** Stand-in for an unidentified carried library's sink. */
public class StreamSink {

}
