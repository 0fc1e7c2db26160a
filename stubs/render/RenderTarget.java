package render;

/** Stand-in for a carried library's render target. */
public interface RenderTarget {
    void release();
}
