/*
 * Locates the app's own external files directories by file type.
 */
package com.ixmenix.baselib.utils;

import java.io.File;

public class FileUtils {

    /**
     * 存储位置
     */
    public enum StorageEnum {
        /**
         * 应用自己的外部存储目录（卸载时一并删除，无需存储权限）
         */
        APP_IN_PACKAGE
    }

    /**
     * 文件类型及其目录名
     */
    public enum FileEnum {
        FILE("File");

        private final String dirName;

        FileEnum(String dirName) {
            this.dirName = dirName;
        }
    }

    /**
     * 取得存储目录，外部存储不可用时返回 null
     */
    public static File getAppStorageFile(StorageEnum storageEnum, FileEnum fileEnum) {
        // getExternalFilesDir creates the named subfolder when needed; for example, FILE resolves
        // to a folder named File under the app's external files directory.
        return ContextUtils.getApp().getExternalFilesDir(fileEnum.dirName);
    }

    public static class Util {

        public static boolean fileIsExists(File file) {
            // Existence check that also accepts null.
            return file != null && file.exists();
        }
    }
}
