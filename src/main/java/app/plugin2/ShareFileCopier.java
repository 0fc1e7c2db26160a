/*
 * Copies a file into a shareData folder under the app's external files directory, giving it a new
 * name that is cleaned and timestamped so it can be shared. The extension comes from the source
 * file or, if it has none, from the share name. The base name comes from the share name or, if
 * that is blank, from the source name. The current millisecond time is added between them.
 */
package app.plugin2;

import android.app.Activity;

import kotlin.text.StringsKt;

import kotlin.io.FilesKt;

import kotlin.io.ByteStreamsKt;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

public abstract class ShareFileCopier {

    /**
     * 将文件拷贝到 externalFilesDir/shareData/ 下，供分享使用。
     *
     * @param activity Activity 实例，用于获取 getExternalFilesDir
     * @param sourceFile 原始文件
     * @param shareName 分享时展示的文件名，可为空
     * @return 拷贝后的新文件
     */
    public static File copyToShareDir(Activity activity, File sourceFile, String shareName) throws IOException {
        // 1. 获取目标目录：externalFilesDir/shareData/
        File shareDir = new File(activity.getExternalFilesDir(null), "shareData");
        if (!shareDir.exists()) {
            shareDir.mkdirs();
        }

        // 2. 检测扩展名
        String ext = FilesKt.getExtension(sourceFile);
        // The share name is checked only when the source has no extension. The suffix checks
        // ignore case, ".jpeg" maps to jpg and anything else becomes bin, so share name
        // "Scan.JPEG" gives ext jpg.
        if (ext.length() == 0) {
            if (StringsKt.endsWith(shareName, ".pdf", true)) {
                ext = "pdf";
            } else if (StringsKt.endsWith(shareName, ".png", true)) {
                ext = "png";
            } else if (StringsKt.endsWith(shareName, ".jpg", true) || StringsKt.endsWith(shareName, ".jpeg", true)) {
                ext = "jpg";
            } else {
                ext = "bin";
            }
        }

        // 3. 处理分享文件名
        String processedName = StringsKt.trim(shareName).toString();
        if (processedName.length() == 0) {
            String originalName = sourceFile.getName();
            // 去掉扩展名
            int lastDot = originalName.lastIndexOf(".");
            // Only the last extension is removed: "a.b.pdf" becomes "a.b", and ".pdf" becomes
            // empty, which the fallback below catches.
            processedName = lastDot != -1 ? originalName.substring(0, lastDot) : originalName;
        }

        // 4. 清理文件名中的特殊字符
        Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|]");
        String cleanName = pattern.matcher(processedName).replaceAll("_");
        // The cut happens after the replacement, so the 40-character limit counts the inserted
        // underscores.
        processedName = StringsKt.take(cleanName, 40);

        if (processedName.length() == 0) {
            processedName = "zhikao_share";
        }

        // 5. 生成目标文件名：{name}_{timestamp}.{ext}
        long timestamp = System.currentTimeMillis();
        // Two calls in the same millisecond with the same name give the same path, and
        // FileOutputStream then overwrites the earlier copy.
        String targetFileName = processedName + "_" + timestamp + "." + ext;
        File targetFile = new File(shareDir, targetFileName);

        // 6. 执行文件拷贝
        FileInputStream input = new FileInputStream(sourceFile);

        try {
            FileOutputStream output = new FileOutputStream(targetFile);

            // On failure, closeFinally closes the stream while keeping the original exception,
            // which is then rethrown. On success, output is closed before input.
            try {
                ByteStreamsKt.copyTo(input, output, 8192);
            } catch (Throwable e) {
                CloseableKt.closeFinally(output, e);
                throw e;
            }
            output.close();
        } catch (Throwable e) {
            CloseableKt.closeFinally(input, e);
            throw e;
        }
        input.close();

        return targetFile;
    }
}
