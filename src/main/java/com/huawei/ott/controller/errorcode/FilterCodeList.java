package com.huawei.ott.controller.errorcode;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Root of the error filter tables (R.raw.error_filter_*): one FilterNode per interface.
 */
@Root(name = "Root", strict = false)
public class FilterCodeList {
    @ElementList(name = "FilterList", required = false)
    List<FilterNode> filterList;

    public List<FilterNode> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<FilterNode> filterList) {
        this.filterList = filterList;
    }
}
