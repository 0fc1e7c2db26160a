// Stand-in for the Flutter platform channel's system bar style.
package app.ui;

public final class OverlayStyle {
    public final Integer statusBarColor;
    public final Integer systemNavigationBarColor;

    public OverlayStyle(Integer statusBarColor, Integer systemNavigationBarColor) {
        this.statusBarColor = statusBarColor;
        this.systemNavigationBarColor = systemNavigationBarColor;
    }
}
