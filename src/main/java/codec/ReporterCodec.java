/*
 * Changes nothing in the standard codec's encoding; it only keeps the EventReporter it was built
 * with in the public registrar field.
 */
package codec;

import event.report.EventReporter;

import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The webview plugin's Pigeon codec, made once per registrar. Its values are the standard
 * codec's; the instances it would look up by identifier are not kept in this tree.
 */
public final class ReporterCodec extends StandardMessageCodec {
    public final EventReporter registrar;

    public ReporterCodec(EventReporter registrar) {
        this.registrar = registrar;
    }
}
