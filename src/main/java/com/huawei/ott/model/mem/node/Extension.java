/*
 * Maps an extension XML element onto NamedParameter, ignoring unknown child elements because
 * strict is false. The empty constructor serves binding; the other forwards name and value.
 */
package com.huawei.ott.model.mem.node;

import org.simpleframework.xml.Root;

@Root(name = "extension", strict = false)
public class Extension extends NamedParameter {

    /**
     * Serial version uid
     */
    private static final long serialVersionUID = 1962479182221181381L;

   

    /**
     * Constructor for deserialization 
     */ 
    public Extension() { 
        super();
    }
    
    public Extension(String name, String val) {
        super(name, val);
    }
}
