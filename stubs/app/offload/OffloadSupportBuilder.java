// Stand-in for the builder of the media player library's offload answer.
package app.offload;

public final class OffloadSupportBuilder {
    public boolean formatSupported;
    public boolean gaplessSupported;
    public boolean variableRateSupported;

    public OffloadSupport build() {
        return new OffloadSupport(formatSupported, gaplessSupported, variableRateSupported);
    }
}
