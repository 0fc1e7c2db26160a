// Stand-in for the Xiaomi push SDK's MiPushMessage: a message the push service hands to the app.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    public String messageId;
    public String title;
    public String description;
    public String content;
    public String topic;
    public String alias;
    public String userAccount;
    public String category;
    /** 1: handed to the app only; 0: shown as a notification. */
    public int passThrough;
    public int notifyId;

    @Override
    public String toString() {
        return "messageId={" + messageId + "},passThrough={" + passThrough + "},alias={" + alias
                + "},topic={" + topic + "},userAccount={" + userAccount + "},content={" + content
                + "},title={" + title + "},description={" + description + "},notifyId={" + notifyId
                + "},category={" + category + "}";
    }
}
