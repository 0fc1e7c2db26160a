package com.xiaomi.push.service;

/** Stand-in for a vendor SDK: a type the merged dispatchers name; called members only. */
public class i2_2 {
    public Object a;
    public Object b;
}
