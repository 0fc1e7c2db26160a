// Stand-in for the Alipay device SDK's log collection service (a remote call in the real SDK).
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String request);
}
