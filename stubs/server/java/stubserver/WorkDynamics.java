/*
 * Part of the backend stand-in (see StubServer): the handling dynamics of a ship or a cargo
 * document. The records the request selects are summed per group of the route's key columns:
 * pieces and weight as "SUM(T2.PIECES_NUM)" and "SUM(T2.WEIGHT_WGT)", and the unhandled
 * PIECES_NUM_WCL and WEIGHT_WGT_WCL.
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class WorkDynamics {
    private static final String[][] SUMS = {{"PIECES_NUM", "SUM(T2.PIECES_NUM)"}, {"WEIGHT_WGT", "SUM(T2.WEIGHT_WGT)"},
            {"PIECES_NUM_WCL", "PIECES_NUM_WCL"}, {"WEIGHT_WGT_WCL", "WEIGHT_WGT_WCL"}};

    public static Object sum(StubServer server, Route route, Request request) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> row : Rows.filter(server.table(route.table), route, request)) {
            StringBuilder key = new StringBuilder();
            for (String column : route.keys) {
                key.append(row.get(column)).append('|');
            }
            Map<String, Object> group = groups.get(key.toString());
            if (group == null) {
                group = new LinkedHashMap<>();
                for (String column : route.keys) {
                    group.put(column, row.get(column));
                }
                for (String[] sum : SUMS) {
                    group.put(sum[1], "0");
                }
                groups.put(key.toString(), group);
            }
            for (String[] sum : SUMS) {
                group.put(sum[1], new BigDecimal(group.get(sum[1]).toString())
                        .add(new BigDecimal(row.get(sum[0]).toString())).toPlainString());
            }
        }
        return StubServer.list(new ArrayList<>(groups.values()));
    }
}
