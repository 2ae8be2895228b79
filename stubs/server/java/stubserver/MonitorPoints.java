/*
 * Part of the backend stand-in (see StubServer): the monitoring points, one page of them (pageNo,
 * pageSize) whose name holds the given name. The app reads the page as a JSON text in the "list"
 * key of the first row, shaped {"1":{"1":[{name, indexCode}]}}.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MonitorPoints {
    public static Object page(StubServer server, Route route, Request request) {
        String name = request.params.getOrDefault("name", "");
        int pageNo = Integer.parseInt(request.params.getOrDefault("pageNo", "1"));
        int pageSize = Integer.parseInt(request.params.getOrDefault("pageSize", "20"));
        List<Map<String, Object>> points = new ArrayList<>();
        for (Map<String, Object> point : server.table(route.table)) {
            if (point.get("name").toString().contains(name)) {
                points.add(point);
            }
        }
        int from = Math.min(points.size(), (pageNo - 1) * pageSize);
        List<Map<String, Object>> page = points.subList(from, Math.min(points.size(), from + pageSize));
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("1", page);
        Map<String, Object> outer = new LinkedHashMap<>();
        outer.put("1", inner);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("list", StubServer.gson.toJson(outer));
        return StubServer.list(List.of(row));
    }
}
