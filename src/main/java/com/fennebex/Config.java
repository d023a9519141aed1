package com.fennebex;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/*
 * Settings of the SDK, read from config.json beside this class: one JSON object a section.
 */
public class Config {
	private static JSONObject settings;

	public static synchronized String getProperty(String section, String key) {
		// Loaded on first use; a failed load leaves settings null, so the next call tries again.
		if (settings == null) {
			try (Reader reader = new InputStreamReader(Config.class.getResourceAsStream("config.json"), StandardCharsets.UTF_8)) {
				settings = (JSONObject) new JSONParser().parse(reader);
			} catch (Exception e) {
				throw new IllegalStateException("config.json can't be read", e);
			}
		}
		// A missing section throws NullPointerException; a missing key returns null.
		return (String) ((JSONObject) settings.get(section)).get(key);
	}

}
