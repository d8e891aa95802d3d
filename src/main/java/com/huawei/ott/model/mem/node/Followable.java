package com.huawei.ott.model.mem.node;

/**
 * Something the user can follow (a cast member, a genre), shown by its description.
 */
public interface Followable {

    String getFollowableDescription();
}
