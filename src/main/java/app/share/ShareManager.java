package app.share;

/**
 * Two roles under one name: MultiTypeHandler's datatransport payload transformer, and the pending
 * WeChat share of LegacyPayPlugin.
 */
public final class ShareManager {
}
