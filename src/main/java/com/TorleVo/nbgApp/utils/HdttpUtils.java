package com.TorleVo.nbgApp.utils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POSTs with the hdTokenId header. Each call runs on a thread of its own and calls back on
 * it; callers hand what touches a view to the UI thread. A null value is sent as "".
 */
public class HdttpUtils {
    private static final HdttpUtils instance = new HdttpUtils();
    private final OkHttpClient client = new OkHttpClient();

    public interface NetCall {
        void success(Call call, Response response) throws IOException;

        void failed(Call call, IOException e);
    }

    public static HdttpUtils getInstance() {
        return instance;
    }

    public void postData(String url, Map<String, String> params, String token, NetCall netCall) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request request = new Request.Builder().url(url).addHeader("hdTokenId", token).post(form.build()).build();
        Call call = client.newCall(request);
        Thread thread = new Thread(() -> {
            Response response;
            try {
                response = call.execute();
            } catch (IOException e) {
                netCall.failed(call, e);
                return;
            }
            try {
                netCall.success(call, response);
            } catch (IOException e) {
                netCall.failed(call, e);
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
