/*
 * Receives either a parsed result or the exception that ended a request.
 */
package garnevel;

/**
 * 请求回调.
 */
public interface Callback<T> {

    void onResponse(T response);

    void onFailure(Exception error);

}
