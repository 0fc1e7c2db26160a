/*
 * A mutable pair of job id and Options, both null until assigned.
 */
package jobs;

import app.network.Options;

/**
 * A print job: its id and the options whose second is the channel it reports on.
 */
public final class AsyncJob {
  public Object id;
  public Options options;
}
