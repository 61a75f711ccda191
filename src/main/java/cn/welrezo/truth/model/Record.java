/*
 * Mutable row holder with one field per column that DataRepository reads. The boxed Integer fields
 * stay null until set, and insert writes a null type or grade as the text "null".
 */
package cn.welrezo.truth.model;

public final class Record {
	private Integer recordId;
	private String title;
	private Integer type;
	private Integer grade;
	
	public Integer getRecordId() {
		return this.recordId;
	}
	
	public void setRecordId(Integer recordId) {
		this.recordId = recordId;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitle() {
		return this.title;
	}
	
	public void setType(Integer type) {
		this.type = type;
	}
	
	public Integer getType() {
		return this.type;
	}
	
	public void setGrade(Integer grade) {
		this.grade = grade;
	}
	
	public Integer getGrade() {
		return this.grade;
	}
}
