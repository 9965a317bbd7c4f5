/*
 * Describes one layout: its image count, its layout resource, and its thumbnail drawable; isHidden
 * starts false.
 */
package com.zentaza.collage;

public class LayoutObject {
	int imgCount;
	int layoutId;
	int drawableIconId;
	boolean isHidden;

	public LayoutObject(int imgCount, int layoutId, int drawableIconId) {
		this.imgCount = imgCount;
		this.layoutId = layoutId;
		this.drawableIconId = drawableIconId;
	}
}
