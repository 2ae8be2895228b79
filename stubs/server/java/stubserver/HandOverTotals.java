/*
 * Part of the backend stand-in (see StubServer): the handover summary, the matching handovers
 * summed per warehouse and cargo.
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Groups the handovers that Rows.filter keeps by warehouse and cargo code, in the order each pair
 * first appears, and adds up their pieces and weight.
 */
public class HandOverTotals {
    public static Object sum(StubServer server, Route route, Request request) {
        Map<String, Map<String, Object>> totals = new LinkedHashMap<>();
        for (Map<String, Object> row : Rows.filter(server.table(route.table), route, request)) {
            // The key joins the two codes with "/". The names come only from a group's first row,
            // and its totals start at "0".
            Map<String, Object> total = totals.computeIfAbsent(row.get("HOUSE_COD") + "/" + row.get("CARGO_COD"), key -> {
                Map<String, Object> first = new LinkedHashMap<>();
                for (String column : new String[] {"HOUSE_COD", "HOUSE_NAM", "CARGO_COD", "CARGO_NAM"}) {
                    first.put(column, row.get(column));
                }
                first.put("PIECES_NUM", "0");
                first.put("WEIGHT_WGT", "0");
                return first;
            });
            for (String column : new String[] {"PIECES_NUM", "WEIGHT_WGT"}) {
                // BigDecimal keeps decimals exact and toPlainString avoids exponents, so "1.5"
                // plus "2.25" gives "3.75". A missing or non-numeric value throws.
                total.put(column, new BigDecimal(total.get(column).toString()).add(new BigDecimal(row.get(column).toString())).toPlainString());
            }
        }
        return StubServer.list(new ArrayList<>(totals.values()));
    }
}
