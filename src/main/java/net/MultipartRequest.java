/*
 * Builds a Volley POST whose body is multipart/form-data carrying image bytes. Each added byte
 * array becomes one part named "file" with a time-based .jpg filename. Headers are a mutable map
 * seeded with the content type and keep-alive, and addHeader adds further non-empty pairs to it.
 * On success the raw NetworkResponse is passed through unparsed, so callers decode the bytes
 * themselves.
 */
package net;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MultipartRequest extends Request<NetworkResponse> {
    /**
     * Static, so the boundary is computed once when the class loads and shared by every request in
     * the process. The same string must appear in the Content-Type header and between the parts of
     * the body.
     */
    private static final String boundary = "------" + System.currentTimeMillis();
    private static final String multipartContentType = "multipart/form-data; boundary=" + boundary;

    private Map<String, String> headers;
    private final Response.Listener<NetworkResponse> responseListener;
    private Map<String, byte[]> fileParts;

    public MultipartRequest(int method, String url, Response.Listener<NetworkResponse> responseListener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.responseListener = responseListener;
        this.headers = new HashMap<>();
        this.headers.put("Content-Type", multipartContentType);
        this.headers.put("Connection", "keep-alive");
        this.fileParts = new HashMap<>();
    }

    // 文件数据的组装
    private void addFilePart(String fileName, byte[] imagePath) {
        // Parts are keyed by filename in a HashMap, so a second part with the same name replaces
        // the first.
        if (!TextUtils.isEmpty(fileName) && imagePath != null) {
            this.fileParts.put(fileName, imagePath);
        }
    }

    private String generateFileName() {
        Date date = new Date();
        // The name is milliseconds since the epoch plus .jpg, for instance a time of 1234 ms gives
        // 1234.jpg. Two files added in the same millisecond get the same name.
        return date.getTime() + ".jpg";
    }

    public void addFile(byte[] data) {
        if (data != null) {
            addFilePart(generateFileName(), data);
        }
    }

    /**
     * 回调正确的数据
     **/
    @Override
    protected void deliverResponse(NetworkResponse response) {
        responseListener.onResponse(response);
    }

    public void addHeader(String key, String val) {
        // Empty keys or values are ignored rather than stored, so a header cannot be blanked out
        // this way.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
            this.headers.put(key, val);
        }
    }

    @Override
    public byte[] getBody() {
        // This follows HashMap iteration order, so with several parts their order in the body need
        // not match the order they were added.
        Set<Map.Entry<String, byte[]>> filePartsSet = this.fileParts.entrySet();
        StringBuilder stringBuilder = new StringBuilder();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        String filePartName = "file";

        for (Map.Entry<String, byte[]> filePartEntry : filePartsSet) {
            // 组装 文件部分
            stringBuilder.setLength(0);
            // Each part header follows the form-data layout: the boundary line, a
            // Content-Disposition with field name and filename, a Content-Type line, then a blank
            // line before the raw bytes.
            stringBuilder.append("--").append(boundary).append("\r\n");
            stringBuilder.append("Content-Disposition: form-data;");
            stringBuilder.append(" name=\"").append(filePartName).append("\"");
            stringBuilder.append("; filename=\"").append(filePartEntry.getKey()).append("\"").append("\r\n");
            stringBuilder.append("Content-Type: ").append("image/jpg").append("\r\n").append("\r\n");

            try {
                byteArrayOutputStream.write(stringBuilder.toString().getBytes(StandardCharsets.UTF_8));
                byteArrayOutputStream.write(filePartEntry.getValue());
                byteArrayOutputStream.write("\r\n".getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 结束标志的组装
            String endString = "--" + boundary + "--" + "\r\n";
            try {
                byteArrayOutputStream.write(endString.getBytes(StandardCharsets.UTF_8));
                byteArrayOutputStream.write("\r\n".getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        return MultipartRequest.multipartContentType;
    }

    @Override
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any response that reaches here counts as success. Cache headers come from the
            // response, and any exception while parsing them becomes a ParseError.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
