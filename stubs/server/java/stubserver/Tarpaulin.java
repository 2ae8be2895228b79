/*
 * Part of the backend stand-in (see StubServer): the tarpaulin screen. tarpaulin_cargo holds the
 * cargo passing each yard location by type (C cars, T train, S ship loading, O others), day and
 * shift; tarpaulin_status the status a location's tarpaulin had on a day (1 fully lifted, 2 half
 * lifted, 3 covered), written by saveone. Lists, tab flags, alarms and the coverage are computed
 * from the two, with the names of the yards and locs tables. Replies are {"total", "rows"}.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Tarpaulin {
    /** The route's type (where.type) for a day and shift, each row with its location's status ("4": none). */
    public static Object list(StubServer server, Route route, Request request) {
        String date = param(request, "dateTime");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> cargo : cargo(server, route.where.get("type").toString(), date, param(request, "classId"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("cargoKind", cargo.get("cargoKind"));
            row.put("passWgt", cargo.get("passWgt"));
            row.put("yardCod", cargo.get("yardCod"));
            row.put("yardNam", name(server, "yards", "YARD_COD", cargo.get("yardCod"), "YARD_NAM"));
            row.put("locCod", cargo.get("locCod"));
            row.put("locNam", name(server, "locs", "LOC_COD", cargo.get("locCod"), "LOC_NAM"));
            row.put("tarpaulinStatus", status(server, cargo.get("locCod"), date));
            rows.add(row);
        }
        return rows(rows);
    }

    /** Per tab, "0" when a location of its list for the day and shift is not covered; the alarm tab when an alarm is red. */
    public static Object flags(StubServer server, Route route, Request request) {
        String date = param(request, "dateTime");
        String classId = param(request, "classId");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("carsFlag", flag(server, "C", date, classId));
        row.put("trainFlag", flag(server, "T", date, classId));
        row.put("othersFlag", flag(server, "O", date, classId));
        row.put("loadFlag", flag(server, "S", date, param(request, "loadShipClassId")));
        String alarm = "1";
        for (Map<String, Object> open : alarms(server)) {
            if (open.get("isRedAlertNeeded").equals("0")) {
                alarm = "0";
            }
        }
        row.put("alarmPageFlag", alarm);
        return rows(List.of(row));
    }

    public static Object alarmPage(StubServer server, Route route, Request request) {
        return rows(alarms(server));
    }

    /** The share of the day's locations (those with cargo) that are covered; "0" asks for red when some are not. */
    public static Object coverage(StubServer server, Route route, Request request) {
        String date = param(request, "dateTime");
        Set<Object> locations = new LinkedHashSet<>();
        for (Map<String, Object> cargo : server.table("tarpaulin_cargo")) {
            if (cargo.get("dateTime").equals(date)) {
                locations.add(cargo.get("locCod"));
            }
        }
        int covered = 0;
        for (Object loc : locations) {
            if (status(server, loc, date).equals("3")) {
                covered++;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("coverage", (locations.isEmpty() ? 0 : covered * 100 / locations.size()) + "%");
        row.put("isRedAlertNeeded", covered < locations.size() ? "0" : "1");
        return rows(List.of(row));
    }

    /** Sets a location's status for the day of xianDate ("yyyy-MM-dd 00:00:00"). */
    public static Object save(StubServer server, Route route, Request request) {
        String loc = param(request, "locCod");
        String date = param(request, "xianDate");
        String status = param(request, "pengbuStatus");
        if (loc.isEmpty() || date.length() < 10 || !List.of("1", "2", "3").contains(status)) {
            return StubServer.message(0, "保存失败");
        }
        date = date.substring(0, 10);
        Map<String, Object> row = null;
        for (Map<String, Object> saved : server.table("tarpaulin_status")) {
            if (saved.get("locCod").equals(loc) && saved.get("xianDate").equals(date)) {
                row = saved;
            }
        }
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("yardCod", param(request, "yardCod"));
            row.put("locCod", loc);
            row.put("xianDate", date);
            server.table("tarpaulin_status").add(row);
        }
        row.put("pengbuStatus", status);
        row.put("updateNam", request.user.get("NAME"));
        row.put("updateTim", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return StubServer.message(route.code, "保存成功");
    }

    /**
     * The locations whose latest status is open: the days in a row it has been open up to then
     * (red from three), whether cargo is planned there that day and the next, and on how many
     * later days.
     */
    static List<Map<String, Object>> alarms(StubServer server) {
        Map<Object, Map<String, Object>> latest = new LinkedHashMap<>();
        for (Map<String, Object> saved : server.table("tarpaulin_status")) {
            Map<String, Object> last = latest.get(saved.get("locCod"));
            if (last == null || saved.get("xianDate").toString().compareTo(last.get("xianDate").toString()) > 0) {
                latest.put(saved.get("locCod"), saved);
            }
        }
        List<Map<String, Object>> alarms = new ArrayList<>();
        for (Map<String, Object> last : latest.values()) {
            Object loc = last.get("locCod");
            LocalDate day = LocalDate.parse(last.get("xianDate").toString());
            int days = 0;
            while (isOpen(status(server, loc, day.minusDays(days).toString()))) {
                days++;
            }
            if (days == 0) {
                continue;
            }
            Set<Object> later = new LinkedHashSet<>();
            for (Map<String, Object> cargo : server.table("tarpaulin_cargo")) {
                if (cargo.get("locCod").equals(loc) && cargo.get("dateTime").toString().compareTo(day.toString()) > 0) {
                    later.add(cargo.get("dateTime"));
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("yardNam", name(server, "yards", "YARD_COD", last.get("yardCod"), "YARD_NAM"));
            row.put("locNam", name(server, "locs", "LOC_COD", loc, "LOC_NAM"));
            row.put("consecutiveOpenDays", String.valueOf(days));
            row.put("todayPlan", planned(server, loc, day.toString()));
            row.put("tomorrowPlan", planned(server, loc, day.plusDays(1).toString()));
            row.put("scheduledDaysCount", String.valueOf(later.size()));
            row.put("isRedAlertNeeded", days >= 3 ? "0" : "1");
            row.put("pengbuStatus", last.get("pengbuStatus"));
            row.put("updateNam", last.get("updateNam"));
            row.put("updateTim", last.get("updateTim"));
            alarms.add(row);
        }
        return alarms;
    }

    private static boolean isOpen(String status) {
        return status.equals("1") || status.equals("2");
    }

    private static List<Map<String, Object>> cargo(StubServer server, String type, String date, String classId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> cargo : server.table("tarpaulin_cargo")) {
            if (cargo.get("type").equals(type) && cargo.get("dateTime").equals(date) && cargo.get("classId").equals(classId)) {
                rows.add(cargo);
            }
        }
        return rows;
    }

    private static String flag(StubServer server, String type, String date, String classId) {
        for (Map<String, Object> cargo : cargo(server, type, date, classId)) {
            if (!status(server, cargo.get("locCod"), date).equals("3")) {
                return "0";
            }
        }
        return "1";
    }

    private static String status(StubServer server, Object loc, String date) {
        for (Map<String, Object> saved : server.table("tarpaulin_status")) {
            if (saved.get("locCod").equals(loc) && saved.get("xianDate").equals(date)) {
                return saved.get("pengbuStatus").toString();
            }
        }
        return "4";
    }

    private static String planned(StubServer server, Object loc, String date) {
        for (Map<String, Object> cargo : server.table("tarpaulin_cargo")) {
            if (cargo.get("locCod").equals(loc) && cargo.get("dateTime").equals(date)) {
                return "1";
            }
        }
        return "0";
    }

    private static Object name(StubServer server, String table, String column, Object code, String nameColumn) {
        for (Map<String, Object> row : server.table(table)) {
            if (row.get(column).equals(code)) {
                return row.get(nameColumn);
            }
        }
        return code;
    }

    private static String param(Request request, String name) {
        return request.params.getOrDefault(name, "");
    }

    private static Map<String, Object> rows(List<Map<String, Object>> rows) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("total", String.valueOf(rows.size()));
        reply.put("rows", rows);
        return reply;
    }
}
