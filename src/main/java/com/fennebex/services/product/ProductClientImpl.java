package com.fennebex.services.product;

import com.fennebex.AbstractClient;
import com.fennebex.Config;
import com.fennebex.ProductClient;
import com.fennebex.Request;
import com.fennebex.ServiceConnectionException;
import com.fennebex.services.core.FenneBex;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpException;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

/*
 * Class which provides support for Products API operation through FenneBex core
 */
public class ProductClientImpl extends AbstractClient implements ProductClient {
	private String productId;

	/**
	 * Constructor taking a fenneBex object of type FenneBex that encapsulates the SDK instance and the product Id
	 * which will be used to access all product related oeprations.
	 * @param fenneBex Object of FenneBex representing the current sdk instance.
	 * @param productId ProductID for accessing a specific product.
	 */
	public ProductClientImpl(FenneBex fenneBex, String productId) {
		super(fenneBex);
		// Only this constructor sets productId; the other constructor leaves it null.
		this.productId = productId;
	}

	/**
	 * Constructor taking fenneBex object of type FenneBex that encapsulates the SDk instance.
	 * @param fenneBex Object of FenneBex representing the current sdk instance.
	 */
	public ProductClientImpl(FenneBex fenneBex) {
		super(fenneBex);
	}

	/**
	 * Method to fetch product details using search term, type and cursor. The cursor should be used to fetch
	 * successive set of results.
	 *
	 * @param search Input search string.
	 * @param type Input type.
	 * @param cursor Input Cursor.
	 * @return Response Output
	 * @throws HttpException Exception of type HttpException
	 * @throws IOException Exception of type IOException
	 * @throws ParseException Exception of type  ParseException
	 */
	public String getProducts(String search, String type, String cursor) throws HttpException, IOException, ParseException {
		String responsestring;
		// A null argument stops the call before any request is sent, but empty strings pass
		// through as empty query values.
		if(search==null || type==null || cursor==null)throw new ServiceConnectionException("search, type or cursor string is invalid");

		// Values are URL-encoded, so search "math art", type "course" and cursor "c1" give
		// "?search=math+art&type=course&cursor=c1".
		String queryParameters = "?search="+URLEncoder.encode(search, "UTF-8")+"&type="+URLEncoder.encode(type, "UTF-8")+"&cursor="+URLEncoder.encode(cursor, "UTF-8");
		responsestring = callProductsAPI(queryParameters);
		return responsestring;
	}

	/**
	 * Method to fetch product details using search term & type.
	 *
	 * @param search Input search string.
	 * @param type Input type.
	 * @return Response Output
	 * @throws HttpException Exception of type HttpException
	 * @throws IOException Exception of type IOException
	 * @throws ParseException Exception of type  ParseException
	 */
	public String getProducts(String search, String type) throws HttpException, IOException, ParseException {
		String responsestring;
		// Both arguments must be non-null, or no request is made.
		if(search==null || type==null)throw new ServiceConnectionException("search or type string is invalid");

		String queryParameters = "?search="+URLEncoder.encode(search, "UTF-8")+"&type="+URLEncoder.encode(type, "UTF-8");
		responsestring = callProductsAPI(queryParameters);
		return responsestring;
	}

	/**
	 * Method to fetch product details using search term.
	 *
	 * @param search Input search string.
	 * @return Response Output
	 * @throws HttpException Exception of type HttpException
	 * @throws IOException Exception of type IOException
	 * @throws ParseException Exception of type  ParseException
	 */
	public String getProducts(String search) throws HttpException, IOException, ParseException {
		String responsestring;
		// A null search term is rejected before the URL is built.
		if(search==null )throw new ServiceConnectionException("search string is invalid");

		String queryParameters = "?search="+URLEncoder.encode(search, "UTF-8");
		responsestring = callProductsAPI(queryParameters);
		return responsestring;
	}

	/**
	 * Method that fetches the list of products without any search criteria.
	 *
	 * @return Response Output
	 * @throws HttpException Exception of type HttpException
	 * @throws IOException Exception of type IOException
	 * @throws ParseException Exception of type  ParseException
	 */
	public String getProducts() throws HttpException, IOException, ParseException{
		String responsestring;
		// An empty suffix leaves the configured products URL unchanged.
		responsestring = callProductsAPI("");
		return responsestring;
	}

	/**
	 * Generic method that completes the request URL from the configuration and invokes the GET request to the server.
	 * @param queryParameters query parameters
	 * @return responsestring
	 * @throws HttpException HttpException
	 * @throws IOException IOException
	 * @throws ParseException ParseException
	 */
	private String callProductsAPI(String queryParameters) throws HttpException, IOException, ParseException{
		String host = Config.getProperty("DEFAULT_HOSTS", "PRODUCT");
		String url = Config.getProperty("PRODUCT_API_URLS", "productAPI");
		// The organisation id comes from the SDK instance and is resolved into the URL before the
		// query is appended.
		url = Request.constructAPIUrl(url, fenneBex.getOrgId());
		// The query string is appended last, so it follows the full path built from the
		// configuration.
		url = url + queryParameters;
		// The token is read from the SDK instance on every call, so each request uses whatever
		// token that instance holds at the time.
		JSONObject res = Request.makeHTTPGETRequest(host, url, fenneBex.getToken());
		// The parsed JSON response is turned back into a string, so callers get serialized JSON
		// rather than an object.
		String responsestring = res.toJSONString();
		return responsestring;
	}
}
