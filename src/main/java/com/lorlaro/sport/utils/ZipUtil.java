/*
 * Streams each entry of a zip file into a directory tree under outPath, creating folders as needed
 * and overwriting existing files.
 */
package com.lorlaro.sport.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压 zip
 */
public class ZipUtil {

    /**
     * 把 zipFile 解压到 outPath 目录下
     */
    public static void UnZipFolder(String zipFile, String outPath) throws IOException {
        File outDir = new File(outPath);
        outDir.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                // Canonical paths resolve ".." and symbolic links. An entry such as "../x" whose
                // target falls outside outDir stops the whole extraction with an IOException, and
                // files written before it stay in place.
                if (!target.getCanonicalPath().startsWith(outDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Zip entry outside target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // An archive need not list directory entries, so the parent folder is created
                // before each file is written.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int len;
                    // read returns -1 at the end of the current entry, not at the end of the whole
                    // archive; getNextEntry then moves to the next entry.
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
