package app.bridge2;

/**
 * Stand-in for a Xiaomi push SDK thrift message; no push server exists here, so it carries no fields.
 */
public final class ReportMessage implements TBase {
}
