package com.torrivo.ghsupervisor.common.map;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MapUtils {

    /**
     * Copies the stream into one fixed file in app-private storage, overwriting any earlier copy,
     * and closes the stream in every case; returns the file's absolute path, or null if the copy fails.
     */
    public static String saveMapToFile(InputStream inputStream, Context context) {
        File file = new File(context.getFilesDir(), "MINE_MAP.dxf");
        try (OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int bytesRead;
            // Only bytesRead bytes are written, because the last read usually fills just part of
            // the buffer.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return null;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }

}
