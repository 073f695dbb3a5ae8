/*
 * Carries a URL and a cancel flag; Parse subclasses add parsing of the body and, through Callback,
 * delivery of the result.
 */
package garnevel;

import java.io.InputStream;

/**
 * 网络请求.
 */
public class Request {

    final String url;

    /**
     * volatile, so a cancel made on one thread is seen by another thread reading isCanceled.
     */
    private volatile boolean canceled = false;

    Request(String url) {
        this.url = url;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * 解析结果的请求.
     */
    public abstract static class Parse<T> extends Request implements Callback<T> {

        public Parse(String url) {
            super(url);
        }

        public abstract T parse(InputStream body) throws Exception;

    }

}
