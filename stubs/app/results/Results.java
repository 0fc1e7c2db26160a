// Stand-in for the media player library's subtitle helper: hands the parsed subtitle to the consumer.
package app.results;

import app.common.StreamListener;
import app.subtitle.Output;

public final class Results {
    public static void collect(Object subtitle, Output output, StreamListener consumer) {
        consumer.accept(subtitle);
    }
}
