package com.mineto.ad.action;

import android.text.TextUtils;

import com.mineto.sdk.task.TaskRunner;
import com.mineto.sdk.util.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * 提供host替换的服务
 */
public class HostResolver {

    private HostResolver(){}
    private volatile static HostResolver instance;

    public static HostResolver getInstance() {
        if (instance == null) {
            synchronized (HostResolver.class) {
                if (instance == null) {
                    instance = new HostResolver();
                }
            }
        }
        return instance;
    }



    public interface Callback{
        void onResult(boolean success, int requestId, String host);
    }

    private String extractHost(String url){
        // the host lies between the second and the third '/'
        int start = 0, end = 0, found = 0;
        for (int i=0;i<url.length(); i++){
            if (url.charAt(i)== '/'){
                if (++found == 2){
                    start = i;
                }
                if (found == 3){
                    end = i;
                }
            }
        }

        if (end == 0) {
            return "";
        }

        return url.substring(++start, end);

    }

    /**
     * 首先提取url中的host 部分，然后替换掉
     * 如果没有，返回原始的
     */
    public String replaceHost(String url, String host){

        if (TextUtils.isEmpty(host)) {
            return url;
        }

        String urlHost = extractHost(url);

        if (TextUtils.isEmpty(urlHost)) {
            return url;
        }

        // replace swaps every occurrence of the host text, including any in the path or query.
        return url.replace(urlHost, host);

    }

    public void resolveHost(final String host, final Callback callback, final int requestId){

        if (TextUtils.isEmpty(host)){
            // The empty-host result arrives on the caller's thread; all other results arrive on a
            // background thread.
            callback.onResult(false,requestId, null);
            return;
        }

        TaskRunner.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {

                    // The address is discarded; only whether the lookup throws matters.
                    InetAddress.getByName(host).getHostAddress();

                    callback.onResult(true, requestId,host);

                } catch (UnknownHostException e) {
                    Logger.logError(e);
                    callback.onResult(false, requestId,null);
                }

            }
        });
    }
}
