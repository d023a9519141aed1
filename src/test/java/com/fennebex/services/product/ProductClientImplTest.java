/*
 * Tests the product client against a local Products API server launched from
 * stubs/ProductsApi.java, which answers from a fixed catalogue two products a page. The server
 * process is started once before all tests and destroyed after them, and each test compares parsed
 * JSON answers.
 */
package com.fennebex.services.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpException;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.fennebex.ProductClient;
import com.fennebex.ServiceConnectionException;
import com.fennebex.services.core.FenneBex;

public class ProductClientImplTest {
	private static Process productsApi;
	private final ProductClient client = new ProductClientImpl(new FenneBex("acme", "token"));

	@BeforeClass
	public static void startProductsApi() throws IOException {
		// Runs the server source with the JVM that runs the tests; the relative path means tests
		// must run from the repository root.
		productsApi = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ProductsApi.java")
				.redirectErrorStream(true).start();
		// The stand-in prints its first line once it listens.
		new BufferedReader(new InputStreamReader(productsApi.getInputStream())).readLine();
	}

	@AfterClass
	public static void stopProductsApi() {
		productsApi.destroy();
	}

	/**
	 * Parsing both sides compares JSON maps, so the key order of the answer doesn't matter.
	 */
	private static Object json(String text) throws ParseException {
		return new JSONParser().parse(text);
	}

	@Test
	public void searchesByTypeAndPagesThroughCursor() throws Exception {
		String first = client.getProducts("math", "course");
		// Math courses are p3, p5 and p6 (p2 is a degree), so the first page holds two and cursor
		// 2 points to the third.
		assertEquals(json("{\"cursor\":\"2\",\"products\":[{\"id\":\"p3\",\"name\":\"Applied Math\",\"type\":\"course\"},"
				+ "{\"id\":\"p5\",\"name\":\"Discrete mathematics\",\"type\":\"course\"}]}"), json(first));
		String cursor = (String) ((JSONObject) json(first)).get("cursor");
		assertEquals(json("{\"products\":[{\"id\":\"p6\",\"name\":\"Math for Data Science\",\"type\":\"course\"}]}"),
				json(client.getProducts("math", "course", cursor)));
	}

	@Test
	public void encodesQueryValues() throws Exception {
		// Only Math for Data Science contains the two-word term, which must reach the server with
		// its space decoded.
		assertEquals(json("{\"products\":[{\"id\":\"p6\",\"name\":\"Math for Data Science\",\"type\":\"course\"}]}"),
				json(client.getProducts("math for", "course")));
	}

	@Test
	public void nullArgumentThrowsBeforeAnyRequest() {
		assertThrows(ServiceConnectionException.class, () -> client.getProducts(null));
		assertThrows(ServiceConnectionException.class, () -> client.getProducts("math", null));
		assertThrows(ServiceConnectionException.class, () -> client.getProducts("math", "course", null));
	}

	@Test
	public void refusedRequestThrowsHttpException() {
		// An empty token leaves nothing after Bearer, which the server refuses with 401.
		assertThrows(HttpException.class, () -> new ProductClientImpl(new FenneBex("acme", "")).getProducts());
	}

}
