// Stand-in for the Xiaomi push SDK's listener of server config updates (obfuscated name).
package com.xiaomi.push.service;

import app.bridge2.EmbeddedMessage;

public abstract class e1_2 {
    public abstract void a(EmbeddedMessage message);
}
