/*
 * Part of the backend stand-in (see StubServer): how a request's parameters select, fill and
 * change a table's rows. A parameter matches the column of the same name (shipNam → SHIP_NAM);
 * an empty one selects nothing; a *_NAM column matches a part of its text; a date pair bounds the
 * route's date column, and one date alone picks that day.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Rows {
    static final List<String> BEGIN = Arrays.asList("begTim", "begTime", "beginTime", "beginTim", "startTime", "startTim", "startDate", "beginDate");
    static final List<String> END = Arrays.asList("endTim", "endTime", "endDate");

    static String column(String param, Route route) {
        if (route.alias != null && route.alias.containsKey(param)) {
            return route.alias.get(param);
        }
        return param.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase();
    }

    static boolean hasColumn(List<Map<String, Object>> rows, String column) {
        return !rows.isEmpty() && rows.get(0).containsKey(column);
    }

    /** The rows a list shows. */
    static List<Map<String, Object>> filter(List<Map<String, Object>> rows, Route route, Request request) {
        List<Map<String, Object>> result = new ArrayList<>();
        String begin = first(request, BEGIN);
        String end = first(request, END);
        for (Map<String, Object> row : rows) {
            if (fixedMatch(row, route) && paramsMatch(rows, row, route, request, null)
                    && inDates(row, route.date, begin, end)) {
                result.add(row);
            }
        }
        return result;
    }

    /** The rows an update or delete changes: those whose key columns equal the parameters. */
    static List<Map<String, Object>> matching(List<Map<String, Object>> rows, Route route, Request request) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (fixedMatch(row, route) && paramsMatch(rows, row, route, request, route.keys)) {
                result.add(row);
            }
        }
        return result;
    }

    static void set(Map<String, Object> row, Route route, Request request) {
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            String column = column(param.getKey(), route);
            if (row.containsKey(column) && (route.keys == null || !route.keys.contains(column)) && !ignored(route, param.getKey())) {
                row.put(column, param.getValue());
            }
        }
        if (route.where != null) {
            row.putAll(route.where);
        }
    }

    static Map<String, Object> newRow(List<Map<String, Object>> rows, Route route, Request request) {
        Map<String, Object> row = new LinkedHashMap<>();
        if (!rows.isEmpty()) {
            for (String column : rows.get(0).keySet()) {
                row.put(column, "");
            }
        }
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            String column = column(param.getKey(), route);
            if ((rows.isEmpty() || row.containsKey(column)) && !ignored(route, param.getKey())) {
                row.put(column, param.getValue());
            }
        }
        if (route.where != null) {
            row.putAll(route.where);
        }
        if (route.id != null) {
            row.put(route.id, nextId(rows, route.id));
        }
        return row;
    }

    static String nextId(List<Map<String, Object>> rows, String column) {
        long max = 0;
        for (Map<String, Object> row : rows) {
            try {
                max = Math.max(max, Long.parseLong(String.valueOf(row.get(column))));
            } catch (NumberFormatException e) {
                // not a number: counts as none
            }
        }
        return String.valueOf(max + 1);
    }

    private static boolean fixedMatch(Map<String, Object> row, Route route) {
        if (route.where != null && !"insert".equals(route.op) && !"update".equals(route.op)) {
            for (Map.Entry<String, Object> fixed : route.where.entrySet()) {
                if (!String.valueOf(fixed.getValue()).equals(String.valueOf(row.get(fixed.getKey())))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean paramsMatch(List<Map<String, Object>> rows, Map<String, Object> row, Route route,
                                       Request request, List<String> onlyColumns) {
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            String column = column(param.getKey(), route);
            String value = param.getValue();
            if (value.isEmpty() || ignored(route, param.getKey()) || !hasColumn(rows, column)
                    || (onlyColumns != null && !onlyColumns.contains(column))) {
                continue;
            }
            String cell = String.valueOf(row.get(column));
            boolean match = onlyColumns == null && column.endsWith("_NAM") ? cell.contains(value) : cell.equals(value);
            if (!match) {
                return false;
            }
        }
        return true;
    }

    private static boolean ignored(Route route, String param) {
        return param.equals("searchNo") || BEGIN.contains(param) || END.contains(param)
                || (route.ignore != null && route.ignore.contains(param));
    }

    private static String first(Request request, List<String> names) {
        for (String name : names) {
            String value = request.params.get(name);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    private static boolean inDates(Map<String, Object> row, String column, String begin, String end) {
        if (column == null || (begin == null && end == null)) {
            return true;
        }
        String date = String.valueOf(row.get(column));
        if (begin == null || end == null) {
            return date.startsWith(begin == null ? end : begin);
        }
        return date.compareTo(begin) >= 0 && cut(date, end.length()).compareTo(end) <= 0;
    }

    private static String cut(String text, int length) {
        return text.length() > length ? text.substring(0, length) : text;
    }
}
