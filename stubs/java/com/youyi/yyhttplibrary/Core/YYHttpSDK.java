package com.youyi.yyhttplibrary.Core;

import com.youyi.yyhttplibrary.Bean.AppInfoBean;

/**
 * Stand-in for the maker's HTTP SDK (not served by any registry). Its app-info lookup asks the
 * maker's ad-settings server, which is not rebuilt here: every lookup answers that it is
 * unavailable.
 */
public class YYHttpSDK {

    public interface OnAppInfoBeanListener {
        void result(boolean isSuccess, String msg, AppInfoBean appInfoBean);
    }

    private static final YYHttpSDK ourInstance = new YYHttpSDK();

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    public void getAPPInfo(String packageName, OnAppInfoBeanListener listener) {
        listener.result(false, "应用信息服务不可用：" + packageName, null);
    }
}
