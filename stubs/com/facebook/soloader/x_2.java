package com.facebook.soloader;

/** Stand-in for SoLoader's SoSource (obfuscated name); only the type is used. */
public class x_2 {
}
