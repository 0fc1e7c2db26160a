/*
 * Reads encoder delay and padding from iTunSMPB metadata entries. parseMetadata collects the
 * matching comment entries first, then the internal entries with the checked domain, and hands
 * each text in order to parseITunSmpb. It stops at the first text that parses, and the results
 * land in the two public fields.
 */
package app.convert;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import id3.CommentEntry;
import id3.InternalEntry;
import meta.MetadataEntry;
import meta.MetadataSet;

/**
 * Extracts encoder padding/delay information from {@link MetadataSet} entries.
 */
public final class GaplessInfoParser {

    /**
     * Regular expression for iTunes padding information.
     */
    public static final Pattern ITUNES_SMPB_PATTERN =
            Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

    /**
     * -1 means no iTunSMPB value has been accepted yet; parseITunSmpb sets both fields together,
     * and only on success.
     */
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    /** Consumes metadata from {@code metadata}. */
    public final void parseMetadata(MetadataSet metadata) {
        // Comment entries for the iTunes SMPB tag
        ImmutableList.Builder commentFrames = ImmutableList.builder();
        for (int i = 0; i < metadata.entries.length; i++) {
            MetadataEntry metadataEntry = metadata.entries[i];
            if (metadataEntry instanceof CommentEntry && ((CommentEntry) metadataEntry).description.equals("iTunSMPB")) {
                commentFrames.add(metadataEntry);
            }
        }

        // Comment entries are tried first
        UnmodifiableListIterator commentFramesGOAC = commentFrames.build().listIterator(0);
        while (commentFramesGOAC.hasNext()) {
            CommentEntry commentFrame = (CommentEntry) commentFramesGOAC.next();
            if (parseITunSmpb(commentFrame.text)) {
                return;
            }
        }

        // Fall back to internal entries carrying the iTunSMPB tag
        ImmutableList.Builder innerTextFrames = ImmutableList.builder();
        for (int i = 0; i < metadata.entries.length; i++) {
            MetadataEntry metadataEntry = metadata.entries[i];
            if (metadataEntry instanceof InternalEntry
                    && ((InternalEntry) metadataEntry)
                    .domain.equals("com.apple.iTunes")
                    && ((InternalEntry) metadataEntry).description.equals("iTunSMPB")
            ) {
                innerTextFrames.add(metadataEntry);
            }
        }

        UnmodifiableListIterator innerTextFramesGOAC = innerTextFrames.build().listIterator(0);
        while (innerTextFramesGOAC.hasNext()) {
            InternalEntry innerTextFrame = (InternalEntry) innerTextFramesGOAC.next();
            if (parseITunSmpb(innerTextFrame.text)) {
                return;
            }
        }
    }

    /** Parses an iTunSMPB value taken from a metadata header entry. */
    public final boolean parseITunSmpb(String data) {
        // Because the pattern is anchored with ^, find() matches only at the start of the text: a
        // space, one skipped 8-digit hex field, then the delay and padding as the next two.
        Matcher matcher = ITUNES_SMPB_PATTERN.matcher(data);
        if (matcher.find()) {
            try {
                // Parsed as hex, e.g. " 00000000 00000840 000001C0" gives delay 0x840 = 2112 and
                // padding 0x1C0 = 448; a field above 7FFFFFFF overflows int, and the caught
                // NumberFormatException makes the call return false.
                int encoderDelay = Integer.parseInt(matcher.group(1), 16);
                int encoderPadding = Integer.parseInt(matcher.group(2), 16);
                // An all-zero pair is rejected, which leaves earlier values untouched and lets
                // parseMetadata try the next entry.
                if (encoderDelay > 0 || encoderPadding > 0) {
                    this.encoderDelay = encoderDelay;
                    this.encoderPadding = encoderPadding;
                    return true;
                }
            } catch (NumberFormatException e) {
                // Do nothing.
            }
        }
        return false;
    }

}
