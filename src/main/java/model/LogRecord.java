/*
 * Plain mutable fields for one row; every field is public, and none is checked or converted here.
 */
package model;

/**
 * One row of the UT log table "log": _id, eventId, priority, content, time (millis as a string)
 * and _index.
 */
public final class LogRecord {
    public int id;
    public String eventId;
    public String priority;
    public String content;
    public String time;
    public String index;
}
