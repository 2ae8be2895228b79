/*
 * Downloads a ledger attachment over HTTP with one shared OkHttp client and streams the response
 * body into a file while reporting progress. get() lazily creates the single instance. download()
 * builds a POST carrying the token header and a query taken from the ViewLedgerItem, then queues
 * it. On a successful response it copies the body in 1024-byte chunks to saveDir/saveFileName and
 * calls the listener for progress, for the final result, or for failure.
 */
package com.TorleVo.nbgApp.utils;

import com.TorleVo.nbgApp.bean.manage.ViewLedgerItem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 描述：下载文件工具类
 */
public class DownloadUtil {

    /**
     * Shared by every download; built once in the constructor with 120-second connect and read
     * timeouts.
     */
    private final OkHttpClient okHttpClient;
    private static DownloadUtil downloadUtil;
    private HashMap<String, Call> downCalls;//用来存放各个下载的请求
    //请求体的格式
    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

    private File file;


    /**
     * Creates the instance on the first call; later calls return the same object and therefore the
     * same client.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(120 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(120 * 1000, TimeUnit.MILLISECONDS)
                .build();
        downCalls = new HashMap<>();
    }

    /**
     * @param token                    请求头中的令牌
     * @param url                      下载连接
     * @param saveDir                  储存下载文件的目录
     * @param saveFileName             储存下载文件的文件名
     * @param downloadProgressListener 下载过程的监听
     */
    public void download(final String token, final ViewLedgerItem viewLedgerItem, String url, final String saveDir, final String saveFileName, final DownloadProgressListener downloadProgressListener) {
        // url is appended to directly, so it must already end with its query separator. pactId
        // must be at least 19 characters long: characters 0-14 and 16-18 are kept, the one at
        // index 15 is replaced by %7C (an encoded '|'), and anything past index 18 is dropped. The
        // request is a POST with an empty body.
        Request request = new Request.Builder()
                .url(url + "pactId=" + viewLedgerItem.getPactId().substring(0, 15) + "%7C" + viewLedgerItem.getPactId().substring(16, 19) + "&fileNo=" + viewLedgerItem.getFileNo())
                .addHeader("Content-Type", "application/json")
                .addHeader("hdTokenId", token)
                .post(RequestBody.create(MEDIA_TYPE_MARKDOWN, ""))
                .build();
        Call call = okHttpClient.newCall(request);

        // enqueue returns at once, and the callbacks run later on an OkHttp worker thread rather
        // than the caller's thread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                downloadProgressListener.onFailResponse();
            }

            // An HTTP error status is a failure too: its body is not written to the file.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    downloadProgressListener.onFailResponse();
                    return;
                }
                int len;
                File fileDir = new File(saveDir);
                // Missing folders are created, and an existing file with the same name is
                // overwritten by the FileOutputStream below.
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                File file = new File(fileDir, saveFileName);
                InputStream is = response.body().byteStream();
                BufferedInputStream input = new BufferedInputStream(is);
                byte data[] = new byte[1024];
                // contentLength is -1 when the server sends no length, so listeners cannot assume
                // fileSize is positive.
                long fileSize = response.body().contentLength();
                FileOutputStream output = new FileOutputStream(file);
                long total = 0;
                try {
                    while ((len = input.read(data)) != -1) {
                        output.write(data, 0, len);
                        total += len;
                        // Inside the loop len is never -1, so isDone is false on each progress
                        // call; after the loop len is -1, so onDownloadResult receives true.
                        downloadProgressListener.onDownloadProgress(total, fileSize, len == -1);
                    }
                    downloadProgressListener.onDownloadResult(total, fileSize, len == -1);
                    output.flush();
                } catch (IOException e) {
                    // A dropped connection or a failed write ends the download as a failure.
                    downloadProgressListener.onFailResponse();
                } finally {
                    // Streams are closed whether the copy finished or failed.
                    output.close();
                    input.close();
                    is.close();
                }
            }
        });

    }


    /**
     * onDownloadProgress fires once per chunk of up to 1024 bytes. onFailResponse fires for
     * network failures, an HTTP error status, and a read or write that fails partway.
     */
    public interface DownloadProgressListener {
        void onDownloadProgress(long total, long fileSize, boolean isDone);

        void onDownloadResult(long total, long fileSize, boolean isDone);

        void onFailResponse();
    }

}
