package com.huawei.ott.controller.errorcode;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Regular code information.
 */
@Root(name = "ErrorNode", strict = false)
public class RegularNode {

    /**
     * The error's ID.
     */
    @Element(name = "ErrorCode", required = false)
    private long id;

    /**
     * The pure message.
     */
    @Element(name = "ErrorMessage", required = false)
    private String pureMessage;

    /**
     * Common members.
     */
    @ElementList(name = "MemList", required = false)
    private List<String> memList = new ArrayList<String>();

    /**
     * Polymorphic messages.
     */
    @ElementList(name = "Polymorphic", required = false)
    private List<String> polymorphic = new ArrayList<String>();

    /**
     * Get id.
     * 
     * @return the id
     */
    public long getId() {
        // Primitive field, so it reads 0 when ErrorCode is absent or never set.
        return id;
    }

    /**
     * Set id.
     * 
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Get pure message.
     * 
     * @param memId the interface ID
     * @return the pure message
     */
    public String getPureMessage(String memId) {
        // Polymorphic messages pair with memList by index. The first member entry ending with
        // memId picks the polymorphic message at the same index; e.g. memList ["a.X", "b.Y"],
        // polymorphic ["m1", "m2"] and memId "Y" give "m2". Entries past the end of polymorphic
        // are skipped, and no match falls back to pureMessage.
        if (!polymorphic.isEmpty()) {
            for (int iLoop = 0; iLoop < memList.size(); iLoop++) {
                if (memList.get(iLoop).endsWith(memId) && polymorphic.size() > iLoop) {
                    return polymorphic.get(iLoop);
                }
            }
        }

        return pureMessage;
    }

    /**
     * Set pure message.
     * 
     * @param pureMessage the pureMessage to set
     */
    public void setPureMessage(String pureMessage) {
        this.pureMessage = pureMessage;
    }

    /**
     * Get member list.
     * 
     * @return the memList
     */
    public List<String> getMemList() {
        return memList;
    }

    /**
     * Set member list.
     * 
     * @param memList the memList to set
     */
    public void setMemList(List<String> memList) {
        this.memList = memList;
    }

    /**
     * Judge current member list contain the id or not.
     * 
     * @param value the id use to check
     * @return true if included
     */
    public boolean hasMemType(String value) {
        // Exact equality here, unlike the suffix match in getPureMessage(); an empty list gives
        // false.
        for (String temp : memList) {
            if (temp.equals(value)) {
                return true;
            }
        }

        return false;
    }
}
