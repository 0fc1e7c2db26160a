/*
 * The single method that upload jobs implement; it takes nothing and returns nothing.
 */
package upload;

/** A job of the client report: hands its cached records on for upload. */
public interface UploadTask {

    void upload();
}
