// Stand-in for media3's default analytics collector, built over a clock.
package e1;

import events.AnalyticsSource;

public class e_2 {
    public final AnalyticsSource clock;

    public e_2(AnalyticsSource clock) {
        this.clock = clock;
    }
}
