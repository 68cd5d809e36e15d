package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {
    private final String tag = getClass().getSimpleName();
    private static HttpClient instance;
    private Context context;
    private OkHttpClient client;
    private Handler handler;

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient(AppContextHolder.getContext());
                }
            }
        }
        return instance;
    }

    private HttpClient(Context context) {
        super();
        handler = new Handler(Looper.getMainLooper());
        this.context = context;
        client = new OkHttpClient().newBuilder().connectTimeout(30L, TimeUnit.SECONDS).build();
    }

    private Call buildCall(String url, Map<String, Object> params, boolean isPost) {
        url=appendCommonParams(url);
        LogUtil.logTagged(tag, " buildHttpCall:" + url);
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        builder.headers(buildHeaders());
        builder.get();
        return client.newCall(builder.build());
    }

    private String appendCommonParams(String url) {
        long when = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder(url);
        stringBuilder.append("&");
        stringBuilder.append("lc");
        stringBuilder.append("=");
        stringBuilder.append(Locale.getDefault().getCountry());
        stringBuilder.append("&");
        stringBuilder.append("lang");
        stringBuilder.append("=");
        stringBuilder.append(context.getResources().getConfiguration().locale.getLanguage());
        stringBuilder.append("&");
        stringBuilder.append("app_id");
        stringBuilder.append("=");
        stringBuilder.append('1');
        stringBuilder.append("&");
        stringBuilder.append("first_time");
        stringBuilder.append("=");
        stringBuilder.append(Long.toString(when));
        return stringBuilder.toString();
    }

    final <T> void callFailOnThread(final int code, final String message, final Exception e, final ResponseCallback<T> callback) {
        LogUtil.logTagged(tag, " callResponeFailOnThread code:" + code + " message:" + message + " " + e);
        if (callback.isMainThread()) {
            handler.post(new FailureTask(this, callback, code, message, e));
        } else {
            callback.onFailed(code, message, e);
        }
    }

    <T> void handleResponse(Response response, ResponseCallback<T> callback) throws IOException {
        try {
            String body = response.body().string();
            LogUtil.logTagged(tag, " handleResponse step:" + body);
            T model = parseJson(body, callback.getType());
            callSuccessOnThread(model, callback);
        } catch (Exception e) {
            callFailOnThread(-1, "json error", e, callback);
            LogUtil.logError(tag, " handleResponse " + e);
            e.printStackTrace();
        }
    }

    private <T> void callSuccessOnThread(final T model, final ResponseCallback<T> callback) {
        LogUtil.logTagged(tag, " callResponeSuccessOnThread " + model);
        if (callback.isMainThread()) {
            handler.post(new SuccessTask(this, callback, model));
        } else {
            callback.onSuccess(model);
        }
    }

    private Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        builder.add("x-cipher-spec", "1");
        builder.add("package-name", AppContextHolder.getContext().getPackageName());
        builder.add("package-ver", String.valueOf(DensityUtil.getVersionName(AppContextHolder.getContext())));
        return builder.build();
    }

    private <T> void requestAsync(String url, Map<String, Object> params, ResponseCallback<T> callback) {
        Call call = buildCall(url, params, true);
        call.enqueue(new HttpCallback(this, callback));
    }

    public <T> T parseJson(String json, Class<T> clazz) {
        Gson gson = new GsonBuilder().create();
        LogUtil.logError(tag, " handleResponse --- " + clazz);
        return gson.fromJson(json, clazz);
    }


    public <T> void request(String url, Map<String, Object> params, ResponseCallback<T> callback) {
        requestAsync(url, params, callback);
    }
}
