package wrappers;

/** Stand-in for a Flutter plugin's Pigeon API: a type the merged dispatchers name; called members only. */
public class ApiHolder {
    public static Object target;
}
