/*
 * Part of the backend stand-in (see StubServer): the export-document (ExportDocuments) writes that
 * no table rule gives: publishing a work plan and taking it back, and saving its control values
 * and the document's flags while the old values sent still are the stored ones.
 */
package stubserver;

import java.util.Map;

/**
 * Changes rows of the server's tables in place. release and cancelRelease both go through publish,
 * which finds the plan by class number and sequence number and moves its status code from one
 * value to the other only when it holds the expected one; otherwise it replies "-1". updateField
 * finds the plan and the export document, checks both against the old values sent, and only then
 * writes the new ones into both rows.
 */
public class ExportDocuments {
    /**
     * Each entry holds a stored column followed by two request parameter names, and is passed to
     * ShiftPlans.unchanged and apply.
     */
    private static final String[][] PLAN_FIELDS = {{"CONTROL_VOL", "controlVol", "oldControlVol"},
            {"CTRL_WGT", "ctrlWgt", "oldCtrlWgt"}};
    private static final String[][] DOCUMENT_FIELDS = {{"THROUGHPUT_ID", "throughputId", "oldThroughputId"},
            {"NEIHE_ID", "neiheId", "oldNeiheId"}};

    public static Object release(StubServer server, Route route, Request request) {
        return publish(server, route, request, "1", "2", "已发布", YardPlans.now(), "发布成功", "该计划已发布");
    }

    public static Object cancelRelease(StubServer server, Route route, Request request) {
        return publish(server, route, request, "2", "1", "已录入", "", "取消发布成功", "该计划未发布");
    }

    private static Object publish(StubServer server, Route route, Request request, String from, String to,
                                  String name, String date, String done, String refused) {
        Map<String, Object> plan = find(server, route.table, "WORK_INFORM_CLASS_NO", request.params.get("workInformClassNo"),
                "WORK_INFORM_CLASS_SEQ_NO", request.params.get("workInformClassSeqNo"));
        // A plan whose status is not from gets the refusal text: releasing a plan already at "2"
        // replies "-1" with "该计划已发布".
        if (plan == null || !plan.get("WORK_INFORM_CLASS_STATUS_COD").equals(from)) {
            return StubServer.message("-1", plan == null ? "计划不存在" : refused);
        }
        plan.put("WORK_INFORM_CLASS_STATUS_COD", to);
        plan.put("PLAN_STAT_NAM", name);
        // Releasing stamps the current time, and cancelling clears it to an empty string.
        plan.put("PUBLISH_DTE", date);
        return StubServer.message(route.code, done);
    }

    public static Object updateField(StubServer server, Route route, Request request) {
        Map<String, String> params = request.params;
        Map<String, Object> plan = find(server, route.table, "WORK_INFORM_CLASS_NO", params.get("workInformClassNo"),
                "WORK_INFORM_CLASS_SEQ_NO", params.get("workInformClassSeqNo"));
        // Both column pairs name SHIP_CARGO_NO with the same value, so this is in effect a
        // one-column lookup.
        Map<String, Object> document = find(server, "export_documents", "SHIP_CARGO_NO", params.get("outShipCargoNo"),
                "SHIP_CARGO_NO", params.get("outShipCargoNo"));
        if (plan == null || document == null) {
            return StubServer.message("-1", "单证不存在");
        }
        // Both rows are checked before either is written, so a stale value in one row leaves both
        // rows unchanged.
        if (!ShiftPlans.unchanged(plan, PLAN_FIELDS, params) || !ShiftPlans.unchanged(document, DOCUMENT_FIELDS, params)) {
            return StubServer.message("-1", "单证已被修改，请重新查询");
        }
        ShiftPlans.apply(plan, PLAN_FIELDS, params);
        ShiftPlans.apply(document, DOCUMENT_FIELDS, params);
        return StubServer.message(route.code, "保存成功");
    }

    private static Map<String, Object> find(StubServer server, String table, String column1, String value1,
                                            String column2, String value2) {
        for (Map<String, Object> row : server.table(table)) {
            // String.valueOf turns a missing column into "null" and a stored number into its text,
            // so only text equal to the parameter matches, and the first such row wins.
            if (String.valueOf(row.get(column1)).equals(value1) && String.valueOf(row.get(column2)).equals(value2)) {
                return row;
            }
        }
        return null;
    }
}
