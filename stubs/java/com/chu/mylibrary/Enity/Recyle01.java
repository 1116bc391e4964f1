package com.chu.mylibrary.Enity;

/**
 * Stand-in for the maker's list library (not served by any registry): a tile of Recyle_Adapter01;
 * the stand-in has no use for the long.
 */
public class Recyle01 {

    private final String t1;
    private final int img;

    public Recyle01(String t1, int img, long time) {
        this.t1 = t1;
        this.img = img;
    }

    public String getT1() {
        return t1;
    }

    public int getImg() {
        return img;
    }
}
