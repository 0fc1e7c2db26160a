package pushhandler;

/** Stand-in for the HMS push Flutter plugin: a type the merged dispatchers name; called members only. */
public class AaidHandler {
    public Object logger;
    public Object context;
}
