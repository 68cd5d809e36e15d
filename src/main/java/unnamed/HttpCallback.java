package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HttpCallback implements Callback {
    final HttpClient client;
    final ResponseCallback callback;

    HttpCallback(HttpClient client, ResponseCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            this.client.handleResponse(response, this.callback);
        } catch (IOException e) {
            this.client.callFailOnThread(-1, "io error", e, this.callback);
        }

    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.client.callFailOnThread(-1, "", e, this.callback);
    }
}
