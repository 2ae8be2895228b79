/*
 * Part of the backend stand-in (see StubServer): the transport plans' publishing and the
 * transfer of their cargo right, whose replies no table rule gives.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WorkInforms {
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Publishes the plan the keys pick: status 已发布, published now. */
    public static Object release(StubServer server, Route route, Request request) {
        List<Map<String, Object>> plans = Rows.matching(server.table(route.table), route, request);
        for (Map<String, Object> plan : plans) {
            plan.put("WORK_INFORM_STATUS_NAM", "已发布");
            plan.put("WORK_INFORM_PUBLISH_DTE", now());
        }
        return StubServer.message(plans.isEmpty() ? "-1" : "99", plans.isEmpty() ? "计划不存在" : "发布成功");
    }

    /** The next transfer number (one past the transfers made) and the time now, at the top level. */
    public static Object transferNo(StubServer server, Route route, Request request) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("TransferNO", String.format("ZQ%06d", server.table(route.table).size() + 1));
        reply.put("TransferDate", now());
        return reply;
    }

    /**
     * Records a transfer and gives the plans of the cargo (the keys) to the new client: the old
     * one becomes the last holder and the cargo moves to the new yard.
     */
    public static Object transfer(StubServer server, Route route, Request request) {
        Map<String, Object> client = null;
        for (Map<String, Object> row : server.table("clients")) {
            if (row.get("CLIENT_COD").equals(request.params.get("clientCod"))) {
                client = row;
            }
        }
        List<Map<String, Object>> plans = Rows.matching(server.table(route.table), route, request);
        if (client == null || plans.isEmpty() || request.params.getOrDefault("TransferNO", "").isEmpty()) {
            return StubServer.message("-1", "转货权失败");
        }
        List<Map<String, Object>> transfers = server.table("cargo_transfers");
        transfers.add(Rows.newRow(transfers, route, request));
        for (Map<String, Object> plan : plans) {
            plan.put("LAST_CLIENT_NAM", plan.get("CLIENT_NAM"));
            plan.put("CLIENT_COD", client.get("CLIENT_COD"));
            plan.put("CLIENT_NAM", client.get("CLIENT_NAM"));
            plan.put("YARD_COD", request.params.get("yardCod"));
        }
        return StubServer.message("99", "转货权成功");
    }
}
