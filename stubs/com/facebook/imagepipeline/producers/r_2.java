/*
 * Message differs from ApiException's.
 */
package com.facebook.imagepipeline.producers;

import com.google.android.gms.common.api.Status;

/** Stand-in for GMS's ApiException. */
public class r_2 extends Exception {
    public final Status status;

    public r_2(Status status) {
        super(status.toString());
        this.status = status;
    }
}
