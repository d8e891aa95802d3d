/*
 * Declares one callback through which an implementing object receives a map of string pairs.
 */
package com.huawei.ott;

import java.util.Map;

public interface IApplication {

   void setTempMap(final Map<String, String> tempMap);
}
