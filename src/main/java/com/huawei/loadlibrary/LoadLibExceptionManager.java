/*
 * Loads native libraries and, when a load fails, appends a timestamped line about the failure to a
 * report file on external storage. loadLib calls System.loadLibrary and, on UnsatisfiedLinkError,
 * passes a message to copyErrorReport. copyErrorReport creates the report directory and file if
 * needed and appends one line through a RandomAccessFile. formatTime turns the current time in
 * milliseconds into the "yyyy/MM/dd HH:mm:ss" form. The directory and file paths are built once,
 * when the class is initialized.
 */
package com.huawei.loadlibrary;

import android.annotation.SuppressLint;
import android.os.Environment;

import com.huawei.dmpbase.PlayerLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LoadLibExceptionManager {
    private static String TAG = "HAPlayer_LoadLibraryManager";
    // SD card address
    private static final String REPORT_SDCARD_PATH = Environment.getExternalStorageDirectory().getPath();

    // storage file path
    private static final String PEPORT_DIR = REPORT_SDCARD_PATH + "/com.huawei.haplayer/";

    // storage file the exception reports are appended to
    private static final String FILENAME = PEPORT_DIR + "report.txt";

    /**
     * copy Error report
     *
     * @param ErrorMessage message appended to the report file
     */
    public static void copyErrorReport(String ErrorMessage) {
        // mkdir creates only the last directory level, so the storage root must already exist. If
        // creation fails, the message is logged and dropped.
        File f = new File(PEPORT_DIR);
        if (!f.exists()) {
            if (!f.mkdir()) {
                PlayerLog.i(TAG, "copyErrorReport() makeDir fail:" + PEPORT_DIR);
                return;
            }
        }
        PlayerLog.i(TAG, "copyErrorReport() filename path = " + FILENAME);
        File lastnewFile = new File(FILENAME);
        RandomAccessFile ranFile = null;
        try {
            // A missing report file is created first. If creation fails, the message is not
            // written.
            if (!new File(FILENAME).exists()) {
                if (!lastnewFile.createNewFile()) {
                    PlayerLog.e(TAG, "copyErrorReport()  create file fail:" + FILENAME);
                    return;
                }
            }
            // Each record is one line: the formatted time, two tabs, the message and CRLF. For
            // message "X" the line is "<time>\t\tX\r\n".
            String strc = formatTime(String.valueOf(System.currentTimeMillis())) + "\t\t" + ErrorMessage + "\r\n";

            ranFile = new RandomAccessFile(lastnewFile, "rw");
            // Seeking to the current length makes the write an append, so earlier records are
            // kept. Without it, writing would start at offset zero over old data.
            ranFile.seek(ranFile.length());
            // writeBytes keeps only the low eight bits of each char, so characters above that
            // range are not stored as written.
            ranFile.writeBytes(strc);
        } catch (IOException e1) {
            PlayerLog.e(TAG, "copyErrorReport IOException e1: " + e1.getMessage());
        } finally {
            // The close happens in finally so the handle is released even when seeking or writing
            // throws. A failed close is only logged.
            if (null != ranFile) {
                try {
                    ranFile.close();
                } catch (IOException e) {
                    PlayerLog.e(TAG, "copyErrorReport IOException: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Format the time to a string
     *
     * @param timeStamp milliseconds as a string
     */
    @SuppressLint("SimpleDateFormat")
    private static String formatTime(String timeStamp) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads. It uses the default locale and time zone.
        DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        long longTime = 0;
        try {
            // The time arrives as a decimal string. If parsing or formatting throws, the raw
            // string is returned, so the record still has a time field.
            longTime = Long.parseLong(timeStamp);
            String dateTime = String.valueOf(formatter.format(new Date(longTime)));
            return dateTime;
        } catch (Exception e) {
            PlayerLog.e(TAG, "FormatTime() exception : " + e.getMessage());
            return timeStamp;
        }
    }

    /**
     * @param libName name of the native library to load
     * @return true if the library was loaded
     */
    public static boolean loadLib(String libName) {
        boolean loadSuccess = true;
        try {
            // Only UnsatisfiedLinkError is caught. Other throwables from loadLibrary reach the
            // caller.
            System.loadLibrary(libName);
        } catch (UnsatisfiedLinkError e) {
            PlayerLog.e(TAG, e);
            loadSuccess = false;
            // The failure is both logged and saved to the report file, with the library name and
            // the error text.
            copyErrorReport("Failed to load library: " + libName
                        + " On:" + e.getMessage());
        }
        return loadSuccess;
    }


}
