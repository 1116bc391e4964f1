/*
 * Pairs menu labels with drawable resource ids from another module's R class. Set_Enity holds the
 * settings rows, Function_en holds the two function entries, and Set_Notice is a set of plain
 * constants with no data.
 */
package com.raltenia.ycnumberrandom.Enity;

import com.chu.mylibrary.R;

public class Custom_Enums {

    public enum Set_Enity{
        Set_Enity1("问题反馈",R.drawable.set_feedback),
        Set_Enity2("检测更新",R.drawable.set_update),
        Set_Enity3("隐私政策",R.drawable.set_proli),
        Set_Enity4("服务协议",R.drawable.set_server),
        /**
         * 0 is not a valid Android resource id, so these two entries carry no drawable.
         */
        Set_Enity6("个人信息收集清单",0),
        Set_Enity7("第三方信息共享清单",0),
        /**
         * values() follows declaration order, so Set_Enity6 and Set_Enity7 come before Set_Enity5.
         */
        Set_Enity5("设置", R.drawable.set_set);

        private String t1;
        private int imgs;


        Set_Enity(String t1, int imgs) {
            this.t1 = t1;
            this.imgs = imgs;
        }

        public String getT1() {
            return t1;
        }

        /**
         * Each enum constant is a single shared instance, so a setter changes the value for every
         * user of that constant for the rest of the process.
         */
        public void setT1(String t1) {
            this.t1 = t1;
        }

        public int getImgs() {
            return imgs;
        }

        public void setImgs(int imgs) {
            this.imgs = imgs;
        }
    }


    public enum Function_en{
        Function_en1("普通秒表",R.drawable.common),
        Function_en2("拍照秒表",R.drawable.photo);

        private String t1;
        private int imgs;


        Function_en(String t1, int imgs) {
            this.t1 = t1;
            this.imgs = imgs;
        }

        public String getT1() {
            return t1;
        }

        public void setT1(String t1) {
            this.t1 = t1;
        }

        public int getImgs() {
                return imgs;
        }

        public void setImgs(int imgs) {
            this.imgs = imgs;
        }
    }
    public enum Set_Notice{
        Feedback,Version,Pri_Poli_Agreen,Set
    }
}
