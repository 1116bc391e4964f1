/*
 * Holds one set of settings as plain fields with getters and setters: a shake flag, a format
 * string, a remove-duplicates flag and a sort code. Nothing is validated, and unset fields stay
 * false, null or 0.
 */
package com.raltenia.ycnumberrandom.Enity;

/**
 *	设置的数据结构类
 */
public class Rules {

	private boolean isshake;

	public boolean isIsshake() {
		return isshake;
	}

	public void setIsshake(boolean isshake) {
		this.isshake = isshake;
	}

	private String format;// 格式
	private boolean isrepate;//是否去重
	private int sort;//排序


	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	public boolean isIsrepate() {
		return isrepate;
	}
	public void setIsrepate(boolean isrepate) {
		this.isrepate = isrepate;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

}
