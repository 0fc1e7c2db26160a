package com.xiaomi.push.service;

import com.facebook.soloader.x_2;

import recovery.LoaderSource;

/** Stand-in for a SoLoader recovery strategy; no native library is loaded here, so it recovers nothing. */
public class s1_2 implements LoaderSource {

    @Override
    public boolean loadFromSources(UnsatisfiedLinkError error, x_2[] sources) {
        return false;
    }
}
