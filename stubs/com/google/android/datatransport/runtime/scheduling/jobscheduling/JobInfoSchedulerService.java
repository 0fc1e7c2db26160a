package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Stand-in for a vendor SDK: a type the merged dispatchers name; called members only. */
public class JobInfoSchedulerService {
    public static Object a;
}
