package push.assemble;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class EmojiRepo {
    public Object callbacks;
    public EmojiRepo(android.graphics.Typeface a0, java.lang.Object a1) {}
}
