package holders;

/** Stand-in for a Flutter plugin's Pigeon API: a type the merged dispatchers name; called members only. */
public class ApiHolder {
    public Object value;
}
