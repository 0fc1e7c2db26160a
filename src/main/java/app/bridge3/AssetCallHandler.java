/*
 * Serves the asset-manager channel calls, picking the call by kind and reading its argument from
 * index 1 of the message list.
 */
package app.bridge3;

import io.flutter.plugin.common.BasicMessageChannel;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Answers one FlutterAssetManager channel by kind: 0 instance, 1 list, 2 getAssetFilePathByName.
 * Replies are Pigeon lists: [value] on success, [code, message, details] on error.
 */
public final class AssetCallHandler implements BasicMessageChannel.MessageHandler {
    public final AssetHost host;
    public final int kind;

    public AssetCallHandler(AssetHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        List<?> args = (List<?>) message;
        switch (kind) {
            case 0:
                // A one-element list holding null is a success with a null value, unlike the
                // three-element error form.
                reply.reply(Collections.singletonList(null));
                return;
            case 1:
                try {
                    String[] names = host.context.getAssets().list((String) args.get(1));
                    // A null listing is sent as an empty list, so Dart always receives a list on
                    // success.
                    reply.reply(Collections.singletonList(names == null ? Collections.emptyList() : Arrays.asList(names)));
                } catch (IOException e) {
                    reply.reply(Arrays.asList("IOException", e.getMessage(), null));
                }
                return;
            default:
                // Every kind other than 0 and 1 lands here: images/a.png becomes
                // flutter_assets/images/a.png.
                reply.reply(Collections.singletonList("flutter_assets/" + args.get(1)));
        }
    }
}
