// Stand-in for the vote server at www.votes.example, written from its two callers in Detail: email.php
// records a vote, getvote.php answers the count. Votes are kept in memory; the tests start it in-process.
package example.votes;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class VoteServer {
	private final Map<String, Set<String>> votes = new HashMap<>();
	private final HttpServer server;

	public VoteServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/horrorstories/email.php", exchange -> answer(exchange,
				vote(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))));
		server.createContext("/horrorstories/getvote.php", exchange -> answer(exchange,
				count(form(exchange.getRequestURI().getRawQuery()))));
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized String vote(Map<String, String> form) {
		Set<String> voters = votes.computeIfAbsent(form.get("type") + "/" + form.get("id"), key -> new HashSet<>());
		return voters.add(form.get("uid")) ? "Thank you, your vote is counted." : "You have voted for this already.";
	}

	private synchronized String count(Map<String, String> query) {
		Set<String> voters = votes.getOrDefault(query.get("type") + "/" + query.get("uid"), Set.of());
		return "{\"posts\":[{\"votenumer\":\"" + voters.size() + "\"}]}";
	}

	private static Map<String, String> form(String text) {
		Map<String, String> fields = new HashMap<>();
		for (String pair : text == null ? new String[0] : text.split("&")) {
			String[] field = pair.split("=", 2);
			fields.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
					field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
		}
		return fields;
	}

	private static void answer(HttpExchange exchange, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
