package com.huawei.ott.utils;

import android.util.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Map;

import org.simpleframework.xml.Element;

public class ClassSetor<T> {

    private static final String TAG = "ClassSetor";

    /**
     * Copies the values of paramMap into the matching fields of a bean object.
     *
     * @param setee
     *            Bean object to fill.
     * @param paramMap
     *            Values keyed by field or element name.
     * @return true if all matching fields were set, false otherwise.
     */
    public boolean set(final T setee, final Map<String, String> paramMap) {
        Boolean result = AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
            @Override
            public Boolean run() {
                Class<?> cls = setee.getClass();
                cls.getMethods();
                Field[] fields = cls.getDeclaredFields();
                try {
                    for (Field field : fields) {
                        String annoName = getParamNameFormField(field);
                        if (paramMap.containsKey(annoName)) {
                            field.setAccessible(true);
                            field.set(setee, paramMap.get(annoName));
                        }
                    }
                } catch (IllegalArgumentException e) {
                    DebugLog.printException(e);
                    return false;
                } catch (IllegalAccessException e) {
                    DebugLog.printException(e);
                    return false;
                }
                return true;
            }
        });
        Log.i(TAG, "String" + setee);
        return result;
    }

    private String getParamNameFormField(Field field) {
        String retName = field.getName();
        // parse the simple xml annotation name.
        Annotation[] annotations = field.getDeclaredAnnotations();
        for (Annotation annotation : annotations) {
            if (annotation instanceof Element) {
                Element element = (Element) annotation;
                String annotationName = element.name();
                if (!annotationName.isEmpty()) {
                    retName = annotationName;
                    break;
                }
            }
        }
        return retName;
    }
}
