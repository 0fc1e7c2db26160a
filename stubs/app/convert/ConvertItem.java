package app.convert;

/** Stand-in for an unidentified carried library's item. */
public class ConvertItem {

}
