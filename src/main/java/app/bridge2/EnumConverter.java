/*
 * Holds one int fixed at construction and has no methods of its own.
 */
package app.bridge2;

/**
 * The Pigeon enum companion that PushStatus holds. kind names the enum; nothing reads it back.
 */
public final class EnumConverter {
  public final int kind;

  public EnumConverter(int kind) {
    this.kind = kind;
  }
}
