package com.raltenia.ycnumberrandom.Enity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One generated batch. data03: the range of 统计随机数 ("范围：min-max"); data04: its statistics or
 * share text, kept for the next view; data05: the path of the batch's text file; data06: the
 * screen, "1" 随机数生成（位数）, "2" 组合随机, null 统计随机数.
 */
@Entity
public class Numbers {

    @Id(autoincrement = true)
    private Long id;
    /** "yyyy-MM-dd HH:mm:ss", so it sorts as text. */
    private String time;
    private String data03;
    private String data04;
    private String data05;
    private String data06;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getData03() {
        return data03;
    }

    public void setData03(String data03) {
        this.data03 = data03;
    }

    public String getData04() {
        return data04;
    }

    public void setData04(String data04) {
        this.data04 = data04;
    }

    public String getData05() {
        return data05;
    }

    public void setData05(String data05) {
        this.data05 = data05;
    }

    public String getData06() {
        return data06;
    }

    public void setData06(String data06) {
        this.data06 = data06;
    }
}
