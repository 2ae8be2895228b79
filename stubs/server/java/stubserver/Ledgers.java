/*
 * Part of the backend stand-in (see StubServer): the ledger uploads (ZsGxtzUpload, table
 * ledger_uploads) and their files (LedgerManagement, table ledger_files). A ledger is numbered
 * GXTZ, its date and a 3-digit sequence (15 characters); its files belong to its pactId, the
 * number, "|" and its ledger code. An upload (a multipart body: "idNo" with "files" parts, or one
 * "file" part named <idNo>-...) stores the files in target/stub-files (property nbg.stubFiles) and
 * locks the ledger; a locked ledger is not deleted until it is unlocked. The stored files are
 * served at /files?name=..., the address retrieveGXTZFile hands out.
 */
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Ledgers {
    static File dir() {
        return new File(System.getProperty("nbg.stubFiles", "target/stub-files"));
    }

    /** A new ledger of a class and a ledger of that class (ledger_codes). */
    public static Object save(StubServer server, Route route, Request request) {
        Map<String, Object> type = code(server, "0", request.params.get("unitDef"));
        Map<String, Object> ledger = code(server, "1", request.params.get("outputDef"));
        if (type == null || ledger == null || !ledger.get("PARENT_COD").equals(type.get("SYS_COD"))) {
            return StubServer.message("0", "请选择台账分类和台账");
        }
        List<Map<String, Object>> rows = server.table(route.table);
        String prefix = "GXTZ" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        int sequence = 0;
        for (Map<String, Object> row : rows) {
            if (row.get("ID_NO").toString().startsWith(prefix)) {
                sequence = Math.max(sequence, Integer.parseInt(row.get("ID_NO").toString().substring(prefix.length())));
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ID_NO", String.format("%s%03d", prefix, sequence + 1));
        row.put("DATE_SEL", request.params.getOrDefault("dateSel", ""));
        row.put("UNIT_DEF", type.get("SYS_COD"));
        row.put("OUTPUT_DEF", ledger.get("SYS_COD"));
        row.put("UPLOAD_NAME", request.params.getOrDefault("uploadName", ""));
        row.put("UPLOAD_DATE", request.params.getOrDefault("uploadDate", ""));
        row.put("GROUP_KIND", request.params.getOrDefault("groupKind", ""));
        row.put("FLAG", request.params.getOrDefault("flag", ""));
        row.put("LEDGER_CLASSIFICATION", type.get("SYS_NAM"));
        row.put("LEDGER_NAME", ledger.get("SYS_NAM"));
        row.put("LOCK_ID", "0");
        rows.add(row);
        return StubServer.message(route.code, "保存成功");
    }

    /** Deletes an unlocked ledger and its files. */
    public static Object delete(StubServer server, Route route, Request request) {
        Map<String, Object> ledger = ledger(server, request.params.get("idNo"));
        if (ledger == null) {
            return StubServer.message("0", "台账不存在");
        }
        if (ledger.get("LOCK_ID").equals("1")) {
            return StubServer.message("0", "台账已锁定，请先解锁");
        }
        server.table("ledger_uploads").remove(ledger);
        server.table("ledger_files").removeIf(file -> file.get("pactId").equals(pactId(ledger)));
        return StubServer.message(route.code, "删除成功");
    }

    public static Object upload(StubServer server, Route route, Request request) {
        String idNo = null;
        List<Part> files = new ArrayList<>();
        for (Part part : parts(request)) {
            if (part.filename != null) {
                files.add(part);
            } else if ("idNo".equals(part.name)) {
                idNo = new String(part.data, StandardCharsets.UTF_8);
            }
        }
        if (idNo == null && !files.isEmpty()) {
            idNo = files.get(0).filename.split("-")[0];
        }
        Map<String, Object> ledger = ledger(server, idNo);
        if (ledger == null) {
            return StubServer.message("1", "台账不存在");
        }
        if (files.isEmpty()) {
            return StubServer.message("1", "没有文件");
        }
        List<Map<String, Object>> rows = server.table(route.table);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (Part file : files) {
            String fileNo = Rows.nextId(rows, "fileNo");
            String extension = file.filename.contains(".") ? file.filename.substring(file.filename.lastIndexOf('.')) : "";
            String stored = pactId(ledger).replace("|", "") + fileNo + extension;
            try {
                dir().mkdirs();
                Files.write(new File(dir(), stored).toPath(), file.data);
            } catch (IOException e) {
                return StubServer.message("1", "保存文件失败");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fileNo", fileNo);
            row.put("fileTyp", extension.isEmpty() ? "" : extension.substring(1));
            row.put("fileNam", file.filename);
            row.put("ftpfileNam", stored);
            row.put("ftpfilePath", dir().getPath());
            row.put("operNam", request.user.get("NAME"));
            row.put("remarkTxt", "");
            row.put("recordTim", now);
            row.put("updateTim", now);
            row.put("updateNam", request.user.get("NAME"));
            row.put("pactId", pactId(ledger));
            rows.add(row);
        }
        ledger.put("LOCK_ID", "1");
        return StubServer.message(route.code, "上传成功");
    }

    /** The address of a stored file, in "data". */
    public static Object retrieve(StubServer server, Route route, Request request) {
        Map<String, Object> file = file(server, request);
        if (file == null) {
            return StubServer.message("0", "文件不存在");
        }
        Map<String, Object> reply = StubServer.message(route.code, "查询成功");
        reply.put("data", server.baseUrl() + "/files?name=" + file.get("ftpfileNam"));
        return reply;
    }

    /** A stored file's bytes. */
    public static Object download(StubServer server, Route route, Request request) {
        Map<String, Object> file = file(server, request);
        return file == null ? null : read(file.get("ftpfileNam").toString());
    }

    public static Object serve(StubServer server, Route route, Request request) {
        return read(request.params.getOrDefault("name", ""));
    }

    private static Object read(String name) {
        File file = new File(dir(), new File(name).getName());
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return StubServer.message("0", "文件不存在");
        }
    }

    private static Map<String, Object> code(StubServer server, String fileType, String code) {
        for (Map<String, Object> row : server.table("ledger_codes")) {
            if (row.get("FILE_TYPE").equals(fileType) && row.get("SYS_COD").equals(code)) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, Object> ledger(StubServer server, String idNo) {
        for (Map<String, Object> row : server.table("ledger_uploads")) {
            if (row.get("ID_NO").equals(idNo)) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, Object> file(StubServer server, Request request) {
        for (Map<String, Object> row : server.table("ledger_files")) {
            if (row.get("pactId").equals(request.params.get("pactId")) && row.get("fileNo").equals(request.params.get("fileNo"))) {
                return row;
            }
        }
        return null;
    }

    private static String pactId(Map<String, Object> ledger) {
        return ledger.get("ID_NO") + "|" + ledger.get("OUTPUT_DEF");
    }

    /** One part of a multipart body: a field (no file name) or a file. */
    static class Part {
        String name;
        String filename;
        byte[] data;
    }

    static List<Part> parts(Request request) {
        List<Part> parts = new ArrayList<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(request.contentType);
        if (!boundary.find()) {
            return parts;
        }
        String delimiter = "\r\n--" + boundary.group(1);
        byte[] body = request.body;
        String text = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(delimiter);
        while (start >= 0 && !text.startsWith("--", start + delimiter.length())) {
            int headers = start + delimiter.length();
            int data = text.indexOf("\r\n\r\n", headers) + 4;
            int end = text.indexOf(delimiter, data);
            if (data < 4 || end < 0) {
                break;
            }
            String header = new String(body, headers - 2, data - headers, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = attribute(header, "name");
            part.filename = attribute(header, "filename");
            part.data = Arrays.copyOfRange(body, data - 2, end - 2);
            parts.add(part);
            start = end;
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        Matcher matcher = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(header);
        return matcher.find() ? matcher.group(1) : null;
    }
}
