/*
 * Static helpers for the settings screens: reading text from assets, private files and external
 * files, expanding {name} placeholders with string resources, resetting preferences, and showing a
 * styled what's-new dialog plus share, feedback and link intents. Whether the what's-new dialog
 * appears depends on the version code kept in G.preferences. Several helpers swallow failures and
 * return an empty or fallback string instead of throwing.
 */
package omg.and.livewallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Scanner;

import net.zalbetia.lwp.fireball.resources.Strings;

public final class AppUtils {

	/**
	 * Reads a whole asset as UTF-8 text in 1024-char chunks; on an IOException it returns whatever
	 * was read so far, possibly an empty string.
	 */
	public static String readAssetFile(Activity activity, String fileName) {
		StringBuilder sb = new StringBuilder();
		InputStream is = null;
		BufferedReader reader = null;
		try {
			is = activity.getAssets().open(fileName);
			reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

			final char[] buf = new char[1024];
			int len;
			while ((len = reader.read(buf)) != -1) {
				sb.append(buf, 0, len);
			}
			reader.close();
		} catch (IOException ioe) {}
		return sb.toString();
	}

	/**
	 * Replaces each {name} with the string resource of that name, working left to right by
	 * recursion. A found name is replaced everywhere and the result rescanned, so replacement text
	 * may hold placeholders too. An unknown name is kept: for "a{x}b" with no resource x, it keeps
	 * "a{x" and recurses on "}b", giving "a{x}b".
	 */
	public static String resolveTemplate(Context context, String source) {
		final int start = source.indexOf('{');
		// Text with no '{', or a '{' with no later '}', comes back unchanged; this ends the
		// recursion.
		if (start == -1) return source;

		final int end = source.indexOf('}', start);
		if (end == -1) return source;

		final String propertyName = source.substring(start + 1, end);
		final StringBuilder sb = new StringBuilder();

		try {
			final String property = getStringByName(context, propertyName);
			source = source.replace("{" + propertyName + '}', property);
			return resolveTemplate(context, source);
		} catch(Exception e) {
			// Cutting at end leaves the '}' at the head of the rest, so the unknown placeholder's
			// '{' is never scanned again.
			sb.append(source.substring(0, end));
			sb.append(resolveTemplate(context, source.substring(end)));
			return sb.toString();
		}
	}

	/**
	 * getIdentifier returns 0 for an unknown name, so getString then throws
	 * Resources.NotFoundException, which resolveTemplate catches.
	 */
	public static String getStringByName(Context context, String name) {
		return context.getString(
				context.getResources().getIdentifier(
						name, "string", context.getPackageName()));
	}

	/**
	 * Returns null when the file does not exist in the app's private storage.
	 */
	private static FileInputStream readInternalFIS(Activity a, String filename) {
		try {
			return a.openFileInput(filename);
		} catch (FileNotFoundException e) {
		}
		return null;
	}

	/**
	 * Copies the stream into memory and always closes it; a read error yields an empty string, and
	 * bytes are decoded with the platform default charset.
	 */
	private static String readStream(FileInputStream fis) {
		ByteArrayOutputStream fileContent = new ByteArrayOutputStream();
		try {
			final byte[] buf = new byte[1024];
			int len;
			while ((len = fis.read(buf)) != -1) {
				fileContent.write(buf, 0, len);
			}
		} catch (IOException e) {
			return "";
		} finally {
			try {
				fis.close();
			} catch (IOException e) {}
		}
		return fileContent.toString();
	}

	public static String readInternalFile(Activity a, String filename) {
		String result = "";
		final FileInputStream fis = readInternalFIS(a, filename);
		if (fis != null) result = readStream(fis);
		return result;
	}

	/**
	 * The "\\A" delimiter makes next() return the whole file. If the file is not found or empty,
	 * the passed-in array is returned as the fallback.
	 */
	public static String loadExternalFile(String filename, String array) {
		try {
			final String externalPresetsFilename = G.filesDir + '/' + filename;
			final Scanner s = new Scanner(new File(externalPresetsFilename));
			if (s.useDelimiter("\\A").hasNext()) array = s.next();
			s.close();
		} catch (FileNotFoundException e) {}
		return array;
	}

	/**
	 * Clearing first matters: setDefaultValues writes XML defaults only for keys with no stored
	 * value, so without it user values would stay.
	 */
	public static void resetPreferences(Context context, final int preferencesXmlResourceId) {
	    PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
		PreferenceManager.setDefaultValues(context, preferencesXmlResourceId, true);
	}

	/** GUI METHODS **/

	private static String getResolvedString(Context context, int resId) {
		return resolveTemplate(context, context.getString(resId));
	}

