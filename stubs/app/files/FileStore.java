package app.files;

/** Stand-in for a library file store (only its type is used). */
public class FileStore {
}
