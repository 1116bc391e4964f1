package com.chu.mylibrary.tools;

import java.io.File;

/** Stand-in for the maker's utility library (not served by any registry). */
public class FileUtils {

    /** Deletes the file at path, if there is one. */
    public static void delete_File(String path) {
        if (path != null) new File(path).delete();
    }
}
