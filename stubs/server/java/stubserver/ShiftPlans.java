/*
 * Part of the backend stand-in (see StubServer): the shift-plan (WInformClass) writes that no table
 * rule gives. confirm changes a plan only while the old values sent still are the stored ones;
 * saveDept attaches a receiving department once.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShiftPlans {
    /** Column, new-value parameter, old-value parameter. */
    private static final String[][] FIELDS = {{"OVER_WEIGHT_RAT", "overWeightRat", "oldOverWeightRat"},
            {"PASS_NUM", "passNew", "oldPassNew"}, {"PASS_WGT", "passNewII", "oldPassNewII"},
            {"AUTO_LOAD_ID", "autoLoadId", "oldAutoLoadId"}, {"AUTO_UNLOAD_ID", "autoUnloadId", "oldAutoUnloadId"},
            {"IF_QZ", "ifQz", "oldIfQz"}, {"BANG_ID", "bangId", "oldBangId"}, {"POUND_TYP", "poundTyp", "oldPoundTyp"}};

    public static Object confirm(StubServer server, Route route, Request request) {
        Map<String, String> params = request.params;
        for (Map<String, Object> row : server.table(route.table)) {
            if (row.get("WORK_INFORM_CLASS_NO").equals(params.get("workInformClassNo"))
                    && row.get("WORK_INFORM_CLASS_SEQ_NO").equals(params.get("workInformClassSeqNo"))) {
                if (!unchanged(row, FIELDS, params)) {
                    return StubServer.message(-1, "计划已被修改，请重新查询");
                }
                apply(row, FIELDS, params);
                row.put("BANG_ID", "1".equals(params.get("bangId")) ? "过磅" : "不过磅");
                row.put("POUND_NAM", YardPlans.lookup(server, "pound_types", "POUND_TYP", params.get("poundTyp"), "POUND_NAM"));
                return StubServer.message(route.code, "提交成功");
            }
        }
        return StubServer.message(-1, "计划不存在");
    }

    /** Whether every column still holds the old value sent for it. */
    static boolean unchanged(Map<String, Object> row, String[][] fields, Map<String, String> params) {
        for (String[] field : fields) {
            if (!String.valueOf(row.get(field[0])).equals(params.get(field[2]))) {
                return false;
            }
        }
        return true;
    }

    static void apply(Map<String, Object> row, String[][] fields, Map<String, String> params) {
        for (String[] field : fields) {
            row.put(field[0], params.get(field[1]));
        }
    }

    public static Object saveDept(StubServer server, Route route, Request request) {
        Map<String, String> params = request.params;
        List<Map<String, Object>> rows = server.table(route.table);
        for (Map<String, Object> row : rows) {
            if (row.get("workInformClassNo").equals(params.get("workInformClassNo"))
                    && row.get("workInformClassSeqNo").equals(params.get("workInformClassSeqNo"))
                    && row.get("deptCod").equals(params.get("deptCod"))) {
                return StubServer.message(-1, "该部门已添加");
            }
        }
        String now = YardPlans.now();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("workInformClassNo", params.get("workInformClassNo"));
        row.put("workInformClassSeqNo", params.get("workInformClassSeqNo"));
        row.put("deptCod", params.get("deptCod"));
        row.put("deptNam", YardPlans.lookup(server, "depts", "DEPT_COD", params.get("deptCod"), "DEPT_NAM"));
        row.put("okId", "0");
        row.put("addOperNam", String.valueOf(request.user.get("NAME")));
        row.put("addOperDte", now.substring(0, 10));
        row.put("addOperTim", now);
        row.put("operNam", "");
        row.put("recordDte", "");
        row.put("recordTim", "");
        rows.add(row);
        return StubServer.message(route.code, "保存成功");
    }
}
