/*
 * Keeps an in-memory map from each cached object to its row id in ObjectStore, so later deletes
 * and updates can address rows by object; getAll reloads that map from the store.
 */
package com.huawei.ott.model.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalCacheData<T> {
	/**
	 * Keys rely on T's equals and hashCode, so equal objects share one entry and one id.
	 */
	Map<T, Long> objMap = null;
	ObjectStore<T> objectStore = null;
	Class<T> cls = null;
	
	public LocalCacheData(Class<T> cls, Context context) {
		this.cls = cls;
		objectStore = new ObjectStore<T>(context);
		objMap = new HashMap<T, Long>();
	}
	
	public void insertOne(T obj){
		Long id = objectStore.insertOneObject(obj.getClass().getSimpleName(),
				obj);
		if (id > -1) {
			objMap.put(obj, id);
		}
	}
	
	public void insertList(String clsName, List<T> objList){
		Map<T, Long> ret = objectStore.insertObjectList(clsName, objList);
		objMap.putAll(ret);
	}
	
	public List<T> getAll(){
		// Replaces objMap wholesale with the store's object-to-id map.
		objMap = objectStore.getObjectList(cls, cls.getSimpleName());
		return new ArrayList<T>(objMap.keySet());
	}
	
	public void deleteAll(){
		objectStore.deleteTable(cls.getSimpleName());
		objMap.clear();
	}
	
	public void deleteList(List<T> objList){
		for (T t : objList) {
			deleteOne(t);
		}
	}
	
	public void deleteOne(T obj){
		// deleteOne and updateOne only know an object's id if it went through insertOne,
		// insertList or getAll on this instance.
		Long id = objMap.remove(obj);
		objectStore.deleteOneObject(id, cls.getSimpleName());
	}
	
	public void updateOne(T obj){
		Long id = objMap.get(obj);
		objectStore.updateOneObject(cls.getSimpleName(), id, obj);
	}
}
