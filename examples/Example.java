/*
 * Example of the library: a greeting, then product pages from the Products API.
 * Arguments: organisation id and access token.
 */
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import com.fennebex.ProductClient;
import com.fennebex.services.core.FenneBex;
import com.fennebex.services.hello.HelloClientImpl;
import com.fennebex.services.product.ProductClientImpl;

/**
 * Prints a greeting, then calls each product search form in turn and prints what it returns.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// The organisation id comes first and the token second; both arguments are required, and a
		// missing one fails with ArrayIndexOutOfBoundsException.
		FenneBex fenneBex = new FenneBex(args[0], args[1]);
		System.out.println(new HelloClientImpl(fenneBex).sayHello());
		ProductClient products = new ProductClientImpl(fenneBex);
		System.out.println("All products: " + products.getProducts());
		System.out.println("Search math: " + products.getProducts("math"));
		String page = products.getProducts("math", "course");
		System.out.println("Search math, type course: " + page);
		// The cursor is read from the page's JSON body; a last page carries none, so get would
		// yield null for the call below.
		String cursor = (String) ((JSONObject) new JSONParser().parse(page)).get("cursor");
		System.out.println("Next page: " + products.getProducts("math", "course", cursor));
	}

}
