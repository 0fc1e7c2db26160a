/*
 * Plain holder of a context, mode and sink config; the no-argument constructor leaves all three
 * null for callers to fill in later.
 */
package app.bridge2;

import android.content.Context;

import sink.SinkConfig;

/** A merged type (Pigeon reply, media3 FormatHolder, the sink PluginHandler.get builds); Pool only passes it on. */
public class ResultSink {
  public Context context;
  public ModeSetting mode;
  public SinkConfig config;

  public ResultSink() {
  }

  public ResultSink(Context context, ModeSetting mode, SinkConfig config) {
    this.context = context;
    this.mode = mode;
    this.config = config;
  }
}
