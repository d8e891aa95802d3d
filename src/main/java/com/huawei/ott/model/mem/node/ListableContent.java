package com.huawei.ott.model.mem.node;

import java.util.List;

/**
 * Content listed with its title, picture, cast and genres, and whether it is subscribed.
 */
public interface ListableContent {

    boolean isSubscribed();

    String title();

    List<CastInfo> castInfo();

    List<String> genreIds();

    Picture picture();
}
