/*
 * Input stream of a response, closed once its request has parsed it.
 */
package garnevel;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * 响应体.
 */
public class ResponseBody extends FilterInputStream {

    ResponseBody(InputStream body) {
        super(body);
    }

    public <T> T result(Request.Parse<T> request) throws Exception {
        try {
            return request.parse(this);
        } finally {
            close();
        }
    }

}
