package com.zalderio.webrtc;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.zalderio.webrtc.api.CallManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Wrapper around "android.util.Log" that prefixes messages with caller and thread details
 * and can also write them to a log file.
 */
public class Logger {

    /**
     * Flag to control debug logging.
     */
    public static boolean debugLogging = true;
    /**
     * Flag to control file logging.
     */
    public static boolean fileLogging;
    /**
     * The constant instance.
     */
    public static final Logger instance = new Logger();

    /**
     * Sets debug logging enabled.
     *
     * @param enabled the enabled
     */
    public static void enableDebugLogging(boolean enabled) {
        debugLogging = enabled;
    }

    /**
     * Enable file logging.
     *
     * @param enabled the enabled
     */
    public static void enableFileLogging(boolean enabled) {
        fileLogging = enabled;
    }

    /**
     * Send a debug log message.
     *
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg) {
        instance.debug(tag, msg);

    }

    /**
     * Send a verbose log message.
     *
     * @param msg The message you would like logged.
     */
    public static void v(String tag, Exception msg) {

        // A null exception is logged as the text "null" instead of throwing.
        String msgData = instance.decorate(msg != null ? msg.toString() : "null");
        {
            if (debugLogging) {
                Log.v(truncateTag(tag), msgData);
            }
            if (fileLogging) {
                logFile(msgData);
            }
        }
    }

    /**
     * Send a warn log message.
     *
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg) {
        instance.warn(tag, msg);
    }

    /**
     * Send a error log message.
     *
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg) {
        instance.error(tag, msg);
    }

    /**
     * Send a info log message.
     *
     * @param msg The message you would like logged.
     */
    public static void i(String tag, String msg) {
        instance.info(tag, msg);
    }

    /**
     * Truncates a log tag to fit the maximum allowed length by platform, if necessary
     *
     * @param tag the log tag
     * @return the truncated tag, that fits within platform limits
     */
    public static String truncateTag(String tag) {
        // Tags over 23 characters are cut only on versions before N; from N onward the full tag is
        // passed through.
        return (tag.length() > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            ? tag.substring(0, 23)
            : tag;
    }

    /**
     * Get the path of the log file
     *
     * @return   the concat of path and name
     */
    public static String logFilePath() {
        String parentPath = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Q the log goes to the root of shared external storage.
            parentPath = Environment.getExternalStorageDirectory().getAbsolutePath() ;
        }else {
            // From Q on the first external media directory is used; this needs the application
            // context from CallManager to be set already.
            parentPath = CallManager.INSTANCE.getApplicationContext().getExternalMediaDirs()[0].getAbsolutePath() ;
        }
        return parentPath + File.separator + "WebrtcLogger.log";
    }

    /**
     * Write strings/messages to the file
     *
     * @param msg The message you would like logged.
     */
    @SuppressLint("NewApi")
    public static void logFile(String msg) {
        // Each call opens, appends one timestamped line and closes the file, so every log line
        // costs a file open.
        File file = new File(logFilePath());
        try {
            // If creating the file fails the message is dropped, and only the system log gets the
            // error.
            if (!file.exists()) {
                boolean newFile = file.createNewFile();
                instance.info("Logger", "File created: " + newFile);
            }
        }catch (IOException e) {
            Log.e("Logger", e.getMessage());
            return;
        }
        DateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The writer opens in append mode so earlier entries are kept.
        try (Writer fw = new FileWriter(file,true)) {
            fw.write(sdf.format(new Date()) + "   " + msg + "\n");
            fw.flush();
        } catch (IOException e) {
            Log.e("Logger", e.getMessage());
        }
    }

    /**
     * To Delete the file path of the log file
     *
     */
    public static void resetLogFile() {
        File file = new File(logFilePath());
        // The file is deleted and then made again empty, so later appends start fresh.
        boolean delete = file.delete();
        instance.info("Logger", "Log file deleted: " + delete);
        try {
            boolean newFile = file.createNewFile();
            instance.info("Logger", "File created: " + newFile);
        }catch (IOException e) {
            Log.e("Logger", e.getMessage());
        }
    }

    /**
     * Send a warn log message.
     *
     * @param msg The message you would like logged.
     */
    public static void w(String tag, Exception msg) {

        String msgData = msg != null ? msg.toString() : "null";
        instance.warn(tag, msgData);
    }

    /**
     * Send a debug log message.
     *
     * @param msg The message you would like logged.
     */
    public static void d(String tag, Exception msg) {

        String msgData = msg != null ? msg.toString() : "null";
        instance.debug(tag, msgData);
    }

    /**
     * Send a error log message.
     *
     * @param msg The message you would like logged.
     */
    public static void e(String tag, Exception msg) {
        // Unlike the other Exception overloads this one passes msg straight on, and error reads
        // its stack trace, so a null exception throws here.
        instance.error(tag, msg);
    }

    /**
     * Send a error log message with the exception that caused it.
     *
     * @param msg The message you would like logged.
     */
    public static void e(String msg, Exception exception, String tag) {
        instance.error(tag, msg + exception);
    }

    /**
     * Send a error log message with the exception that caused it.
     *
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg, Exception exception) {
        instance.error(tag, msg + exception);
    }

    /**
     * Send a info log message.
     *
     * @param msg The message you would like logged.
     */
    public static void i(String tag, Exception msg) {

        String msgData = msg != null ? msg.toString() : "null";
        instance.info(tag, msgData);
    }

