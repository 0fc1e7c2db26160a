package push.assemble;

import app.bridge2.MessageType;

/**
 * The switch table the compiler made for MessageType: ordinal to case number. The stand-in
 * MessageType knows none of the message kinds ProtocolUtils decodes, so every entry is 0 (no case).
 */
public final class MessageTypeSwitchMap {
    public static final int[] $SwitchMap$app$bridge2$MessageType = new int[MessageType.values().length];
}
