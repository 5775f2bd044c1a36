/*
 * Stores app settings as a Java Properties file named config inside the app's private config
 * directory. getAppConfig hands out one lazily created shared instance tied to the first context
 * it receives. Every read reloads the whole file through get(). Every write is a read-modify-write
 * cycle: load all properties, change them, then rewrite the whole file through setProps. Because
 * the first read creates the directory and an empty file, a fresh install yields an empty
 * Properties object instead of an error.
 */
package com.lorlaro.sport;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class AppConfig {
	public final static String AUTHORIZATION = "Authorization";
	public static final String APP_CONFIG = "config";

	public static final String APP_INITIAL_VERSION = "1.0";

	public static final String OSSIMAGE = "?x-oss-process=image/resize,w_200,h_180/auto-orient,0/quality," +
			"q_70/format,jpg";

	private Context mContext;
	private static volatile AppConfig appConfig;

	public static AppConfig getAppConfig(Context context) {
		if (appConfig == null) {
			appConfig = new AppConfig();
			// Later calls ignore their context argument, so the stored context is whichever one
			// arrived first.
			appConfig.mContext = context;
		}
		return appConfig;
	}

	/**
	 * Returns the default shared preferences
	 */
	public static SharedPreferences getSharedPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Returns a single stored config value
	 */
	public String get(String key) {
		Properties props = get();
		return (props != null) ? props.getProperty(key) : null;
	}

	/**
	 * Any I/O error is printed and swallowed, so callers get whatever was loaded before the error,
	 * possibly an empty set.
	 */
	public Properties get() {
		FileInputStream fis = null;
		Properties props = new Properties();
		try {
			// read the config file from the app's private "config" dir
			File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
			if (!dirConf.exists()) {
				dirConf.mkdirs();
			}
			File conf = new File(dirConf.getPath() + File.separator
					+ APP_CONFIG);
			if (!conf.exists()) {
				conf.createNewFile();
			}
			fis = new FileInputStream(conf);

			props.load(fis);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fis.close();
			} catch (Exception e) {
			}
		}
		return props;
	}

	private void setProps(Properties p) {
		FileOutputStream fos = null;
		try {
			// write the config file into the app's private "config" dir
			File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
			File conf = new File(dirConf, APP_CONFIG);
			// FileOutputStream truncates the file, so p must hold every key that should survive;
			// this is why both set methods and remove start from get().
			fos = new FileOutputStream(conf);

			p.store(fos, null);
			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Adds config values
	 * 
	 * @param ps
	 */
	public void set(Properties ps) {
		Properties props = get();
		props.putAll(ps);
		setProps(props);
	}

	/**
	 * Sets a config value
	 */
	public void set(String key, String value) {
		Properties props = get();
		props.setProperty(key, value);
		setProps(props);
	}

	/**
	 * Removes config values
	 * @param keys
	 */
	public void remove(String... keys) {
		Properties props = get();
		// Keys that are not present are skipped without error, and the file is rewritten even if
		// nothing changed.
		for (String key : keys)
			props.remove(key);
		setProps(props);
	}
}
