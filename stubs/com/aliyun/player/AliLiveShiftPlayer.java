package com.aliyun.player;

/**
 * Stand-in for the Aliyun live time-shift player. The player engine is not rebuilt here.
 */
public interface AliLiveShiftPlayer extends IPlayer {
}
