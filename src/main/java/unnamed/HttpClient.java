package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpClient {
    private final String tag = getClass().getSimpleName();
    private static HttpClient instance;
    private Context context;
    private gqi client;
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
        client = new gqi();
        client.A().a(30L, TimeUnit.SECONDS);
    }

    private gpl buildCall(String url, Map<String, Object> params, boolean isPost) {
        url=appendCommonParams(url);
        LogUtil.logTagged(tag, " buildHttpCall:" + url);
        gqm.a builder = new gqm.a().a(url);
        builder.a(buildHeaders());
        builder.a();
        gqm call = builder.b();
        return client.a(call);
    }

    private String appendCommonParams(String url) {
        long when = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder(url);
        stringBuilder.append("&");
        stringBuilder.append("lc");
        stringBuilder.append("=");
        String lc = Locale.getDefault().getCountry();
        stringBuilder.append(lc);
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

    <T> void handleResponse(gqp response, ResponseCallback<T> callback) throws IOException {
        try {
            String step = response.f().e();
            LogUtil.logTagged(tag, " handleResponse step:" + step);
            T model = parseJson(step, callback.getType());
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

    private gqe buildHeaders() {
        gqe.a builder = new gqe.a();
        builder.a("x-cipher-spec", "1");
        builder.a("package-name", AppContextHolder.getContext().getPackageName());
        builder.a("package-ver", String.valueOf(DensityUtil.getVersionName(AppContextHolder.getContext())));
        gqe headers = builder.a();
        return headers;
    }

    private <T> void requestAsync(String url, Map<String, Object> params, ResponseCallback<T> callback) {
        gpl call = buildCall(url, params, true);
        call.a(new HttpCallback(this, callback));
    }

    public <T> T parseJson(String json, Class<T> clazz) {
        Gson gson = new fle().a();
        LogUtil.logError(tag, " handleResponse --- " + clazz);
        return gson.fromJson(json, clazz);
    }


    public <T> void request(String url, Map<String, Object> params, ResponseCallback<T> callback) {
        requestAsync(url, params, callback);
    }
}
