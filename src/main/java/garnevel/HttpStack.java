/*
 * Opens a request's URL as a stream and wraps it, unread, in a ResponseBody.
 */
package garnevel;

import java.net.URL;

/**
 * 网络栈.
 */
public class HttpStack {

    public ResponseBody execute(Request request) throws Exception {
        return new ResponseBody(new URL(request.url).openStream());
    }

}
