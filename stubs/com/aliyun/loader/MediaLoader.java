package com.aliyun.loader;

import com.aliyun.player.bean.ErrorInfo;

/**
 * Stand-in for the Aliyun media preloader; only its listener type is used here.
 */
public final class MediaLoader {
    public interface OnLoadStatusListener {
        void onCanceled(String url);

        void onCompleted(String url);

        void onError(String url, int code, String msg);

        void onErrorV2(String url, ErrorInfo info);
    }
}
