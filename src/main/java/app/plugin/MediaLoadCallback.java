/*
 * Forwards media loader status callbacks to Flutter. Each callback builds a map with a method name
 * and the url, adds code and message for errors, and passes the map to the plugin's sendEvent.
 */
package app.plugin;

import com.aliyun.loader.MediaLoader;
import com.aliyun.player.bean.ErrorInfo;

import java.util.HashMap;

public final class MediaLoadCallback implements MediaLoader.OnLoadStatusListener {
   public final MediaLoaderPlugin channel;

   public MediaLoadCallback(MediaLoaderPlugin channel) {
      this.channel = channel;
   }

   @Override
   public final void onCanceled(String url) {
      HashMap event = new HashMap();
      event.put("method", "onCanceled");
      event.put("url", url);
      this.channel.sendEvent(event);
   }

   @Override
   public final void onCompleted(String url) {
      HashMap event = new HashMap();
      event.put("method", "onCompleted");
      event.put("url", url);
      this.channel.sendEvent(event);
   }

   @Override
   public final void onError(String url, int code, String msg) {
      HashMap event = new HashMap();
      event.put("method", "onError");
      event.put("url", url);
      event.put("code", String.valueOf(code));
      event.put("msg", msg);
      this.channel.sendEvent(event);
   }

   @Override
   public final void onErrorV2(String url, ErrorInfo info) {
      HashMap event = new HashMap();
      event.put("method", "onErrorV2");
      event.put("url", url);
      // name() sends the enum constant's name, while onError sends its numeric code as a decimal
      // string.
      event.put("code", info.getCode().name());
      event.put("msg", info.getMsg());
      this.channel.sendEvent(event);
   }
}
