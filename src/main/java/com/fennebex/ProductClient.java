/*
 * Declares product lookups that take a search term, a type and a cursor, or fewer of these dropped
 * from the right, and return the response as a string, passing HTTP, I/O and JSON parse errors to
 * the caller.
 */
package com.fennebex;

import java.io.IOException;

import org.apache.http.HttpException;
import org.json.simple.parser.ParseException;

/*
 * Class which provides support for Products API operation through FenneBex core
 */
public interface ProductClient {

	public String getProducts(String search, String type, String cursor) throws HttpException, IOException, ParseException;

	public String getProducts(String search, String type) throws HttpException, IOException, ParseException;
	
	public String getProducts(String search) throws HttpException, IOException, ParseException;

	public String getProducts() throws HttpException, IOException, ParseException;

}
