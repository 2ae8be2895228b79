/*
 * Part of the backend stand-in (see StubServer): the weather of one day (begTim), the day's row if
 * there is one; a day recorded without text has WEATHER_TXT null.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Weather {
    public static Object day(StubServer server, Route route, Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> weather : server.table(route.table)) {
            if (weather.get("WEATHER_DTE").equals(request.params.get("begTim"))) {
                rows.add(weather);
            }
        }
        return StubServer.list(rows);
    }
}
