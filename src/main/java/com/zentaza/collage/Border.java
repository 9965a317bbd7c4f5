/*
 * Holds a border's id and whether it is shown, visible by default.
 */
package com.zentaza.collage;

public class Border {
	public int id;
	public boolean visible = true;
	
	public Border(int id) {
		this.id = id;
	}
}
