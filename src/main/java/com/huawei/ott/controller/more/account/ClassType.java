package com.huawei.ott.controller.more.account;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 
 * Account class type.
 */
public class ClassType  implements Serializable{
    
    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -7114096455309204033L;
    
    /**
     * Class list.
     */
    private TreeMap<Integer, String> classList = new TreeMap<Integer, String>();
    
    /**
     * selected index.
     */
    int selectedIndex = 0;
    
    /**
     * selected key.
     */
    Integer selectedKey = 0;
    
    /**
     * selected name.
     */
    String selectedName = null;
    
    /**
     * Constructor.
     * @param idList The id list.
     * @param nameList The name  list.
     * @param key The key.
     */
    public ClassType(String idList, String nameList, Integer key) {
        // Ids and names are paired by position, and the shorter list sets the count. For example,
        // "1,2,3" with "A,B" gives {1=A, 2=B}. Each used id must parse as an integer, or
        // NumberFormatException is thrown. A repeated id keeps its last name.
        selectedKey = key;
        String[] idArray = idList.split(",");
        String[] nameArray = nameList.split(",");
        
        int count = 0;
        if (idArray.length < nameArray.length) {
            count = idArray.length;
        } else {
            count = nameArray.length;
        }
        for (int iloop = 0; iloop < count; iloop++) {
            

            // selectedIndex is the position in the input lists, not in the sorted map. If no id
            // equals key, including when key is null, selectedIndex stays 0 and selectedName stays
            // null.
            if (Integer.valueOf(idArray[iloop]).equals(key)) {
                selectedIndex = iloop;
                selectedName = nameArray[iloop];
            }
            classList.put(Integer.parseInt(idArray[iloop]), nameArray[iloop]);
        }
    }

    /**
     * Return name list of class.
     * @return Name list of class.
     */
    public List<String> getNameList() {
        // Names come out in ascending id order. The copy keeps caller edits out of classList.
        List<String> ret = new ArrayList<String>();
        ret.addAll(classList.values());
        return ret;
    }

    /**
     * Return selected name.
     * @return Selected name.
     */
    public String getSelectedName() {
        return selectedName;
    }

    /**
     * Return class list.
     * @return Class list.
     */
    public Map<Integer, String> getClassList() {
        // Returns the live map, so changes made through it alter this object.
        return classList;
    }

    /**
     * Set class list.
     * @param classList Class list.
     */
    public void setClassList(TreeMap<Integer, String> classList) {
        this.classList = classList;
    }

    /**
     * Return Selected index.
     * @return Selected index.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Return selected key.
     * @return Selected key.
     */
    public Integer getSelectedKey() {
        return selectedKey;
    }

    /**
     * Return key by index.
     * @param index The index.
     * @return  Key
     */
    public Integer getKeyById(int index) {
        // The index counts keys in ascending order. With {3=A, 7=B}, index 1 gives 7. An empty map
        // or an index of size or more gives null; a negative index throws
        // ArrayIndexOutOfBoundsException.
        Integer ret = null;
        int count = classList.size();
        if (count > 0) {
            Integer[] set = new Integer[count];

            if (index < count) {
                classList.keySet().toArray(set);
                ret = set[index];
            }
        }
        return ret;
    }

    /**
     * Return key by name.
     * @param name The name.
     * @return The key.
     */
    public Integer getKeyByName(String name) {
        Integer ret = null;

        // Returns the key of the first matching name in ascending key order, or null when none
        // matches.
        Iterator<Map.Entry<Integer, String>> iterator = classList.entrySet().iterator();
        while (iterator.hasNext()) {
            
            Map.Entry<Integer, String> entry = iterator.next();
            
            if (entry.getValue().equals(name)) {
                ret = entry.getKey();
                break;
            }
        }
        return ret;
    }
}
