package app.channel;

/**
 * The Pigeon enum companion that NotificationStatus holds; nothing reads it back.
 */
public final class Converter {
}
