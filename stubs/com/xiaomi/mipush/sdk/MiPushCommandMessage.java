// Stand-in for the Xiaomi push SDK's MiPushCommandMessage: the result of one command.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
    public String command;
    public long resultCode;
    public String reason;
    public List<String> commandArguments;
    public String category;

    public MiPushCommandMessage(String command, long resultCode, String reason, List<String> commandArguments, String category) {
        this.command = command;
        this.resultCode = resultCode;
        this.reason = reason;
        this.commandArguments = commandArguments;
        this.category = category;
    }

    @Override
    public String toString() {
        return "command={" + command + "}, resultCode={" + resultCode + "}, reason={" + reason
                + "}, category={" + category + "}, commandArguments={" + commandArguments + "}";
    }
}
