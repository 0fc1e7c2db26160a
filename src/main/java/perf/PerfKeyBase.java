/*
 * Mutable id and name fields, which PerfRecord extends with its count and value.
 */
package perf;

/** What a perf counter counts: its id and name. */
public class PerfKeyBase {
    public int id;
    public String name;
}
