/*
 * No language field, unlike media3's CommentFrame.
 */
package id3;

import meta.MetadataEntry;

/** Stand-in for media3's ID3 CommentFrame. */
public final class CommentEntry implements MetadataEntry {

    public final String description;
    public final String text;

    public CommentEntry(String description, String text) {
        this.description = description;
        this.text = text;
    }
}
