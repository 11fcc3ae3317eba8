package com.renlavel;

/**
 * One search keyword of SearchListActivity's lists: an autocomplete suggestion (with its bold
 * range, category and shortcut link), a best keyword, or a rising keyword (with its rank change).
 */
public class KeywordItem {

	/** rateType of a rising keyword: up, down, or new in the ranking. */
	public static final int RATE_UP = 1;
	public static final int RATE_DOWN = 2;
	public static final int RATE_NEW = 3;

	public String keyword;
	public String category;
	/** A suggestion with a shortcut link shows the link row once, above its first entry. */
	public boolean showDuplicate;
	private String linkUrl;
	private String linkName;
	private int boldStart = -1;
	private int boldEnd = -1;
	private int rateType;
	private int rate;

	public KeywordItem(String keyword) {
		this.keyword = keyword;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getLinkName() {
		return linkName;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public int getBoldStart() {
		return boldStart;
	}

	public void setBoldStart(int boldStart) {
		this.boldStart = boldStart;
	}

	public int getBoldEnd() {
		return boldEnd;
	}

	public void setBoldEnd(int boldEnd) {
		this.boldEnd = boldEnd;
	}

	public int getRateType() {
		return rateType;
	}

	public void setRateType(int rateType) {
		this.rateType = rateType;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}
}
