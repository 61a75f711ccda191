/*
 * Singleton facade over DataRepository that turns storage exceptions into return values. List
 * queries give null on failure, and add and remove give false, so callers check results instead of
 * catching.
 */
package cn.welrezo.truth.manager;

import android.content.Context;

import cn.welrezo.truth.model.Record;
import cn.welrezo.truth.storage.DataRepository;

import java.util.ArrayList;

public final class DataManager {
	private DataRepository store;
	private static DataManager instance;
	
	private DataManager(Context context) {
		this.store = new DataRepository(context);
	}
	
	public static DataManager getInstance(Context context) {
		// Created lazily on the first call; later calls ignore their context and reuse the first
		// repository.
		if (null == instance) {
			instance = new DataManager(context);
		}
		return instance;
	}
	
	/**
	 * 查询全部真心话和大冒险列表
	 */
	public ArrayList getAll() {
		try {
			return store.queryAll();
		} catch (Exception e) {
			e.printStackTrace();
			// Null rather than an empty list; DataAdapter.getCount treats null as zero rows.
			return null;
		}
	}
	
	/**
	 * 查询指定等级的真心话和大冒险列表
	 */
	public ArrayList getByGrade(int grade) {
		try {
			return store.queryByGrade(grade);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 添加真心话或大冒险
	 */
	public boolean add(Record r) {
		try {
			this.store.insert(r);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * 删除真心话或大冒险
	 */
	public boolean remove(Record r) {
		try {
			this.store.delete(r);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
