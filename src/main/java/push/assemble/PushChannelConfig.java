/*
 * Sets resultCode to 0 when the class loads, then creates one new ShareManager per PushChannel
 * constant and puts each into a HashMap keyed by that channel. None of this runs until the class
 * is first initialized.
 */
package push.assemble;

import share.ShareManager;

import java.util.HashMap;

public abstract class PushChannelConfig {

    public static final int resultCode;

    static {
        resultCode = 0;

        HashMap<PushChannel, ShareManager> channelMap = new HashMap<>();

        ShareManager hmsPushChannel = new ShareManager();
        channelMap.put(PushChannel.ASSEMBLE_PUSH_HUAWEI, hmsPushChannel);

        ShareManager fcMPushChannel = new ShareManager();
        channelMap.put(PushChannel.ASSEMBLE_PUSH_FCM, fcMPushChannel);

        ShareManager cosPushChannel = new ShareManager();
        channelMap.put(PushChannel.ASSEMBLE_PUSH_COS, cosPushChannel);

        ShareManager ftosPushChannel = new ShareManager();
        channelMap.put(PushChannel.ASSEMBLE_PUSH_FTOS, ftosPushChannel);
    }
}
