package unnamed;

class FailureTask implements Runnable {
    final HttpClient client;
    final ResponseCallback callback;
    final int code;
    final String message;
    final Exception exception;

    FailureTask(HttpClient client, ResponseCallback callback, int code, String message, Exception exception) {
        this.client = client;
        this.callback = callback;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.onFailed(code, message, exception);
    }
}
