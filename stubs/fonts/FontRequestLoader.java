package fonts;

/** Stand-in for androidx.emoji2: a type the merged dispatchers name; called members only. */
public class FontRequestLoader {
    public Object lock;
    public Object listener;
    public Object fetchFonts() { return null; }
    public Object context;
    public void cleanUp() {}
}
