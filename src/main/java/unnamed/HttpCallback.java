package unnamed;

import java.io.IOException;

class HttpCallback implements gpm {
    final HttpClient client;
    final ResponseCallback callback;

    HttpCallback(HttpClient client, ResponseCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void a(gpl call, gqp response) throws IOException {
        try {
            this.client.handleResponse(response, this.callback);
        } catch (IOException e) {
            this.client.callFailOnThread(-1, "io error", e, this.callback);
        }

    }

    @Override
    public void a(gpl call, IOException e) {
        this.client.callFailOnThread(-1, "", e, this.callback);
    }
}
