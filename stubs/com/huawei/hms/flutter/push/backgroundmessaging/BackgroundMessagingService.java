package com.huawei.hms.flutter.push.backgroundmessaging;

/** Stand-in for a vendor SDK: a type the merged dispatchers name; called members only. */
public class BackgroundMessagingService {
    public static Object i;
}
