/*
 * Part of the backend stand-in (see StubServer): the weather of one day (begTim), always one row,
 * whose WEATHER_TXT is null when the day has none.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Weather {
    public static Object day(StubServer server, Route route, Request request) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("WEATHER_DTE", request.params.get("begTim"));
        row.put("WEATHER_TXT", null);
        for (Map<String, Object> weather : server.table(route.table)) {
            if (weather.get("WEATHER_DTE").equals(row.get("WEATHER_DTE"))) {
                row.put("WEATHER_TXT", weather.get("WEATHER_TXT"));
            }
        }
        return StubServer.list(List.of(row));
    }
}
