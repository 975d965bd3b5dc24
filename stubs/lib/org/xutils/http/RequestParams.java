// Stand-in for xUtils3's RequestParams: the request's uri and its body parameters (strings and
// files), sent by HttpManager.
package org.xutils.http;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    final String uri;
    boolean multipart;
    /** Each entry is {name, value}, in the order added. */
    final List<String[]> strings = new ArrayList<>();
    final List<FilePart> files = new ArrayList<>();

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }

    /** A null value is left out of the request. */
    public void addBodyParameter(String name, String value) {
        if (value != null) {
            strings.add(new String[]{name, value});
        }
    }

    public void addBodyParameter(String name, File file, String contentType) {
        files.add(new FilePart(name, file, contentType));
    }

    /** The string parameters as name=value pairs joined with &, URL-encoded in UTF-8. */
    String encodedStrings() throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (String[] pair : strings) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(pair[0], "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair[1], "UTF-8"));
        }
        return query.toString();
    }

    static final class FilePart {
        final String name;
        final File file;
        final String contentType;

        FilePart(String name, File file, String contentType) {
            this.name = name;
            this.file = file;
            this.contentType = contentType;
        }
    }
}
