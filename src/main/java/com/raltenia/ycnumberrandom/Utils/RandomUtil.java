package com.raltenia.ycnumberrandom.Utils;

import java.util.Random;

public class RandomUtil {

    private static final Random RANDOM = new Random();

    /** Uniform in [min, max], both included. */
    public static int getRandomNum(int min, int max) {
        return RANDOM.nextInt(max - min + 1) + min;
    }
}
