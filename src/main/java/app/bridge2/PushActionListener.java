package app.bridge2;

/** The type of the disconnect statistics' optional listener; nothing sets one in this app. */
public interface PushActionListener {
}
