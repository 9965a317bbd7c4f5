/*
 * Static bitmap helpers: one picks a decode sample size that brings an image file's longer side to
 * 400 pixels or less, one renders a view into a new ARGB bitmap, and one writes a bitmap as JPEG
 * to a single fixed file on external storage.
 */
package com.zentaza.collage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {
	
	/**
	 * A single fixed path at the external storage root; every saveBitmap call writes here, so each
	 * save replaces the last.
	 */
	static final String FILENAME_CAPTHAT = Environment
	               .getExternalStorageDirectory()
	               + File.separator
	               + "temp.jpeg";
	
	public static int calculateInSampleSize(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		int inSampleSize = 1;
		// Each pass reads bounds only, with no pixels decoded, and raises the sample size by one
		// until the longer side (width when the image is square) is at most 400. Example: an
		// 800x600 image gives 800 at size 1, then 400 at size 2, so 2 is returned.
		while (true) {
			options.inJustDecodeBounds = true;
			options.inSampleSize = inSampleSize;
			BitmapFactory.decodeFile(filePath, options);
			if (options.outHeight > options.outWidth) {
				if (options.outHeight > 400)
					inSampleSize++;
				else
					break;
			} else {
				if (options.outWidth > 400)
					inSampleSize++;
				else
					break;
			}
		}
		return inSampleSize;
	}
	
	public static Bitmap loadBitmapFromView(View v) {  
	    int width = v.getWidth();  
	    int height = v.getHeight();  
	    // The view must already have a nonzero size, since createBitmap rejects a zero width or
	    // height.
	    Bitmap b = Bitmap.createBitmap( width , height, Bitmap.Config.ARGB_8888);
	    Canvas c = new Canvas(b);
	    // Lays the view out at the origin with its current size, so it draws from the bitmap's
	    // top-left corner.
	    v.layout(0, 0, width, height);
	    v.draw(c);
	    return b;
	} 
	
	/**
	 * Encodes at JPEG quality 90 and writes the bytes to FILENAME_CAPTHAT, replacing any earlier
	 * file. Returns whether the file was written.
	 */
	public static boolean saveBitmap(Bitmap bitmap) {
		FileOutputStream fo = null;
		ByteArrayOutputStream bytes = null;
	    try {
	    	bytes = new ByteArrayOutputStream();
			// Encodes into memory first; the file is created and opened only after encoding.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
			File f = new File(FILENAME_CAPTHAT);
			f.createNewFile();
			fo = new FileOutputStream(f);
			fo.write(bytes.toByteArray());
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			try {
				fo.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				bytes.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	
}
