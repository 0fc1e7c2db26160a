package app.collections;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a library element collection: its elements in order. */
public class ElementCollection {
    public final List<Object> elements = new ArrayList<>();
}
