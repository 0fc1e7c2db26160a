/*
 * Stand-in for the Heytap push SDK's data-message service (before Android Q): the same service as
 * DataMessageCallbackService, started under the older action.
 */
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
  public static final String ACTION = "com.coloros.mcs.action.RECEIVE_MCS_MESSAGE";
}
