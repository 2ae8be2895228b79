/*
 * Part of the backend stand-in (see StubServer): a request's path, header and parameters, taken
 * from the query string (values sent unencoded are accepted), a form body or a JSON body.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final String contentType;
    final byte[] body;
    private final HttpExchange exchange;
    /** The signed-in user's row, for the paths that need a token. */
    Map<String, Object> user;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        path = exchange.getRequestURI().getPath().replaceAll("//+", "/");
        parsePairs(exchange.getRequestURI().getRawQuery(), false);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        contentType = type == null ? "" : type;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(out);
        body = out.toByteArray();
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(new String(body, StandardCharsets.UTF_8), true);
        } else if (contentType.startsWith("application/json") && body.length > 0) {
            JsonElement json = StubServer.parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                putJson((JsonObject) json);
            }
        }
    }

    /** A nested object's entries, such as those of {"query":{...}}, are parameters too. */
    private void putJson(JsonObject object) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getValue().isJsonObject()) {
                putJson((JsonObject) entry.getValue());
            } else {
                params.put(entry.getKey(), entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString());
            }
        }
    }

    String header(String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private void parsePairs(String text, boolean form) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(decode(name, form), decode(value, form));
        }
    }

    /** A form turns "+" into a space; a query string keeps it, as the app sends values unencoded. */
    private static String decode(String text, boolean form) {
        try {
            return URLDecoder.decode(form ? text : text.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
