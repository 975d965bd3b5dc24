// Stand-in for xUtils3's HttpManager: sends a RequestParams over HttpURLConnection on a background
// thread and calls the callback back on the main looper (onSuccess for a 2xx reply, else onError,
// then onFinished).
package org.xutils.http;

import org.xutils.common.Callback;
import org.xutils.common.task.TaskRunner;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * In this stub, get and post return nothing, so a request cannot be cancelled and onCancelled is
 * never called. In xUtils3, both methods return a Callback.Cancelable.
 */
public class HttpManager {

    private static final int TIMEOUT_MS = 15000;
    private static final String CRLF = "\r\n";

    /** The body parameters go into the query string. */
    public void get(RequestParams params, Callback.CommonCallback<String> callback) {
        send("GET", params, callback);
    }

    /** A form body, or multipart/form-data when the params are multipart or carry a file. */
    public void post(RequestParams params, Callback.CommonCallback<String> callback) {
        send("POST", params, callback);
    }

    private void send(final String method, final RequestParams params,
                      final Callback.CommonCallback<String> callback) {
        TaskRunner.background(new Runnable() {
            @Override
            public void run() {
                String body = null;
                Throwable error = null;
                try {
                    body = request(method, params);
                } catch (Throwable e) {
                    error = e;
                }
                final String result = body;
                final Throwable failure = error;
                TaskRunner.onMain(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (failure == null) {
                                callback.onSuccess(result);
                            } else {
                                // This stub always passes false as the second argument, and an
                                // exception thrown by onSuccess itself is not routed to onError.
                                // xUtils3 reports an exception from the callback to onError with
                                // that flag set to true.
                                callback.onError(failure, false);
                            }
                        } finally {
                            callback.onFinished();
                        }
                    }
                });
            }
        });
    }

    private static String request(String method, RequestParams params) throws IOException {
        String url = params.uri;
        boolean post = "POST".equals(method);
        if (!post) {
            String query = params.encodedStrings();
            if (query.length() > 0) {
                url += (url.indexOf('?') < 0 ? "?" : "&") + query;
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod(method);
            if (post) {
                conn.setDoOutput(true);
                if (params.multipart || !params.files.isEmpty()) {
                    String boundary = "----xutils" + Long.toHexString(System.nanoTime());
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    OutputStream out = conn.getOutputStream();
                    try {
                        writeMultipart(out, params, boundary);
                    } finally {
                        out.close();
                    }
                } else {
                    byte[] form = params.encodedStrings().getBytes("UTF-8");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = conn.getOutputStream();
                    try {
                        out.write(form);
                    } finally {
                        out.close();
                    }
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String body = in == null ? "" : readAll(in);
            if (code < 200 || code >= 300) {
                // A status outside 2xx reaches onError as a plain IOException, with the code and
                // the reply body in its message. xUtils3 instead reports an HttpException that
                // carries the status code.
                throw new IOException("HTTP " + code + " from " + url + ": " + body);
            }
            return body;
        } finally {
            conn.disconnect();
        }
    }

    private static void writeMultipart(OutputStream out, RequestParams params, String boundary)
            throws IOException {
        for (String[] pair : params.strings) {
            write(out, "--" + boundary + CRLF
                    + "Content-Disposition: form-data; name=\"" + quoted(pair[0]) + "\"" + CRLF
                    + "Content-Type: text/plain; charset=UTF-8" + CRLF + CRLF);
            write(out, pair[1] + CRLF);
        }
        for (RequestParams.FilePart part : params.files) {
            String type = part.contentType == null ? "application/octet-stream" : part.contentType;
            write(out, "--" + boundary + CRLF
                    + "Content-Disposition: form-data; name=\"" + quoted(part.name)
                    + "\"; filename=\"" + quoted(part.file.getName()) + "\"" + CRLF
                    + "Content-Type: " + type + CRLF + CRLF);
            InputStream in = new FileInputStream(part.file);
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            write(out, CRLF);
        }
        write(out, "--" + boundary + "--" + CRLF);
    }

    private static String quoted(String s) {
        return s.replace("\"", "%22").replace("\r", "").replace("\n", "");
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            copy(in, bytes);
            return new String(bytes.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
