/*
 * Helpers for video-on-demand data. getCasts groups cast names by role code into comma-joined
 * strings. The price methods divide integer price text or values by divisionRate, and in one case
 * also by the session's currency rate. Two static checks classify a Vod as audio or as an episode.
 * The singleton holds no state, so getInstance only supplies a shared object for the instance
 * methods.
 */
package com.huawei.phone.mqm.utils;

import android.text.TextUtils;

import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.CastInfo;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.Vod;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 点播相关工具类
 */
public final class VodUtil {
    private static VodUtil gInstance;
    /**
     * 导演
     */
    public static final String DIRECTOR = "director";
    /**
     * 歌手
     */
    public static final String SINGER = "singer";
    /**
     * 演员
     */
    public static final String ACTOR = "actor";
    /**
     * 录音人
     */
    public static final String SPEAKER = "speaker";
    private static final int divisionRate = 10;

    /**
     * VodUtil
     */
    private VodUtil() {
        super();
    }

    /**
     * getInstance
     * @return VodUtil
     */
    public static synchronized VodUtil getInstance() {
        // Creates the instance lazily under the class lock, so concurrent first calls still
        // produce one instance.
        if (gInstance == null) {
            gInstance = new VodUtil();
        }
        return gInstance;
    }

    /**
     * 
     * @param castInfos castInfos
     * @return Map
     */
    public Map<String, String> getCasts(List<CastInfo> castInfos) {
        Map<String, String> actors = new HashMap<String, String>();

        StringBuilder mDirector = new StringBuilder();
        StringBuilder mActor = new StringBuilder();
        StringBuilder mSinger = new StringBuilder();
        StringBuilder mSpeaker = new StringBuilder();

        // Null or empty input returns an empty map. Otherwise the map always gets all four keys,
        // with "" for roles that had no names.
        if (castInfos == null || castInfos.isEmpty()) {
            return actors;
        }
        for (int i = 0; i < castInfos.size(); i++) {
            CastInfo castInfo = castInfos.get(i);
            String roleType = castInfo.getRoleType();
            String castName = castInfo.getCastName();

            // Entries without a name are skipped. roleType must be non-null because equals is
            // called on it, and codes other than 6, 1, 0 and 3 are ignored.
            if (castName == null) {
                continue;
            }

            if (roleType.equals("6")) {
                mSpeaker.append(castName + ",");
            } else if (roleType.equals("1")) {
                mDirector.append(castName + ",");
            } else if (roleType.equals("0")) {
                mActor.append(castName + ",");
            } else if (roleType.equals("3")) {
                mSinger.append(castName + ",");
            }
        }

        String director = "";
        // Drops the trailing comma, so directors A and B give "A,B".
        if (mDirector.length() > 0) {
            director = mDirector.substring(0, mDirector.length() - 1);
        }
        String actor = "";
        if (mActor.length() > 1) {
            actor = mActor.substring(0, mActor.length() - 1);
        }
        String singer = "";
        if (mSinger.length() > 1) {
            singer = mSinger.substring(0, mSinger.length() - 1);
        }
        String speaker = "";
        if (mSpeaker.length() > 1) {
            speaker = mSpeaker.substring(0, mSpeaker.length() - 1);
        }
        
        actors.put(DIRECTOR, director);
        actors.put(ACTOR, actor);
        actors.put(SINGER, singer);
        actors.put(SPEAKER, speaker);
        return actors;
    }

  
    /**
     * 
     * @param mprice mprice
     * @return String
     */
    public String getTransformPrice(String mprice) {
        String price = null;
        if (mprice != null) {
            // Keeps only the part before the first dot, and divideCurrency then divides it by 10,
            // so "1234.56" becomes "1234" and then "123". A null input stays null. Text that is
            // not an integer comes back unchanged, because divideCurrency swallows the parse
            // failure.
            String[] pricearr = mprice.split(Pattern.quote("."));
            price = pricearr[0];
        } else {
            price = mprice;
        }
        return divideCurrency(price);
    }
    
    /**
     * 
     * @param price price
     * @return long
     */
    public long getBalancePrice(int price) {
        long mbalance = 0;
        try {
            // Integer division truncates toward zero, so 57 gives 5 and -57 gives -5.
            mbalance = price / divisionRate;
        } catch (Exception e) {
        }
        return mbalance;
    }
    
    /**
     * 
     * @param price price
     * @return String
     */
    public String convertPackagePriceToDecimal(String price) {
        double dPrice = 0;
        int rate = SessionService.getInstance().getSession().getCurrencyRate();
        DecimalFormat format = new DecimalFormat("0");
        format.setRoundingMode(RoundingMode.DOWN);
        
        if (!TextUtils.isEmpty(price)) {
            // priceInt / rate is integer division, done before the double division. So price
            // "1999" with rate 10 gives 199, then 19.9, shown as "19" because the format rounds
            // down. An empty price gives "0". Non-numeric text throws NumberFormatException, and a
            // rate of zero throws ArithmeticException.
            int priceInt = Integer.parseInt(price);
            dPrice = priceInt / rate / (double) divisionRate;           
        }
        return format.format(dPrice);
    }
    
    /**
     * 
     * @param price price
     * @return String
     */
    private String divideCurrency(String price) {
        try {
            price = String.valueOf(Integer.parseInt(price) / divisionRate);
        } catch (Exception e) {
        }
        return price;
    }
    
    /**
     * 判断是否是音频点播
     * @param vod vod
     * @return boolean
     */
    public static boolean isAudioVod(Vod vod) {
        boolean isAudioVod = false;
        // Accepts a null vod, but getTypeAsContentType must return non-null because equals is
        // called on its result.
        if (vod != null && vod.getTypeAsContentType().equals(ContentType.AUDIO_VOD)) {
            isAudioVod = true;
        }
        
        return isAudioVod; 
    }
    
    /**
     * isEpisode
     * @param vod vod
     * @return boolean
     */
    public static boolean isEpisode(Vod vod) {
        // vod must be non-null: isAudioVod accepts null, but the getFatherVodList call after it
        // does not. Audio items never count as episodes.
        return !(VodUtil.isAudioVod(vod)) && vod.getFatherVodList() != null && !vod.getFatherVodList().isEmpty();
    }
}
