/*
 * Creates a live-shift player from the player factory with the plugin's application context. It
 * registers the player with the base class through bindPlayer and returns it from getPlayer. The
 * player name is set before binding.
 */
package app.plugin;

import com.aliyun.player.AliLiveShiftPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

public final class LiveShiftPlayerImpl extends BasePlayer {
   public final AliLiveShiftPlayer player;

   public LiveShiftPlayerImpl(FlutterPluginBinding holder, String name) {
      this.playerName = name;
      AliLiveShiftPlayer created = AliPlayerFactory.createAliLiveShiftPlayer(holder.applicationContext);
      this.player = created;
      this.bindPlayer(created);
   }

   @Override
   public final IPlayer getPlayer() {
      return this.player;
   }
}
