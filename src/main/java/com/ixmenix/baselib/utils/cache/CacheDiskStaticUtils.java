/*
 * Keeps values on disk, one file per key, with strings saved as raw UTF-8 bytes and other objects
 * written through Java serialization. All access goes through file(), and the synchronized methods
 * lock on the class, so reads and writes do not interleave within this process. A missing or
 * unreadable file yields the default value or null, so a failed read looks the same as an absent
 * key.
 */
package com.ixmenix.baselib.utils.cache;

import com.ixmenix.baselib.utils.ContextUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * 磁盘缓存：每个 key 一个文件，存于应用 files 目录下的 cacheUtils 中；
 * 字符串以 UTF-8 文本保存，其他对象以 Java 序列化保存
 */
public class CacheDiskStaticUtils {

    /**
     * The key is used unchanged as the file name, and mkdirs runs on every call so the folder
     * exists before any write.
     */
    private static File file(String key) {
        File dir = new File(ContextUtils.getApp().getFilesDir(), "cacheUtils");
        dir.mkdirs();
        return new File(dir, key);
    }

    public static synchronized void put(String key, String value) {
        // A null value deletes the key's file rather than writing an empty one, so later reads
        // report the key as missing.
        if (value == null) {
            remove(key);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有缓存时返回 null
     */
    public static String getString(String key) {
        return getString(key, null);
    }

    public static synchronized String getString(String key, String defaultValue) {
        File file = file(key);
        if (!file.exists()) {
            return defaultValue;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The buffer is sized from the file length; for example, a 12-byte file is read into
            // exactly 12 bytes and then decoded as UTF-8.
            byte[] bytes = new byte[(int) file.length()];
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return defaultValue;
        }
    }

    /**
     * 没有缓存或无法读取时返回 null
     */
    public static synchronized Object getSerializable(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public static synchronized void remove(String key) {
        file(key).delete();
    }
}
