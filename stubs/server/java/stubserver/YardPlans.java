/*
 * Part of the backend stand-in (see StubServer): saves one yard-plan row (camelCase columns) of the
 * route's table. A body whose yardPlanNo names a row of the same side (placId) changes that row's
 * yard and location; any other body adds a row with the next yardPlanNo. Yard and location names
 * come from the yards and locs tables, the operator from the signed-in user.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class YardPlans {
    /** Columns that a list shows and a new plan's body does not carry. */
    private static final String[] EXTRA = {"ifStore", "classId", "workDte", "yardGroup", "yardPlanTyp", "currentWorkId",
            "workNum", "piecesNum", "weightWgt", "cargoVol", "remarkTxt", "updateNam", "updateTim"};

    public static Object save(StubServer server, Route route, Request request) {
        Map<String, String> params = request.params;
        List<Map<String, Object>> rows = server.table(route.table);
        String yardNam = lookup(server, "yards", "YARD_COD", params.get("yardCod"), "YARD_NAM");
        String locNam = lookup(server, "locs", "LOC_COD", params.get("locCod"), "LOC_NAM");
        String now = now();
        String user = String.valueOf(request.user.get("NAME"));
        for (Map<String, Object> row : rows) {
            if (!params.getOrDefault("yardPlanNo", "").isEmpty() && row.get("yardPlanNo").equals(params.get("yardPlanNo"))
                    && row.get("placId").equals(params.get("placId"))) {
                row.put("yardCod", params.get("yardCod"));
                row.put("yardNam", yardNam);
                row.put("locCod", params.get("locCod"));
                row.put("locNam", locNam);
                row.put("updateNam", user);
                row.put("updateTim", now);
                return StubServer.message(route.code, "保存成功");
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for (String column : EXTRA) {
            row.put(column, "");
        }
        row.put("ifStore", "0");
        row.putAll(params);
        row.remove("num");
        row.put("workNum", params.getOrDefault("num", ""));
        row.put("yardPlanNo", Rows.nextId(rows, "yardPlanNo"));
        row.put("yardNam", yardNam);
        row.put("locNam", locNam);
        row.put("operNam", user);
        row.put("recordTim", now);
        rows.add(row);
        return StubServer.message(route.code, "保存成功");
    }

    static String lookup(StubServer server, String table, String keyColumn, String key, String column) {
        for (Map<String, Object> row : server.table(table)) {
            if (String.valueOf(row.get(keyColumn)).equals(key)) {
                return String.valueOf(row.get(column));
            }
        }
        return "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
