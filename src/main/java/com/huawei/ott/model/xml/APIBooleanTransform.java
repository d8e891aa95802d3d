/*
 * Converts booleans to and from the API's XML text. Writing gives "1" or "0", while reading
 * accepts "1" as well as any text that Boolean.valueOf parses.
 */
package com.huawei.ott.model.xml;

import org.simpleframework.xml.transform.Transform;

public class APIBooleanTransform implements Transform<Boolean> {

    @Override
    public Boolean read(String value) {
        Boolean ret = Boolean.FALSE;
        if (null == value) {
            ret = Boolean.FALSE;
        } else if ("1".equals(value)) {
            ret = Boolean.TRUE;
        } else {
            // Boolean.valueOf ignores case, so "TRUE" gives true, while "0", "yes" or "" give
            // false.
            ret = Boolean.valueOf(value);
        }
        return ret;
    }

    @Override
    public String write(Boolean value) {
        return value ? "1" : "0";
    }
}
