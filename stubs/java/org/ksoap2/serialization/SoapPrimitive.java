// Replacement for ksoap2's SoapPrimitive: a leaf element's text.
package org.ksoap2.serialization;

/**
 * Lacks ksoap2's getValue; toString alone yields the text.
 */
public class SoapPrimitive {
    private final String namespace;
    private final String name;
    private final String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    @Override
    public String toString() {
        return value;
    }
}
