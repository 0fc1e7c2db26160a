/*
 * Holds the per-player fields that subclasses and the plugin read directly; each subclass supplies
 * getPlayer.
 */
package app.plugin;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.IPlayer;

/**
 * Base of the player plugin's players: the name Dart knows a player by, its media path and the
 * main-thread handler its events are posted on.
 */
public abstract class BasePlayer {
   public String playerName;
   public String path;
   /**
    * This handler is built on the main looper, so anything posted through it runs on the main
    * thread, whichever thread made the player.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());
   public IPlayer boundPlayer;

   /**
    * The player stand-in raises no events, so binding only records the player.
    */
   public void bindPlayer(IPlayer player) {
      this.boundPlayer = player;
   }

   public abstract IPlayer getPlayer();
}
