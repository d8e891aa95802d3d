package com.huawei.ott.model.mem.node;

import org.simpleframework.xml.Root;

/**
 * The only constructor needs name and val; instances are serialized under the filter element name.
 */
@Root(name = "filter")
public class FilterParameter extends NamedParameter {

    /**
     * Serial version uid
     */
    private static final long serialVersionUID = 2190360350614443352L;

    /**
     * Constructor with parameters
     * @param name Parameter name
     * @param val Parameter value
     */
    public FilterParameter(String name, String val) {
        super(name, val);
    }
}
