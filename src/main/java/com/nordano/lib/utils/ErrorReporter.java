/*
 * Records uncaught exceptions as text reports in the app's files folder and later offers them for
 * sending. initialize must run first: it stores the files folder and the version name that
 * uncaughtException writes into each report. It also installs the singleton as the default
 * handler, keeping the earlier one so each crash is passed on. hasCrashed, sendReport and
 * clearErrorsWithoutSending all work on the same set of files: those in that folder whose names
 * end in the report suffix.
 */
package com.nordano.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.Date;

/**
 * Stores each uncaught exception as a report file in the app's files folder, then hands the crash
 * on to the handler that was there before. The stored reports can be sent by e-mail.
 */
public class ErrorReporter implements Thread.UncaughtExceptionHandler {
	private static final String REPORT_SUFFIX = ".stacktrace";
	private static ErrorReporter errorReporter;
	private Thread.UncaughtExceptionHandler previousHandler;
	private File filesDir;
	private String versionName = "";

	public static ErrorReporter getInstance() {
		if (errorReporter == null) {
			errorReporter = new ErrorReporter();
		}
		return errorReporter;
	}

	public void initialize(Context context) {
		filesDir = context.getFilesDir();
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			versionName = "unknown";
		}
		// A second call must not make this handler hand crashes on to itself.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			previousHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	public void uncaughtException(Thread thread, Throwable throwable) {
		// The millisecond timestamp keeps file names apart, so each crash gets its own report
		// rather than overwriting an earlier one.
		File report = new File(filesDir, "crash-" + System.currentTimeMillis() + REPORT_SUFFIX);
		try (PrintWriter out = new PrintWriter(new FileWriter(report))) {
			out.println("Time: " + new Date());
			out.println("Version: " + versionName);
			out.println("Device: " + Build.MODEL);
			out.println("Android: " + Build.VERSION.RELEASE);
			throwable.printStackTrace(out);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A failed write is only printed, and the crash still reaches the earlier handler here;
		// with none kept, nothing more is done after the report.
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, throwable);
		}
	}

	private File[] storedReports() {
		// Before initialize, or when listing fails, the null from listFiles becomes an empty
		// array, so callers can loop without checks.
		File[] reports = filesDir == null ? null : filesDir.listFiles((dir, name) -> name.endsWith(REPORT_SUFFIX));
		return reports == null ? new File[0] : reports;
	}

	public boolean hasCrashed() {
		return storedReports().length > 0;
	}

	public void sendReport(Context context) {
		StringBuilder body = new StringBuilder();
		for (File report : storedReports()) {
			try {
				// Reports are joined in listing order, each followed by a newline, and an
				// unreadable one is skipped. No file is deleted here, so hasCrashed stays true
				// until clearErrorsWithoutSending runs.
				body.append(new String(Files.readAllBytes(report.toPath()))).append('\n');
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_SUBJECT, appName + " crash report");
		intent.putExtra(Intent.EXTRA_TEXT, body.toString());
		context.startActivity(Intent.createChooser(intent, "Send crash report"));
	}

	public void clearErrorsWithoutSending() {
		for (File report : storedReports()) {
			report.delete();
		}
	}
}
