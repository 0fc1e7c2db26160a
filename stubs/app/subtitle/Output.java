// Stand-in for the media player library's subtitle output options.
package app.subtitle;

public final class Output {
}
