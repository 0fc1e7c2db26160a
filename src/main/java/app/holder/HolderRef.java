/*
 * Multi-role holder whose constructor chooses the layout: a key:value text joiner, a three-field
 * content info, a pool bucket list with its size map, or a codec set with its loudness controller.
 */
package app.holder;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.util.SparseArray;

import app.pool.PoolBucket;

import java.util.HashSet;

/**
 * Kind 7 is the bucket map of a bitmap pool: entries maps a size key to its PoolBucket, and the
 * buckets form a list from head (most recently used) to tail. As a codec holder, entries is the set
 * of codecs and tail their loudness controller. Other roles keep an injected instance in value or
 * a converter's items in items.
 */
public final class HolderRef {
    public Object head;
    public Object tail;
    public Object entries;
    /** As a dagger instance factory (EditorInputHelper), the instance it hands out. */
    public Object value;

    public Object get() {
        return value;
    }
    public Object items;
    /** As the push SDK's key:value joiner (PushTokenUtils), the text so far and the separator. */
    public Object builder;
    public String separator;

    public HolderRef(String separator, int kind) {
        this.separator = separator;
        // Only this constructor creates builder, so appendPair works only on holders made here;
        // other layouts fail the cast.
        this.builder = new StringBuilder();
    }

    /** Appends "key:value", after the separator when text is already there. */
    public void appendPair(Object value, String key) {
        StringBuilder text = (StringBuilder) builder;
        if (text.length() > 0) {
            text.append(separator);
        }
        // Key comes first: with separator & then appendPair(1, "a") and appendPair(2, "b") build
        // a:1&b:2.
        text.append(key).append(':').append(value);
    }

    /** Kind 6: an input-content info before API 25, holding the content URI (head), description (tail) and link URI (entries). */
    public HolderRef(android.net.Uri contentUri, android.content.ClipDescription description, android.net.Uri linkUri, int kind) {
        this.head = contentUri;
        this.tail = description;
        this.entries = linkUri;
    }

    public HolderRef(int kind) {
        // Kind 7 gets the bucket map; every other kind gets an empty codec set.
        switch (kind) {
            case 7:
                this.entries = new SparseArray<PoolBucket>();
                return;
            default:
                this.entries = new HashSet<MediaCodec>();
                return;
        }
    }

    public void unlink(PoolBucket bucket) {
        PoolBucket previous = bucket.previous;
        PoolBucket next = bucket.next;
        if (previous != null) {
            previous.next = next;
        }
        if (next != null) {
            next.previous = previous;
        }
        // Clearing both links lets the bucket be relinked later without carrying stale neighbours.
        bucket.previous = null;
        bucket.next = null;
        // For a list A, B, C, unlinking A moves head to B, unlinking C moves tail to B, and
        // unlinking B joins A and C.
        if (head == bucket) {
            head = next;
        }
        if (tail == bucket) {
            tail = previous;
        }
    }

    public void removeCodec(MediaCodec codec) {
        // The controller is told only when the set really held the codec and a controller is
        // present.
        if (((HashSet) entries).remove(codec) && tail != null) {
            ((LoudnessCodecController) tail).removeMediaCodec(codec);
        }
    }
}
