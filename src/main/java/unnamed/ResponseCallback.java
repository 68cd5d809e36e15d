package unnamed;

public interface ResponseCallback<T> {
    Class<T> getType();

    boolean isMainThread();

    void onFailed(int code, String message, Exception e);

    void onSuccess(T t);
}
