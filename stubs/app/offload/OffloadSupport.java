// Stand-in for the media player library's answer to "can this format play offloaded".
package app.offload;

public final class OffloadSupport {
    public static final OffloadSupport NOT_SUPPORTED = new OffloadSupport(false, false, false);

    public final boolean formatSupported;
    public final boolean gaplessSupported;
    public final boolean variableRateSupported;

    public OffloadSupport(boolean formatSupported, boolean gaplessSupported, boolean variableRateSupported) {
        this.formatSupported = formatSupported;
        this.gaplessSupported = gaplessSupported;
        this.variableRateSupported = variableRateSupported;
    }
}
