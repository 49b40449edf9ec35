/*
 * Shows a one-time dialog that joins the update notes, licence text and privacy policy, each read
 * from a raw resource, and records acceptance in private shared preferences. show() builds its
 * preference key from the installed version code, so the dialog comes back after each version-code
 * change until the user confirms it. Confirming stores the key and closes the dialog. Cancelling
 * finishes the host activity without storing anything, so the dialog appears again on the next
 * call.
 */
package de.zalvania.xtreme.android.ui.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import de.zalvania.xtreme.android.ui.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Anzeige von EULA,Update,Privacy
 */
public class Eula {

	/**
	 * Host activity. It supplies resources, strings and preferences, and it is finished when the
	 * user cancels.
	 */
	private Activity activity;

	public Eula(Activity activity) {
		this.activity = activity;
	}

	public void show() {

		ZalvaniaLog.v("XTREMEAPP", "EULA show");

		// The key is per version code: a version code of 99 gives "eula_XTreme10_99", so an
		// acceptance stored under another code does not count.
		String eulaKey = "eula_XTreme10_"
				+ ApplicationHelper.getPackageInfo(activity).versionCode;

		ZalvaniaLog.v("XTREMEAPP", "EULA key: " + eulaKey);

		final SharedPreferences prefs = activity.getSharedPreferences("XT10Pref", Context.MODE_PRIVATE);
		// A missing key reads as false, so on a fresh install the dialog is shown.
		boolean wasShown = prefs.getBoolean(eulaKey, false);

		ZalvaniaLog.v("XTREMEAPP", "EULA shown: " + wasShown);

		if (!wasShown) {

			String title = activity.getString(R.string.app_name) + " v"
					+ ApplicationHelper.getPackageInfo(activity).versionName;

			final CharSequence updates = readUpdates();
			
			final CharSequence eulas = readEula();
			
			final CharSequence privacies = readPrivacyPolicy();

			// The texts appear in the order updates, licence, privacy, separated by blank lines.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity)
					.setTitle(title)
					.setMessage(updates+"\n\n"+eulas + "\n\n"+privacies)
					.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									SharedPreferences.Editor editor = prefs
											.edit();
									editor.putBoolean(eulaKey, true);
									// apply() writes to disk asynchronously, but the in-memory
									// prefs return the key as true at once.
									editor.apply();
									dialog.dismiss();
								}
							})
					.setNegativeButton(android.R.string.cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// The key is not stored, so the next show() displays the
									// dialog again.
									activity.finish();
								}
							});
			builder.create().show();

		}
	}

	/**
	 * Copies the raw resource one byte at a time. On IOException it logs the message and returns
	 * whatever was read so far, which may be empty. toString() decodes with the platform default
	 * charset.
	 */
	private CharSequence readEula() {
		InputStream inputStream = activity.getResources().openRawResource(
				R.raw.eula);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		int i;
		try {
			i = inputStream.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = inputStream.read();
			}
			inputStream.close();
		} catch (IOException e) {
			ZalvaniaLog.e("XTREMEAPP", e.getMessage());
		}

		return byteArrayOutputStream.toString();
	}
	
	/**
	 * Same byte copy and error handling as readEula, for the update notes.
	 */
	private CharSequence readUpdates() {
		InputStream inputStream = activity.getResources().openRawResource(
				R.raw.updates);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		int i;
		try {
			i = inputStream.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = inputStream.read();
			}
			inputStream.close();
		} catch (IOException e) {
			ZalvaniaLog.e("XTREMEAPP", e.getMessage());
		}

		return byteArrayOutputStream.toString();
	}

	/**
	 * Same byte copy and error handling as readEula, for the privacy text.
	 */
	private CharSequence readPrivacyPolicy() {
		
		InputStream inputStream = activity.getResources().openRawResource(
				R.raw.privacy);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		int i;
		try {
			i = inputStream.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = inputStream.read();
			}
			inputStream.close();
		} catch (IOException e) {
			ZalvaniaLog.e("XTREMEAPP", e.getMessage());
		}

		return byteArrayOutputStream.toString();
	
	}
}
