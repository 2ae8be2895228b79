/*
 * Part of the backend stand-in (see StubServer): the KPI figures, summed, averaged and counted
 * from the rows of the route's table. Dates are "yyyy-MM-dd" texts, months "yyyy-MM".
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Kpi {
    /** The day bands of the month bar chart: a day's tonnage below 17000, up to 20000, and above. */
    private static final String[] BANDS = {"17000", "17000-18000", "18000-19000", "19000-20000", "20000"};

    /** The shifts of startTime..endTime, then a row of their total and daily average; listZhe holds each day's total. */
    public static Object shipWorkDay(StubServer server, Route route, Request request) {
        String begin = request.params.get("startTime");
        String end = request.params.get("endTime");
        List<Object> shifts = new ArrayList<>();
        Map<String, Double> days = new TreeMap<>();
        for (Map<String, Object> row : server.table(route.table)) {
            String date = row.get("WORK_DTE").toString();
            if (date.compareTo(begin) >= 0 && date.compareTo(end) <= 0) {
                shifts.add(map("DATE", date, "CLASSES", row.get("CLASSES"), "SHIP_NUM", row.get("SHIP_NUM"),
                        "WEIGHT_WGT", row.get("WEIGHT_WGT"), "EFFICIENCY", row.get("EFFICIENCY")));
                days.merge(date, number(row, "WEIGHT_WGT"), Double::sum);
            }
        }
        double sum = days.values().stream().mapToDouble(Double::doubleValue).sum();
        shifts.add(map("SumW", num(sum), "AvgW", num(days.isEmpty() ? 0 : sum / days.size())));
        List<Object> totals = new ArrayList<>();
        days.forEach((date, total) -> totals.add(map("WORK_DTE", date, "TOTAL_WGT", num(total))));
        return reply("listDay", shifts, "listZhe", totals);
    }

    /** Each month's ships, tonnage, tonnage per ship and mean shift efficiency. */
    public static Object shipWorkMonth(StubServer server, Route route, Request request) {
        List<Object> rows = new ArrayList<>();
        for (String month : months(request)) {
            List<Map<String, Object>> shifts = in(server.table(route.table), "WORK_DTE", month);
            double ships = sum(shifts, "SHIP_NUM");
            double weight = sum(shifts, "WEIGHT_WGT");
            rows.add(map("DATE", month, "WCOUNT", num(ships), "AVG", num(ships == 0 ? 0 : weight / ships), "WGT", num(weight),
                    "EFFICIENCY", num(shifts.isEmpty() ? 0 : sum(shifts, "EFFICIENCY") / shifts.size())));
        }
        return reply("objSum", rows);
    }

    /** Each month's tonnage, the same month's a year before, and the difference. */
    public static Object shipWorkMonthS(StubServer server, Route route, Request request) {
        List<Object> thisYear = new ArrayList<>();
        List<Object> lastYear = new ArrayList<>();
        List<Object> change = new ArrayList<>();
        for (String month : months(request)) {
            String before = YearMonth.parse(month).minusYears(1).toString();
            double now = sum(in(server.table(route.table), "WORK_DTE", month), "WEIGHT_WGT");
            double then = sum(in(server.table(route.table), "WORK_DTE", before), "WEIGHT_WGT");
            thisYear.add(map("MONTH", month, "WGT", num(now)));
            lastYear.add(map("MONTH", before, "WGT", num(then)));
            change.add(map("ChaW", num(now - then)));
        }
        return reply("objThisYear", thisYear, "objLastYear", lastYear, "objC", change);
    }

    /** For each month, how many of its working days fell in each tonnage band. */
    public static Object shipWorkMonthT(StubServer server, Route route, Request request) {
        List<Object> rows = new ArrayList<>();
        for (String month : months(request)) {
            Map<String, Double> days = new TreeMap<>();
            for (Map<String, Object> shift : in(server.table(route.table), "WORK_DTE", month)) {
                days.merge(shift.get("WORK_DTE").toString(), number(shift, "WEIGHT_WGT"), Double::sum);
            }
            int[] counts = new int[BANDS.length];
            for (double total : days.values()) {
                counts[total < 17000 ? 0 : (int) Math.min(4, (total - 16000) / 1000)]++;
            }
            Map<String, Object> row = map("MONTH", String.valueOf(YearMonth.parse(month).getMonthValue()));
            for (int i = 0; i < BANDS.length; i++) {
                row.put(BANDS[i], String.valueOf(counts[i]));
            }
            rows.add(row);
        }
        return reply("objWork", rows);
    }

    /** The containers of the date's month and year so far against their plans (box_plans), and the time passed. */
    public static Object boxNumPlan(StubServer server, Route route, Request request) {
        LocalDate date = LocalDate.parse(request.params.get("date"));
        String month = YearMonth.from(date).toString();
        String year = String.valueOf(date.getYear());
        double monthOver = sum(until(in(server.table(route.table), "WORK_DTE", month), date), "CTN_NUM");
        double yearOver = sum(until(in(server.table(route.table), "WORK_DTE", year), date), "CTN_NUM");
        double monthPlan = 0;
        double yearPlan = 0;
        Map<String, Object> reply = StubServer.message("99", "查询成功");
        for (Map<String, Object> plan : server.table("box_plans")) {
            if (plan.get("PERIOD").equals(month)) {
                monthPlan = number(plan, "PLAN");
                reply.put("MONTH_PLAN", num(monthPlan));
            } else if (plan.get("PERIOD").equals(year)) {
                yearPlan = number(plan, "PLAN");
            }
        }
        reply.putAll(map("YEAR_PLAN", num(yearPlan), "MONTH_OVER", num(monthOver), "YEAR_OVER", num(yearOver),
                "MONTH_JD", num(monthPlan == 0 ? 0 : monthOver * 100 / monthPlan), "YEAR_JD", num(yearPlan == 0 ? 0 : yearOver * 100 / yearPlan),
                "DAY_OF_MONTH", String.valueOf(date.getDayOfMonth()), "DAY_OF_MONTH_MAX", String.valueOf(date.lengthOfMonth()),
                "MONTH_TIME_JD", num(date.getDayOfMonth() * 100.0 / date.lengthOfMonth()),
                "DAY_OF_YEAR", String.valueOf(date.getDayOfYear()), "DAY_OF_YEAR_MAX", String.valueOf(date.lengthOfYear()),
                "YEAR_TIME_JD", num(date.getDayOfYear() * 100.0 / date.lengthOfYear())));
        return reply;
    }

    /**
     * Each operator's containers: the date's month and year so far, and the months before the
     * date's month this year and last year, with their change in percent ("-" without last year's).
     */
    public static Object operatorCtn(StubServer server, Route route, Request request) {
        LocalDate date = LocalDate.parse(request.params.get("date"));
        String month = YearMonth.from(date).toString();
        String monthLastYear = YearMonth.from(date).minusYears(1).toString();
        Map<String, Object> names = new LinkedHashMap<>();
        for (Map<String, Object> row : server.table(route.table)) {
            names.put(row.get("CTN_OPERATOR_CODE").toString(), row.get("CTN_OPERATOR_NAME"));
        }
        List<Object> rows = new ArrayList<>();
        names.forEach((code, name) -> {
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> row : server.table(route.table)) {
                if (row.get("CTN_OPERATOR_CODE").equals(code)) {
                    own.add(row);
                }
            }
            double thisYear = sum(before(in(own, "WORK_DTE", month.substring(0, 4)), month), "CTN_NUM");
            double lastYear = sum(before(in(own, "WORK_DTE", monthLastYear.substring(0, 4)), monthLastYear), "CTN_NUM");
            rows.add(map("MONTH_NUM", num(sum(until(in(own, "WORK_DTE", month), date), "CTN_NUM")),
                    "YEAR_NUM", num(sum(until(in(own, "WORK_DTE", month.substring(0, 4)), date), "CTN_NUM")),
                    "LAST_YEAR", num(lastYear), "THIS_YEAR", num(thisYear),
                    "TONGBI", lastYear == 0 ? "-" : num((thisYear - lastYear) * 100 / lastYear) + "%",
                    "CTN_OPERATOR_CODE", code, "CTN_OPERATOR_NAME", name));
        });
        return reply("list", rows);
    }

    /** 泊位占用率: the hours a berth was occupied in a month, in percent of the month's hours. */
    public static Object berthOccupy(StubServer server, Route route, Request request) {
        return berthRate(server, route, request, "OCCUPY_HOURS");
    }

    /** 泊位利用率: the hours a berth was worked in a month, in percent of the month's hours. */
    public static Object berthUse(StubServer server, Route route, Request request) {
        return berthRate(server, route, request, "WORK_HOURS");
    }

    /**
     * One row per month of the date's year; its LIST is a JSON text with an item per berth of
     * berthCod (in that order): the rate this year and last year and their change.
     */
    private static Object berthRate(StubServer server, Route route, Request request, String column) {
        int year = LocalDate.parse(request.params.get("date")).getYear();
        List<Object> rows = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            List<Object> items = new ArrayList<>();
            for (String berth : request.params.getOrDefault("berthCod", "").split(",")) {
                double now = rate(server.table(route.table), berth, YearMonth.of(year, m), column);
                double then = rate(server.table(route.table), berth, YearMonth.of(year - 1, m), column);
                items.add(map("BERTH_COD", berth, "THISYEARCURRENTMONTH", num(now), "LASTYEARCURRENTMONTH", num(then),
                        "TONGBIMONTH", then == 0 ? "-" : num((now - then) * 100 / then) + "%"));
            }
            rows.add(map("MONTH", String.valueOf(m), "LIST", StubServer.gson.toJson(items)));
        }
        return StubServer.list(rows);
    }

    private static double rate(List<Map<String, Object>> rows, String berth, YearMonth month, String column) {
        double hours = 0;
        for (Map<String, Object> row : rows) {
            if (row.get("BERTH_COD").equals(berth) && row.get("MONTH").equals(month.toString())) {
                hours += number(row, column);
            }
        }
        return hours * 100 / (month.lengthOfMonth() * 24);
    }

    /** The months from startTime's to the one before endTime's. */
    private static List<String> months(Request request) {
        List<String> months = new ArrayList<>();
        YearMonth end = YearMonth.parse(request.params.get("endTime").substring(0, 7));
        for (YearMonth m = YearMonth.parse(request.params.get("startTime").substring(0, 7)); m.isBefore(end); m = m.plusMonths(1)) {
            months.add(m.toString());
        }
        return months;
    }

    /** The rows whose column starts with a prefix: a year, a month or a day. */
    private static List<Map<String, Object>> in(List<Map<String, Object>> rows, String column, String prefix) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (row.get(column).toString().startsWith(prefix)) {
                result.add(row);
            }
        }
        return result;
    }

    private static List<Map<String, Object>> until(List<Map<String, Object>> rows, LocalDate date) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (row.get("WORK_DTE").toString().compareTo(date.toString()) <= 0) {
                result.add(row);
            }
        }
        return result;
    }

    private static List<Map<String, Object>> before(List<Map<String, Object>> rows, String month) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (row.get("WORK_DTE").toString().compareTo(month) < 0) {
                result.add(row);
            }
        }
        return result;
    }

    private static double sum(List<Map<String, Object>> rows, String column) {
        double sum = 0;
        for (Map<String, Object> row : rows) {
            sum += number(row, column);
        }
        return sum;
    }

    private static double number(Map<String, Object> row, String column) {
        return Double.parseDouble(row.get(column).toString());
    }

    /** A figure as the app shows it: at most two decimals, none when whole. */
    private static String num(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** {"code":"99", key: {"1": rows}, ...}. */
    private static Object reply(Object... pairs) {
        Map<String, Object> reply = StubServer.message("99", "查询成功");
        for (int i = 0; i < pairs.length; i += 2) {
            reply.put((String) pairs[i], map("1", pairs[i + 1]));
        }
        return reply;
    }
}
