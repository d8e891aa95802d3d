/*
 * Maps an excluder XML element onto NamedParameter without adding fields. The empty constructor
 * serves XML binding; the other forwards name and value.
 */
package com.huawei.ott.model.mem.node;

import org.simpleframework.xml.Root;

@Root(name = "excluder")
public class ExcluderParameter extends NamedParameter {

    /**
     * Serial version uid 
     */
    private static final long serialVersionUID = 3984521892458488386L;

    /**
     * Constructor for deserialization 
     */ 
    public ExcluderParameter() {
		super();
	}
    
    public ExcluderParameter(String name, String val) {
        super(name, val);
    }
}
