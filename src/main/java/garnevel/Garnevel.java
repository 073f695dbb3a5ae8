/*
 * Holds what request processing shares: a thread-safe queue of pending parse requests, one
 * HttpStack that opens them, and the executor on which callbacks are to be delivered.
 */
package garnevel;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 网络请求库.
 */
public class Garnevel {

    private final BlockingQueue<Request.Parse<?>> networkQueue = new LinkedBlockingQueue<>();

    private final HttpStack stack = new HttpStack();

    private final Executor executorDelivery;

    /**
     * The caller picks the delivery thread; passing Runnable::run runs each callback inline.
     */
    public Garnevel(Executor executorDelivery) {
        this.executorDelivery = executorDelivery;
    }

    public BlockingQueue<Request.Parse<?>> networkQueue() {
        return networkQueue;
    }

    public HttpStack stack() {
        return stack;
    }

    public Executor executorDelivery() {
        return executorDelivery;
    }

}
