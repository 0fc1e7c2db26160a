/* Stand-in for the Heytap push SDK's data-message receiver interface. */
package com.heytap.msp.push.callback;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;

public interface IDataMessageCallBackService {
  void processMessage(Context context, DataMessage message);
}
