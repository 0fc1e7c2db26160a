package perf;

/** One perf counter: its count (startTime) and summed value (endTime), as the cache stores them. */
public class PerfRecord extends PerfKeyBase {
    public long startTime;
    public long endTime;

    /** The upload entry: "id#name" with count and value. */
    public Object[] toEntry() {
        // For id 3, name "net", count 2 and value 40, the entry is {"3#net", 2L, 40L}, with the
        // longs boxed.
        return new Object[] {id + "#" + name, startTime, endTime};
    }
}
