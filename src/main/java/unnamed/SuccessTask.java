package unnamed;

class SuccessTask implements Runnable {
    final HttpClient client;
    final ResponseCallback callback;
    final Object object;

    SuccessTask(HttpClient client, ResponseCallback callback, Object object) {
        this.client = client;
        this.callback = callback;
        this.object = object;
    }

    @Override
    public void run() {
        callback.onSuccess(object);
    }
}
