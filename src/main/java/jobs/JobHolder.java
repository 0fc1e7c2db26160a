/*
 * One mutable slot for an AsyncJob, null until a job is stored.
 */
package jobs;

/**
 * Holds the job that PluginHandler.reportHtmlError reports for.
 */
public final class JobHolder {
  public AsyncJob job;
}
