/*
 * Part of the backend stand-in (see StubServer): one entry of the route table.
 */
package stubserver;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

public class Route {
    /** The request path, and for the shared find paths the searchNo it answers. */
    String path;
    String searchNo;
    /** list, insert, update, delete, login, menu, smsToken, smsSend, register or custom. */
    String op;
    String table;
    /** The column a pair of date parameters (begTim/endTim, startTime/endTime, ...) bounds. */
    String date;
    /** The columns that pick the rows an update or delete changes. */
    List<String> keys;
    /** Parameter names that are not the column name in camel case. */
    Map<String, String> alias;
    /** Parameters that select nothing. */
    List<String> ignore;
    /** Fixed column values: rows a list shows, or values an insert or update sets. */
    Map<String, Object> where;
    /** A column an insert numbers. */
    String id;
    /** The success code a write answers, as the app checks it (a number or a string). */
    Object code;
    /** The reply of a list; "$rows" is the matching rows, "$rows:TABLE" those of another table, "$first" the first. */
    JsonElement reply;
    /** The menu tab (menu), the handler Class#method (custom). */
    String tab;
    String handler;
}
