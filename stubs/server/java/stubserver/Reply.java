/*
 * Part of the backend stand-in (see StubServer): builds a list reply from the route's template.
 * With no template the reply is {"code":"99","message":...,"obj":{"1":[rows]}}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Reply {
    static Object render(JsonElement template, StubServer server, Route route, Request request) {
        if (template == null) {
            return StubServer.list(Rows.filter(server.table(route.table), route, request));
        }
        return fill(template, server, route, request);
    }

    private static Object fill(JsonElement element, StubServer server, Route route, Request request) {
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), fill(entry.getValue(), server, route, request));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(fill(item, server, route, request));
            }
            return list;
        }
        if (element.isJsonPrimitive() && ((com.google.gson.JsonPrimitive) element).isString()) {
            String text = element.getAsString();
            if (text.equals("$rows") || text.startsWith("$rows:")) {
                String table = text.equals("$rows") ? route.table : text.substring("$rows:".length());
                return Rows.filter(server.table(table), route, request);
            }
            if (text.equals("$first")) {
                List<Map<String, Object>> rows = Rows.filter(server.table(route.table), route, request);
                return rows.isEmpty() ? new LinkedHashMap<>() : rows.get(0);
            }
            return text;
        }
        return StubServer.gson.fromJson(element, Object.class);
    }
}
