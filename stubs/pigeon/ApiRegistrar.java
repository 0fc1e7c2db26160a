package pigeon;

/** Stand-in for a Flutter plugin's Pigeon API: a type the merged dispatchers name; called members only. */
public class ApiRegistrar {
    public Object instances;
    public Object messenger;
    public Object codec() { return null; }
}
