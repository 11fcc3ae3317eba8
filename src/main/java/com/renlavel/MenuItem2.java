package com.renlavel;

/** One row of a simple menu list: its position and its title (HowAboutListActivity's share targets). */
public class MenuItem2 {

	public final int id;
	public final String title;

	public MenuItem2(int id, String title) {
		this.id = id;
		this.title = title;
	}
}