	public static void showWhatsNew(Activity activity, boolean devMode) {
		final String title = getResolvedString(activity, Strings.whatsnew_title);
		// Removes one space after each newline, so indented lines in the resource start flush.
		String msg = getResolvedString(activity, Strings.whatsnew_msg).replace("\n ", "\n");
		final SpannableString span = new SpannableString(msg);
		final RelativeSizeSpan smallSize = new RelativeSizeSpan(0.8f);
		// The whole message is drawn at 0.8 size; the header and marker spans below layer on top
		// of it.
		span.setSpan(smallSize, 0, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		final String versionHeader = "Version ";
		int newlineIndex = 0;
		// Each "Version " header is styled up to the end of its line; a header with no newline
		// after it stops the loop and stays unstyled. For "Version 2\nfix", the span covers
		// "Version 2".
		int newIndex = msg.indexOf(versionHeader, newlineIndex);
		while (newIndex != -1) {
			newlineIndex = msg.indexOf("\n", newIndex + 2);
			if (newlineIndex == -1) break;

			final ForegroundColorSpan highlight = new ForegroundColorSpan(Color.argb(255, 0, 160, 255));
			span.setSpan(highlight, newIndex, newlineIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
			span.setSpan(boldSpan, newIndex, newlineIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			final RelativeSizeSpan versionSize = new RelativeSizeSpan(1.2f);
			span.setSpan(versionSize, newIndex, newlineIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			newIndex = msg.indexOf(versionHeader, newlineIndex);
		}

		final String proString = "(PRO)";
		final int proStringLen = proString.length();
		int searchProIndex = 0;
		int proIndex = msg.indexOf(proString, searchProIndex);
		// Each "(PRO)" marker gets the same colour at 0.75 size; the search resumes just past the
		// marker, so every repeat is found.
		while (proIndex != -1) {
			searchProIndex = proIndex + proStringLen;
			final ForegroundColorSpan highlight = new ForegroundColorSpan(Color.argb(255, 0, 160, 255));
			span.setSpan(highlight, proIndex, searchProIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			final RelativeSizeSpan proSize = new RelativeSizeSpan(0.75f);
			span.setSpan(proSize, proIndex, searchProIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			proIndex = msg.indexOf(proString, searchProIndex);
		}

		final DialogContent dialog = new DialogContent(activity, title, span);
		// With no saved code the default 0 is compared, so on a first run the dialog shows unless
		// G.versionCode is 0.
		final long lastVersionCode = G.preferences.getLong("whats_new_screen_last_version_code", 0);
		try {
			final boolean newVersionCode = G.versionCode != lastVersionCode;
			if (newVersionCode || devMode) {
				final AlertDialog.Builder b = new AlertDialog.Builder(dialog.activity);
				b.setTitle(dialog.title);
				b.setMessage(dialog.message);

				final android.content.DialogInterface.OnClickListener okListener
					= new WhatsNewDismissListener(dialog, newVersionCode);
				b.setPositiveButton(android.R.string.ok, okListener);
				b.create().show();
			}
		} catch (Exception e) {
			if (G.isDebug) {
				e.printStackTrace();
			}
		}
	}

	public static void shareApp(Context context) {
		// {appName} and {appGPlay} are filled by plain replace, not by resolveTemplate, from
		// G.appName and the appGPlay string.
		final String chooserTitle = context.getString(Strings.appShareChooserTitle)
				.replace("{appName}", G.appName);
		final String gPlayString = context.getString(Strings.appGPlay);
		final String messageText = context.getString(Strings.appShareText)
				.replace("{appName}", G.appName)
				.replace("{appGPlay}", gPlayString);
		shareText(context, chooserTitle, G.appName, messageText);
	}

	public static void openUrlResource(Context context, int urlStringId) {
		final Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(context.getString(urlStringId)));
		context.startActivity(i);
	}

	public static void sendFeedbackEmail(Context context, String feedbackHint, String subject) {
		final Intent i = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type narrows the chooser to apps that handle email.
		i.setType("message/rfc822");
		i.putExtra(Intent.EXTRA_EMAIL, new String[] { G.appMail });
		i.putExtra(Intent.EXTRA_SUBJECT, subject);
		i.putExtra(Intent.EXTRA_TEXT, feedbackHint);

		try {
			final String title = context.getString(Strings.appFeedbackChooserTitle);
			final Intent chooser = Intent.createChooser(i, title);
			context.startActivity(chooser);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
		}
	}

	public static void shareText(Context context, String chooserTitle, String subject, String text) {
		final Intent i = new Intent();
		i.setAction(Intent.ACTION_SEND);
		i.putExtra(Intent.EXTRA_SUBJECT, subject);
		i.putExtra(Intent.EXTRA_TEXT, text);
		i.setType("text/plain");

		try {
			final Intent chooser = Intent.createChooser(i, chooserTitle);
			context.startActivity(chooser);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(context, "There are no text clients installed.", Toast.LENGTH_SHORT).show();
		}
	}
}
