/*
 * Queues three requests before starting the dispatcher, then checks the order of deliveries: the
 * canceled one adds nothing ahead of the rest, pom.xml yields its first whitespace-separated
 * token, and the missing file yields an IOException.
 */
package garnevel;

import static java.util.concurrent.TimeUnit.SECONDS;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class RequestDispatcherTest {

    private final BlockingQueue<Object> delivered = new LinkedBlockingQueue<>();

    public void testDispatch() throws Exception {
        // Runnable::run runs each delivery directly on whichever thread hands it over.
        Garnevel garnevel = new Garnevel(Runnable::run);
        queue(garnevel, "file:missing").cancel();
        queue(garnevel, "file:pom.xml");
        queue(garnevel, "file:missing");
        RequestDispatcher dispatcher = new RequestDispatcher(garnevel);
        dispatcher.start();
        // poll returns null after nine seconds with no delivery, which fails this check.
        assert "<project>".equals(delivered.poll(9, SECONDS));
        assert delivered.poll(9, SECONDS) instanceof IOException;
        // Interrupts the dispatcher, then join waits for its thread to finish.
        dispatcher.interrupt();
        dispatcher.join();
    }

    private Request queue(Garnevel garnevel, String url) {
        Request.Parse<String> request = new Request.Parse<String>(url) {
            public String parse(InputStream body) {
                return new Scanner(body).next();
            }

            public void onResponse(String response) {
                delivered.add(response);
            }

            public void onFailure(Exception error) {
                delivered.add(error);
            }
        };
        garnevel.networkQueue().add(request);
        return request;
    }

}
