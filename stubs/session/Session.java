package session;

import java.util.List;

/** Stand-in for media3's RtspMediaPeriod as its sample streams see it. */
public class Session {

    public Throwable error;
    public boolean suppressed;
    public List<Object> channels;
}
