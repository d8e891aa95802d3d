// Replacement for ksoap2's SoapObject: a named element with ordered properties (nested objects or values).
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    final String namespace;
    final String name;
    final List<String> propertyNamespaces = new ArrayList<String>();
    final List<String> propertyNames = new ArrayList<String>();
    final List<Object> values = new ArrayList<Object>();
    String innerText;

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String name, Object value) {
        return addProperty(null, name, value);
    }

    public SoapObject addProperty(String namespace, String name, Object value) {
        propertyNamespaces.add(namespace);
        propertyNames.add(name);
        values.add(value);
        return this;
    }

    public void setInnerText(String innerText) {
        this.innerText = innerText;
    }

    public String getInnerText() {
        return innerText;
    }

    public int getPropertyCount() {
        return values.size();
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    private int indexOf(String name) {
        for (int i = 0; i < propertyNames.size(); i++) {
            // Stored names are trimmed before they are compared, so a name with spaces around it
            // still matches; ksoap2 compares names exactly.
            if (propertyNames.get(i).trim().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public boolean hasProperty(String name) {
        return indexOf(name) >= 0;
    }

    public Object getProperty(String name) {
        int i = indexOf(name);
        if (i < 0) {
            throw new RuntimeException("illegal property: " + name);
        }
        return values.get(i);
    }

    public String getPropertyAsString(String name) {
        Object value = getProperty(name);
        // A property holding null gives null here; ksoap2 calls toString on the value and throws.
        return value == null ? null : value.toString();
    }
}
