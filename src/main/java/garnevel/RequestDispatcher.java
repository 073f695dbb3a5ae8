/*
 * Runs as a low-priority worker thread that takes parsed requests from the network queue, executes
 * them through the stack and hands results or errors to the delivery executor. Cancellation is
 * checked before and after execution. Only the overridden interrupt ends the loop.
 */
package garnevel;

/**
 * 请求调度器.
 */
public class RequestDispatcher extends Thread {

    private final Garnevel garnevel;

    /**
     * Set before interrupting so a shutdown can be told apart from any other interrupt.
     */
    private volatile boolean quit = false;

    public RequestDispatcher(Garnevel garnevel) {
        this.garnevel = garnevel;
        setPriority(Thread.MIN_PRIORITY);
    }

    @Override
    public void interrupt() {
        quit = true;
        super.interrupt();
    }

    @Override
    public void run() {

        for (; ; ) {
            final Request.Parse<?> request;

            try {
                request = garnevel.networkQueue().take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                // An interrupt without quit set is ignored, and the thread waits on the queue
                // again.
                continue;
            }

            try {

                if (request.isCanceled()) {
                    continue;
                }

                ResponseBody responseBody = garnevel.stack().execute(request);

                // 请求被取消
                if (request.isCanceled()) {
                    responseBody.close();
                    continue;
                }

                // Exceptions from execute or result reach the catch and are delivered as failures.
                Object response = responseBody.result(request);

                onResponse(request, response);

            } catch (Exception e) {
                onFailure(request, e);
            }

        }

    }

    public void onResponse(final Callback callback, final Object response) {

        garnevel.executorDelivery().execute(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                try {
                    callback.onResponse(response);
                } catch (Exception error) {
                    // A callback whose onResponse throws gets onFailure with that error.
                    callback.onFailure(error);
                }
            }
        });

    }

    public void onFailure(final Callback<?> callback, final Exception error) {
        garnevel.executorDelivery().execute(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error);
            }
        });
    }

}
