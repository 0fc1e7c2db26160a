/*
 * An immutable holder for one int direction. toString renders a value of 1 as
 * CompressInfo{direction=1}.
 */
package app.bridge2;

/** Where a compressed blob came from: direction 1 is upstream (to the server). */
public final class CompressInfo {

    public final int direction;

    public CompressInfo(int direction) {
        this.direction = direction;
    }

    @Override
    public String toString() {
        return "CompressInfo{direction=" + direction + "}";
    }
}
