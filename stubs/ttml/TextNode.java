package ttml;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stand-in for media3's TTML node. No TTML decoder runs here, so a node holds no content: it has
 * no images, text or event times.
 */
public class TextNode {
    public String regionId = "";

    public void collectImages(long timeUs, String regionId, List images) {
    }

    public void collectText(long timeUs, boolean descendsPNode, String regionId, Map regionOutputs) {
    }

    public void applyStyles(long timeUs, Map globalStyles, Map regionMap, String regionId, Map regionOutputs) {
    }

    public void collectEventTimes(TreeSet out, boolean descendsPNode) {
    }
}
