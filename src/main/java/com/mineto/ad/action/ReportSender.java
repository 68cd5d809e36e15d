package com.mineto.ad.action;

import android.text.TextUtils;

import com.mineto.sdk.http.HttpRequest;
import com.mineto.sdk.task.TaskRunner;
import com.mineto.sdk.url.UrlBuilder;
import com.mineto.sdk.util.DeviceInfo;

import java.util.List;

/**
 * 负责上报
 */
public class ReportSender {

    private ReportSender(){}
    private volatile static ReportSender instance;

    public static ReportSender getInstance() {
        if (instance == null) {
            synchronized (ReportSender.class) {
                if (instance == null) {
                    instance = new ReportSender();
                }
            }
        }
        return instance;
    }


    private void postAll(List<String> urls){
        if (urls == null){
            return;
        }

        // Null lists and empty entries are skipped. Each url gets its own task, so they run in no
        // set order.
        for (final String url : urls){
            if (!TextUtils.isEmpty(url)){



                TaskRunner.runInBackground(new Runnable() {
                    @Override
                    public void run() {

                        // The url is built inside the task, not on the caller's thread.
                        HttpRequest request = new HttpRequest(UrlBuilder.build(url), HttpRequest.Method.POST);
                        request.setUserAgent(DeviceInfo.getUserAgent(ContextHolder.getInstance().getContext()));
                        request.setCacheable(false);
                        request.execute();

                    }
                });
            }
        }

    }
    /**
     * 普通的上报
     */
    public void send(List<String> urls){
        // send and report share postAll and behave the same.
        postAll(urls);

    }


    public void report(List<String> urls){
        postAll(urls);
    }
}
