// Replacement for kXML2's kdom Element: a named element (namespace + name) with text and element children.
package org.kxml2.kdom;

public class Element extends Node {
    private String namespace;
    private String name;

    public Element createElement(String namespace, String name) {
        Element e = new Element();
        e.namespace = namespace == null ? "" : namespace;
        e.name = name;
        return e;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }
}
