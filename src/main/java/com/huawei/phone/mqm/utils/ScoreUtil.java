/*
 * Formats an integer score by appending ".0" to every value except 0 and 10; for example 7 gives
 * "7.0" and 10 gives "10".
 */
package com.huawei.phone.mqm.utils;

public class ScoreUtil{

    private ScoreUtil(){
    }

    public static String scoreFormat(int score){
        String temp = "";
        if(0 == score || 10 == score){
            temp = temp + score;
        }
        else{
            temp = score + ".0";
        }
        return temp;
    }
}
