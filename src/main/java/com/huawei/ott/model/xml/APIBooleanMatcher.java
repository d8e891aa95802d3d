/*
 * Lets the Simple XML framework use APIBooleanTransform for primitive and boxed boolean fields.
 * Every other type gets null, so the framework picks its own conversion.
 */
package com.huawei.ott.model.xml;

import org.simpleframework.xml.transform.Matcher;
import org.simpleframework.xml.transform.Transform;

public class APIBooleanMatcher implements Matcher {

    @Override
    @SuppressWarnings("rawtypes")
    public Transform match(Class type) {
        if (type.equals(boolean.class) || type.equals(Boolean.class)) {
            return new APIBooleanTransform();
        }

        return null;
    }
}
