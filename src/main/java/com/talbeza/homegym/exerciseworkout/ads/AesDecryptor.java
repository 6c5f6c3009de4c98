/*
 * Returns data exactly as passed in; key is not read.
 */
package com.talbeza.homegym.exerciseworkout.ads;

/**
 * The ad keys are kept encrypted in the code. No decoder is written here: the value is handed on
 * as it is given, which is all the ad stand-in needs.
 */
public class AesDecryptor {

    public static String decrypt(String data, String key) {
        return data;
    }
}
