/*
 * Runs SQL against the database from DatabaseHelper, opening a fresh connection for each call and
 * closing it before returning. Cursor columns are mapped by index into Record objects; user rows
 * live in my_data, while grade lookups read default_data. queryAll, insert and delete log failures
 * and rethrow them as a plain Exception with a fixed message.
 */
package cn.welrezo.truth.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.welrezo.truth.model.Record;

import java.util.ArrayList;

public final class DataRepository {
	private DatabaseHelper helper;
	
	public DataRepository(Context context) {
		this.helper = new DatabaseHelper(context);
	}

	/**
	 * 获取所有真心话和大冒险
	 */
	public ArrayList queryAll() throws Exception {
		SQLiteDatabase db = null;
		Cursor c = null;
		ArrayList results = new ArrayList();
		try {
			db = this.helper.openDatabase();
			// Descending _id puts the most recently inserted rows first.
			c = db.rawQuery("select _id, title, type, grade from my_data "
					+ "order by _id desc", null);
			while (c.moveToNext()) {
				Record record = new Record();
				record.setRecordId(c.getInt(0));
				record.setTitle(c.getString(1));
				record.setType(c.getInt(2));
				record.setGrade(c.getInt(3));
				results.add(record);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The cause is only printed, not chained, so callers see just this message.
			throw new Exception("查询数据出错!");
		} finally {
			if (null != c)
				c.close();
			if (null != db)
				db.close();
		}
		return results;
	}

	/**
	 * 根据等级获取真心话和大冒险
	 */
	public ArrayList queryByGrade(int grade) {
		SQLiteDatabase db = null;
		ArrayList results = new ArrayList();
		try {
			db = this.helper.openDatabase();
			Cursor c = db.rawQuery("select _id, title, type, grade from "
					+ "default_data where grade = ?",
					new String[] { grade + "" });
			while (c.moveToNext()) {
				Record r = new Record();
				r.setRecordId(c.getInt(0));
				r.setTitle(c.getString(1));
				r.setType(c.getInt(2));
				// Column 3 is not read; the requested grade is copied in, since every matched row
				// has it.
				r.setGrade(grade);
				results.add(r);
			}
			c.close();
		} catch (Exception e) {
			// Errors are only logged, so the caller gets whatever rows were gathered before the
			// failure, often an empty list.
			e.printStackTrace();
		} finally {
			if (null != db)
				db.close();
		}
		return results;
	}

	/**
	 * 插入真心话或大冒险
	 */
	public void insert(Record record) throws Exception {
		SQLiteDatabase db = null;
		try {
			db = this.helper.openDatabase();
			db.execSQL("insert into my_data(title, type, grade) " +
					"values (?, ?, ?);",
					new String[] {
						record.getTitle(),
						record.getType() + "",
						record.getGrade() + ""});
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("插入数据出错");
		} finally {
			if (null != db)
				db.close();
		}
	}

	/**
	 * 删除真心话或大冒险
	 */
	public void delete(Record record) throws Exception {
		SQLiteDatabase db = null;
		try {
			db = this.helper.openDatabase();
			db.execSQL("delete from my_data where _id = ?",
					new String[] { record.getRecordId() + "" });
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("删除数据出错");
		} finally {
			if (null != db)
				db.close();
		}
	}
}
