// Stand-in for a Xiaomi push SDK internal (obfuscated name): the default notification settings.
package com.xiaomi.push.service;

public class a0_2 {
}
