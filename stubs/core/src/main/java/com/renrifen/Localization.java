package com.renrifen;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;

/** Stand-in: texts by key. */
public class Localization {

	private static final Properties texts = new Properties();

	public static void addPropertiesFor(Class<?> type) {
		try {
			texts.load(type.getResourceAsStream(type.getSimpleName() + ".properties"));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static String fillString(String key, Object... args) {
		String text = texts.getProperty(key);
		return text == null ? key : MessageFormat.format(text, args);
	}
}
