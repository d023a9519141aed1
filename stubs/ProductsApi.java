/*
 * Stand-in for the Products API, which can't be had here. JDK only; run from the repo root:
 *   java stubs/ProductsApi.java
 * Listens on 127.0.0.1 at the port of the PRODUCT host in src/main/resources/com/fennebex/config.json and
 * answers GET on the productAPI path there for any organisation id. A request without a bearer token is
 * refused (401). Answers are computed from the catalogue below: search keeps names containing the term,
 * ignoring case; type keeps that type; one page of PAGE_SIZE products, with a cursor for the next page.
 */
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProductsApi {
	static final String[][] CATALOGUE = {
		{"p1", "Algebra Basics", "course"},
		{"p2", "Bachelor of Mathematics", "degree"},
		{"p3", "Applied Math", "course"},
		{"p4", "History of Art", "course"},
		{"p5", "Discrete mathematics", "course"},
		{"p6", "Math for Data Science", "course"},
	};
	static final int PAGE_SIZE = 2;

	public static void main(String[] args) throws Exception {
		String config = new String(Files.readAllBytes(Paths.get("src/main/resources/com/fennebex/config.json")), StandardCharsets.UTF_8);
		int port = Integer.parseInt(find(config, "\"PRODUCT\"\\s*:\\s*\"[^\"]*:(\\d+)"));
		String[] path = find(config, "\"productAPI\"\\s*:\\s*\"([^\"]*)\"").split("\\{orgId\\}", -1);
		Pattern route = Pattern.compile(Pattern.quote(path[0]) + "[^/]+" + Pattern.quote(path[1]));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String auth = exchange.getRequestHeaders().getFirst("Authorization");
			int status = 200;
			String body = "";
			if (!exchange.getRequestMethod().equals("GET") || !route.matcher(exchange.getRequestURI().getPath()).matches()) status = 404;
			else if (auth == null || !auth.matches("Bearer \\S+")) status = 401;
			else body = page(query(exchange.getRequestURI().getRawQuery()));
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		System.out.println("Products API stand-in listening on http://localhost:" + port);
	}

	static String find(String text, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(text);
		matcher.find();
		return matcher.group(1);
	}

	static Map<String, String> query(String raw) {
		Map<String, String> params = new HashMap<>();
		if (raw != null) for (String pair : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return params;
	}

	static String page(Map<String, String> params) {
		String search = params.getOrDefault("search", "").toLowerCase(), type = params.getOrDefault("type", "");
		List<String> found = new ArrayList<>();
		for (String[] p : CATALOGUE)
			if (p[1].toLowerCase().contains(search) && (type.isEmpty() || p[2].equals(type)))
				found.add("{\"id\":\"" + p[0] + "\",\"name\":\"" + p[1] + "\",\"type\":\"" + p[2] + "\"}");
		String cursor = params.getOrDefault("cursor", "");
		int from = cursor.isEmpty() ? 0 : Integer.parseInt(cursor), to = Math.min(from + PAGE_SIZE, found.size());
		String next = to < found.size() ? ",\"cursor\":\"" + to + "\"" : "";
		return "{\"products\":[" + String.join(",", found.subList(from, to)) + "]" + next + "}";
	}
}
