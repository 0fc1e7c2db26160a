package printing;

import android.print.PrintJob;

import app.network.Options;

/** Stand-in for the Flutter printing plugin's PrintingJob. */
public class AsyncJob {
    public Options callback;
    public PrintJob printJob;
    public Object result;
}
