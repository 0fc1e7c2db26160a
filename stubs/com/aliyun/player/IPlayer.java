package com.aliyun.player;

/**
 * Stand-in for the Aliyun player interface. The player engine is not rebuilt here.
 */
public interface IPlayer {
}