    public final void debug(String tag, String msg){
        if(debugLogging) {
            String msgData = decorate(msg);
            Log.d(truncateTag(tag), msgData);
        }

        // The file gets the raw message without caller info, while logcat gets the decorated one.
        if (fileLogging) {
            instance.logFile(msg);
        }
    }
    /**
     * Send a error log message with the stack trace of the given exception.
     *
     * @param msg The actual error object to log
     */
    public void error(String tag, Exception msg) {

        StringBuilder msgData = new StringBuilder();
        String callerInfo = callerInfo();
        StackTraceElement[] ste = msg.getStackTrace();
        if(callerInfo != null) {
            msgData.append(callerInfo);
            msgData.append(" - ");
            msgData.append(msg);
            msgData.append("\r\n");
        } else {
            msgData.append(msg);
            msgData.append("\r\n");
        }
        // Each stack frame is written only as file name and line number, without class or method.
        if(ste != null && ste.length > 0) {
            for(StackTraceElement se : ste) {
                if(se != null) {
                    msgData.append("[ ");
                    msgData.append(se.getFileName());
                    msgData.append(":");
                    msgData.append(se.getLineNumber());
                    msgData.append(" ]");
                    msgData.append("\r\n");
                }
            }
        }
        if(debugLogging) {
            Log.e(truncateTag(tag), msgData.toString());
        }
        if (fileLogging) {
            instance.logFile(msgData.toString());
        }
    }

    /**
     * Send a error log message.
     *
     * @param msg The message you would liked logged.
     */
    public void error(String tag, String msg) {
        msg = decorate(msg);
        if(debugLogging) {
            Log.e(truncateTag(tag), msg);
        }
        if (fileLogging) {
            instance.logFile(msg);
        }
    }


    public void info(String tag, String msg){
        msg = decorate(msg);
        if(debugLogging) {
            Log.i(truncateTag(tag), msg);
        }
        if (fileLogging) {
            instance.logFile(msg);
        }
    }


    /**
     * Send a warn log message.
     *
     * @param msg The message you would like logged.
     */
    public final void warn(String tag, String msg){
        msg = decorate(msg);
        if(debugLogging) {
            Log.w(truncateTag(tag), msg);
        }
        if (fileLogging) {
            instance.logFile(msg);
        }
    }

    /**
     * Returns a string containing essential information to be used as a prefix to each log statement
     * @return  String representing the line a log statement is invoked and method,file name being logged.
     */
    public final String callerInfo() {

        // Get the current thread's stack trace
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (stack.length == 0) {
            return null;
        }

        // The first frame that is not native, not in Thread and not in this class is taken as the
        // caller; with the whole stack inside Logger this returns null.
        for (StackTraceElement element : stack) {

            // Make sure that we ignore hops to methods to native code, the
            // logging functionality itself, and thread.
            String message = null;
            if ((! element.isNativeMethod()) &&
                    (! element.getClassName().equals(Thread.class.getName())) &&
                    (! element.getClassName().equals(getClass().getName()))) {
                message = ("[" + Thread.currentThread().getName() + "(" + Thread.currentThread().getId() + "): " +
                        element.getFileName() + ":" +
                        element.getMethodName() + ":" +
                        element.getLineNumber() + "]" );
                return message;
            }
        }
        return null;
    }

    /**
     * Method to decorate the log messages
     * @param msg string to be decorated
     * @return decorated string
     */
    public final String decorate(String msg) {
        String callerInfo = callerInfo();
        // When no caller is found the message is returned unchanged.
        if(callerInfo != null) {
            msg = callerInfo + " - " + msg;
        }
        return msg;
    }

    /**
     * Receives a log statement of type Exception and logs the same with caller information.
     * @param tr    The actual error object to log
     */
    public static void e(Exception tr) {
        instance.error("Logger", tr);
    }

    /**
     * Send a error log message using the default tag.
     *
     * @param msg The message you would liked logged.
     */
    public static void e(String msg) {
        instance.error("Logger", msg);
    }

    /**
     * Send a verbose log message.
     *
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg) {
        String msgData = instance.decorate(msg);
        if(debugLogging) {
            Log.v(truncateTag(tag), msgData);
        }
        if (fileLogging) {
            instance.logFile(msgData);
        }
    }


    public static void w(String msg) {
        instance.warn("Logger", msg);
    }

    /**
     * Send a debug log message using the default tag.
     *
     * @param msg The message you would like logged.
     */
    public static void d(String msg) {
        instance.debug("Logger", msg);
    }

    /**
     * Receives a log statement in the form of string and logs the same with caller information.
     * @param msg  The message you would liked logged.
     */
    public static void i(String msg) {
        instance.info("Logger", msg);
    }

    /**
     * Receives a log statement of type Exception and logs the same with caller information.
     * @param msg  The message you would liked logged.
     */
    public static void i(Exception msg) {
        String msgData = msg != null ? msg.toString() : "null";
        instance.info("Logger", msgData);
    }

    /***
     * Receives a log statement of type Exception and logs the same with caller information.
     * @param msg  The message you would liked logged.
     */
    public static void d(Exception msg) {
        String msgData = msg != null ? msg.toString() : "null";
        instance.debug("Logger", msgData);
    }

    /***
     * Receives a log statement of type Exception and logs the same with caller information.
     * @param msg  The message you would liked logged.
     */
    public static void w(Exception msg) {
        String msgData = msg != null ? msg.toString() : "null";
        instance.warn("Logger", msgData);
    }
}
