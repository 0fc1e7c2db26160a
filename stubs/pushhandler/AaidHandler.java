package pushhandler;

/** Stand-in for the HMS push Flutter plugin (no HMS Core here). */
public class AaidHandler {
    public Object logger;
    public Object context;
}
