// Replacement for kXML2's kdom Node (ksoap2's header elements): a node with typed children.
package org.kxml2.kdom;

import java.util.ArrayList;
import java.util.List;

public class Node {
    public static final int ELEMENT = 2;
    public static final int TEXT = 4;

    final List<Integer> types = new ArrayList<Integer>();
    final List<Object> children = new ArrayList<Object>();

    /**
     * Null or mistyped children are stored as given; kXML2 throws instead.
     */
    public void addChild(int type, Object child) {
        types.add(type);
        children.add(child);
    }

    public int getChildCount() {
        return children.size();
    }

    public Object getChild(int index) {
        return children.get(index);
    }

    public int getType(int index) {
        return types.get(index);
    }
}
