package com.aliyun.player;

import android.content.Context;

/**
 * Stand-in for the Aliyun player factory; the live-shift player it makes plays nothing.
 */
public final class AliPlayerFactory {
    public static AliLiveShiftPlayer createAliLiveShiftPlayer(Context context) {
        return new AliLiveShiftPlayer() {
        };
    }
}
