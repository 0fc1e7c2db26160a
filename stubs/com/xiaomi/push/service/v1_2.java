package com.xiaomi.push.service;

/** Stand-in for a Xiaomi push SDK timer task (obfuscated name): cancelled flag a, due time b. */
public class v1_2 {

    public boolean a;
    public long b;
}
