/*
 * Part of the backend stand-in (see StubServer): the cargo handovers (货物交接单). A handover row
 * belongs to its driver (USER_ID); each warehouse confirmation is a row of house_confirms; the
 * signature pictures are in house_pics (by warehouse user), consignee_pics (by driver) and
 * send_pics (by tally).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Handovers {
    /**
     * The handovers the user sees: a driver (type 6) his own, a warehouse (5, 23) those delivered
     * to its stores, anyone else all; with the address name, HOUSE_ID 1 once a warehouse confirmed,
     * the pieces all warehouses confirmed (HOUSE_NUM) and those this user did (SELF_NUM).
     */
    public static Object list(StubServer server, Route route, Request request) {
        String userId = request.params.get("userId");
        String type = String.valueOf(request.user.get("ACCOUNT_TYPE"));
        List<Object> stores = new ArrayList<>();
        for (Map<String, Object> relation : server.table("store_relations")) {
            if (relation.get("USER_ID").equals(userId)) {
                stores.add(relation.get("SUBORDINATE_STORE_COD"));
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> handover : server.table(route.table)) {
            boolean seen = type.equals("6") ? handover.get("USER_ID").equals(userId)
                    : !(type.equals("5") || type.equals("23")) || stores.contains(handover.get("PIESONG_ADDRESS"));
            if (seen) {
                Map<String, Object> row = new LinkedHashMap<>(handover);
                for (Map<String, Object> house : server.table("houses")) {
                    if (house.get("SYS_COD").equals(handover.get("PIESONG_ADDRESS"))) {
                        row.put("PIESONG_ADDRESS_NAM", house.get("SYS_NAM"));
                    }
                }
                row.put("HOUSE_ID", confirms(server, handover.get("TALL_NO")).isEmpty() ? "0" : "1");
                row.put("HOUSE_NUM", String.valueOf(pieces(server, handover.get("TALL_NO"), null)));
                row.put("SELF_NUM", String.valueOf(pieces(server, handover.get("TALL_NO"), userId)));
                rows.add(row);
            }
        }
        return StubServer.list(rows);
    }

    /**
     * The signatures of a tally: listA the picture of each warehouse user who confirmed it (houseAll,
     * null if none), shouhuo the driver's once he confirmed, fahuo the sender's.
     */
    public static Object signatures(StubServer server, Route route, Request request) {
        Object tallNo = request.params.get("tallNo");
        Map<String, Object> handover = handover(server, route, tallNo);
        List<Object> users = new ArrayList<>();
        List<Map<String, Object>> houses = new ArrayList<>();
        for (Map<String, Object> confirm : confirms(server, tallNo)) {
            if (!users.contains(confirm.get("USER_ID"))) {
                users.add(confirm.get("USER_ID"));
                Map<String, Object> house = new LinkedHashMap<>();
                house.put("houseAll", picture(server, "house_pics", "USER_ID", confirm.get("USER_ID")));
                houses.add(house);
            }
        }
        List<Map<String, Object>> fahuo = new ArrayList<>();
        for (Map<String, Object> row : server.table("send_pics")) {
            if (row.get("TALL_NO").equals(tallNo)) {
                fahuo.add(row);
            }
        }
        boolean driverSigned = handover.get("DRIVER_ID").equals("1") || handover.get("DRIVER_ID").equals("2");
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("listA", Map.of("1", houses));
        obj.put("shouhuo", driverSigned ? picture(server, "consignee_pics", "USER_ID", handover.get("USER_ID")) : null);
        obj.put("fahuo", Map.of("1", fahuo));
        Map<String, Object> reply = StubServer.message("99", "查询成功");
        reply.put("obj", obj);
        return reply;
    }

    /** A warehouse confirms querenNum pieces with a remark; no more than the pieces left. */
    public static Object houseConfirm(StubServer server, Route route, Request request) {
        Object tallNo = request.params.get("tallNo");
        int left = Integer.parseInt(handover(server, route, tallNo).get("PIECES_NUM").toString()) - pieces(server, tallNo, null);
        if (Integer.parseInt(request.params.get("querenNum")) > left) {
            return StubServer.message("-1", "确认件数超过剩余件数" + left);
        }
        Map<String, Object> confirm = new LinkedHashMap<>();
        confirm.put("TALL_NO", tallNo);
        confirm.put("USER_ID", request.params.get("userId"));
        confirm.put("PIESONG_ADDRESS", request.params.get("piesongAddress"));
        confirm.put("QUEREN_NUM", request.params.get("querenNum"));
        confirm.put("HOUSE_REMARK_TXT", request.params.get("houseRemarkTxt"));
        server.table("house_confirms").add(confirm);
        return StubServer.message("1", "确认成功");
    }

    /** The number printed on the tally's handover sheet, as obj. */
    public static Object pdfNo(StubServer server, Route route, Request request) {
        Map<String, Object> reply = StubServer.message("99", "查询成功");
        reply.put("obj", handover(server, route, request.params.get("tallNo")).get("PDF_NO"));
        return reply;
    }

    private static Map<String, Object> handover(StubServer server, Route route, Object tallNo) {
        for (Map<String, Object> row : server.table(route.table)) {
            if (row.get("TALL_NO").equals(tallNo)) {
                return row;
            }
        }
        throw new IllegalArgumentException("no tally " + tallNo);
    }

    private static List<Map<String, Object>> confirms(StubServer server, Object tallNo) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : server.table("house_confirms")) {
            if (row.get("TALL_NO").equals(tallNo)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The pieces confirmed on a tally, by one user or (null) by all. */
    private static int pieces(StubServer server, Object tallNo, String userId) {
        int sum = 0;
        for (Map<String, Object> row : confirms(server, tallNo)) {
            if (userId == null || row.get("USER_ID").equals(userId)) {
                sum += Integer.parseInt(row.get("QUEREN_NUM").toString());
            }
        }
        return sum;
    }

    private static Object picture(StubServer server, String table, String column, Object value) {
        for (Map<String, Object> row : server.table(table)) {
            if (row.get(column).equals(value)) {
                return row.get("IMG_BLOB");
            }
        }
        return null;
    }
}
