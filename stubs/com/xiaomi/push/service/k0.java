// Stand-in for the Xiaomi push SDK's online config: boolean items by number, kept on the device.
package com.xiaomi.push.service;

import android.content.Context;
import android.content.SharedPreferences;

public class k0 {
    private SharedPreferences prefs;
    // The same name also stands for a parsed WebVTT subtitle (its cues) and for the billing
    // logger's transport (destination, encoding, payload transformer, runtime).
    public Object cues;
    public Object[] transport;

    public k0(java.util.List cues) {
        this.cues = cues;
    }

    public k0(Object backend, Object encoding, Object transformer, Object runtime) {
        this.transport = new Object[] {backend, encoding, transformer, runtime};
    }

    private k0(Context context) {
        prefs = context.getSharedPreferences("mipush_config", Context.MODE_PRIVATE);
    }

    public static k0 g(Context context) {
        return new k0(context);
    }

    public boolean l(int item, boolean defaultValue) {
        return prefs.getBoolean(String.valueOf(item), defaultValue);
    }

    /** As the billing logger's transport (datatransport's send): no log backend exists here, so the event is dropped. */
    public void z(events.TransportEvent event) {
    }
}
