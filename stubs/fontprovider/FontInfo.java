package fontprovider;

/** Stand-in for androidx.core fonts: a type the merged dispatchers name; called members only. */
public class FontInfo {
    public Object resultCode;
    public Object uri;
}
