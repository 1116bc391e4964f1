package com.raltenia.ycnumberrandom.Utils;

import com.raltenia.ycnumberrandom.NumberRandomApplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One text file per generated batch, under the app's files folder, one number a line.
 */
public class ReadWriteFile {

    public interface onResultClick {
        void result(boolean isok, String path);
    }

    /** Writes the numbers to a new file and reports its path before returning. */
    public static void write(List<String> list, onResultClick listener) {
        try {
            File file = File.createTempFile("numbers_", ".txt", NumberRandomApplication.getContext().getFilesDir());
            writeLines(list, file);
            listener.result(true, file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            listener.result(false, e.getMessage());
        }
    }

    /** The lines of the file; none when it cannot be read. */
    public static List<String> readTxt(String path) {
        List<String> lines = new ArrayList<>();
        if (path == null) return lines;
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lines;
    }

    /** Rewrites the file at path with the numbers. */
    public static void saveToFile(List<String> list, String path) {
        try {
            writeLines(list, new File(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void writeLines(List<String> list, File file) throws IOException {
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            for (String line : list) {
                writer.write(line);
                writer.newLine();
            }
        }
    }
}
