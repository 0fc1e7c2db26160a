// Stand-in for the Xiaomi push SDK's push configuration.
package pushconfig;

public class PushConfiguration {
    public final int flags;

    public PushConfiguration(int flags) {
        this.flags = flags;
    }
}
