package filetree;

import java.io.File;

/** Stand-in for Fresco's FileTreeVisitor: before a directory, each file, after a directory. */
public interface FileVisitor {

    void onFileStart(File directory);

    void cleanupFile(File file);

    void onFileDelete(File directory);
}
