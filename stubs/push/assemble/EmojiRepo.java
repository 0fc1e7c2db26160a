package push.assemble;

import android.graphics.Typeface;

/** Stand-in for a merged library holder: here androidx.emoji2 MetadataRepo (typeface, metadata). */
public class EmojiRepo {
    public Object callbacks;
    public Typeface typeface;
    public Object metadata;
    /** As datatransport's ClientMetrics builder and WorkInitializer (MultiTaskCallback): its parts. */
    public Object head;
    public Object items;
    public Object owner;
    public Object handler;

    public EmojiRepo() {
    }

    public EmojiRepo(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
