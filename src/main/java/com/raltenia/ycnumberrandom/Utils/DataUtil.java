package com.raltenia.ycnumberrandom.Utils;

import com.youyi.yyhttplibrary.Bean.AppInfoBean;

public class DataUtil {

    /** The app info of the last successful lookup. */
    public static AppInfoBean nowAppInfoBean;
}
