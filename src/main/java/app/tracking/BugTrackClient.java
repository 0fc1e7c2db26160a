/*
 * A bare holder whose public service field is set and checked by its callers.
 */
package app.tracking;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;

/**
 * The log upload client; service stays null until a remote service is bound, and uploads are
 * skipped while it is.
 */
public final class BugTrackClient {
    public BugTrackMessageService service;
}
