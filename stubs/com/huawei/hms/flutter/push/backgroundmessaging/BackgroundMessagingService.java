package com.huawei.hms.flutter.push.backgroundmessaging;

import android.content.Intent;

import java.util.concurrent.CountDownLatch;

/** Stand-in for the HMS push Flutter plugin (no HMS Core here). */
public class BackgroundMessagingService {
    public static final Starter i = new Starter();

    public static final class Starter {
        public void b(Intent intent, CountDownLatch latch) {
            if (latch != null) {
                latch.countDown();
            }
        }
    }
}
