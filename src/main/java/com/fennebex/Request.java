package com.fennebex;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/*
 * Builds the URLs of the APIs and sends their requests.
 */
public class Request {

	/**
	 * Puts the organisation id in place of {orgId} in a configured API path.
	 */
	public static String constructAPIUrl(String url, String orgId) {
		// Every occurrence is replaced, and the id is inserted without URL encoding.
		return url.replace("{orgId}", orgId);
	}

	/**
	 * Sends a GET to host + url with the token as bearer and returns the JSON body.
	 * @throws HttpException when the answer is not 2xx
	 * @throws ParseException when the body is not JSON
	 */
	public static JSONObject makeHTTPGETRequest(String host, String url, String token) throws HttpException, IOException, ParseException {
		// Host and path are joined as they are, with no separator added.
		HttpGet get = new HttpGet(host + url);
		get.setHeader("Authorization", "Bearer " + token);
		// A new client is made for each call and closed, with the response, once the body is read.
		try (CloseableHttpClient client = HttpClients.createDefault(); CloseableHttpResponse response = client.execute(get)) {
			int status = response.getStatusLine().getStatusCode();
			if (status < 200 || status > 299) throw new HttpException("request to " + url + " answered HTTP " + status);
			// A JSON body that is not an object fails this cast with ClassCastException, not
			// ParseException.
			return (JSONObject) new JSONParser().parse(EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8));
		}
	}

}
