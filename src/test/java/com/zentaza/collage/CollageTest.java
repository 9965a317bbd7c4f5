/*
 * Robolectric tests drive the app from the activity that the manifest's launcher intent starts,
 * then through the collage screen that its thumbnails open. A fake media store, registered under
 * MediaStore.AUTHORITY, answers the gallery lookup with a file the test writes. Helpers write real
 * JPEG files and build one- or two-pointer touch events. choose taps a slot and then a dialog
 * button, returning the started intent, which the test answers through receiveResult. Assertions
 * read the image matrix values, decoded picture sizes, frame padding and the intents the
 * activities start.
 */
package com.zentaza.collage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The app's jobs, each from the activity that the manifest's launcher intent starts. */
@RunWith(RobolectricTestRunner.class)
public class CollageTest {
	/**
	 * Thumbnail view ids; the tests expect entry i to match entry i of getLayoutList.
	 */
	private static final int[] LAY_IDS = { R.id.lay_1, R.id.lay_2, R.id.lay_3, R.id.lay_4, R.id.lay_5 };

	/** The device's media store: a picked image's file path, and the scan of the camera's file Uri. */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * Static, so each test sets it before a pick result arrives; every query returns it.
		 */
		static String picked;

		// Nothing else is asked of it.
		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// One row holding only picked, under whatever projection is asked, so getString(0) in
			// RotateZoomMove reads the path.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { picked });
			return cursor;
		}

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Ignores method and extras and wraps arg's file Uri under EXTRA_STREAM.
			Bundle scanned = new Bundle();
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return scanned;
		}
	}

	private static SelectActivity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class is looked up from the manifest, and the cast fails unless the launcher is
		// SelectActivity.
		Class<?> launcher = Class.forName(main.getComponent().getClassName());
		return (SelectActivity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), main).setup().get();
	}

	/** The collage screen, as tapping a thumbnail of the launched app opens it. */
	private static RotateZoomMove open(int index) throws Exception {
		// Registered before the launch so that media store queries reach the fake provider.
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		SelectActivity select = launch();
		select.findViewById(LAY_IDS[index]).performClick();
		// Built from the intent the thumbnail click started, so it gets the same LAYOUT_ID and
		// IMAGE_COUNT extras.
		return Robolectric.buildActivity(RotateZoomMove.class, shadowOf(select).getNextStartedActivity()).setup().get();
	}

	private static int iconOf(View view) {
		// The resource id the shown drawable was created from.
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	private static ImageView slot(Activity activity, int slot) {
		return activity.findViewById(RotateZoomMove.IMG_IDS[slot]);
	}

	private static String picture(String path, int width, int height) throws Exception {
		// Creates missing parent folders so any path can take the file.
		new File(path).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(path)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return path;
	}

	private static void touch(View view, int action, float... xy) {
		// Consecutive xy pairs become pointers with ids 0 and 1; for a pointer-down, the caller
		// puts the pointer index into the action's high bits.
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < coords.length; i++) {
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		int[] ids = { 0, 1 };
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, coords.length, ids, coords, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Taps the slot, then a button of its dialog; returns what that starts. */
	private static IntentForResult choose(Activity activity, int slot, int button) {
		touch(slot(activity, slot), MotionEvent.ACTION_DOWN, 5, 5);
		// A down and up at one point never pass the slop, so MoveZoomListener calls performClick
		// and the slot's dialog opens.
		touch(slot(activity, slot), MotionEvent.ACTION_UP, 5, 5);
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	private static ImageView capture(Activity activity, int slot, int width, int height) throws Exception {
		IntentForResult request = choose(activity, slot, R.id.camera);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
		Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Writes the picture where the request said the camera should, and checks that this is the
		// capture path.
		assertEquals(BitmapUtils.FILENAME_CAPTHAT, picture(output.getPath(), width, height));
		// Null data is enough, because the camera branch reads only the file.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
		return slot(activity, slot);
	}

	private static float[] values(ImageView image) {
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		return values;
	}

	@Test
	public void launcherShowsTheFiveThumbnailsInListOrder() throws Exception {
		SelectActivity activity = launch();
		for (int i = 0; i < LAY_IDS.length; i++) {
			assertTrue(activity.findViewById(LAY_IDS[i]).isShown());
			assertEquals(activity.getLayoutList().get(i).drawableIconId, iconOf(activity.findViewById(LAY_IDS[i])));
		}
	}

	@Test
	public void tappingAThumbnailStartsRotateZoomMoveWithItsLayout() throws Exception {
		SelectActivity activity = launch();
		List<LayoutObject> list = activity.getLayoutList();
		for (int i = 0; i < LAY_IDS.length; i++) {
			activity.findViewById(LAY_IDS[i]).performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(RotateZoomMove.class.getName(), started.getComponent().getClassName());
			assertEquals(list.get(i).layoutId, started.getIntExtra(SelectActivity.LAYOUT_ID, 0));
			assertEquals(list.get(i).imgCount, started.getIntExtra(SelectActivity.IMAGE_COUNT, 0));
		}
	}

	@Test
	public void backFinishesTheActivity() throws Exception {
		SelectActivity activity = launch();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adapterRowShowsTheIconAndReusesARecycledRow() throws Exception {
		SelectActivity activity = launch();
		List<LayoutObject> list = activity.getLayoutList();
		LayoutObjectAdapter adapter = new LayoutObjectAdapter(activity, R.layout.list_item, list);
		View row = adapter.getView(1, null, null);
		assertEquals(list.get(1).drawableIconId, iconOf(row.findViewById(R.id.thumbnail)));
		assertSame(row, adapter.getView(3, row, null));
		assertEquals(list.get(3).drawableIconId, iconOf(row.findViewById(R.id.thumbnail)));
	}

	@Test
	public void eachLayoutShowsImageCountEmptySlotsInTheirFrames() throws Exception {
		for (int index = 0; index < LAY_IDS.length; index++) {
			RotateZoomMove activity = open(index);
			int count = activity.getIntent().getIntExtra(SelectActivity.IMAGE_COUNT, 0);
			View container = activity.findViewById(R.id.mashup_container);
			for (int slot = 0; slot < count; slot++) {
				ImageView image = container.findViewById(RotateZoomMove.IMG_IDS[slot]);
				assertEquals(RotateZoomMove.BORDER_IDS[slot], ((View) image.getParent()).getId());
				assertTrue(image.isShown() && image.getHeight() > 0 && image.getBackground() != null);
				assertNull(image.getDrawable());
			}
			assertEquals(count == 4, activity.findViewById(R.id._4_img) != null);
		}
	}

	@Test
	public void galleryPickFillsTheTappedSlotAndACancelledPickLeavesItEmpty() throws Exception {
		RotateZoomMove activity = open(0);
		// A 1000 by 600 source; a decoded width of at most 400 shows the sampling reduced it.
		MediaStoreProvider.picked = picture(activity.getCacheDir() + "/picked.jpg", 1000, 600);
		IntentForResult request = choose(activity, 1, R.id.gallery);
		assertEquals(Intent.ACTION_PICK, request.intent.getAction());
		// An arbitrary content Uri, since the provider ignores the Uri it is queried with.
		Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, picked);
		int width = slot(activity, 1).getDrawable().getIntrinsicWidth();
		assertTrue(width > 0 && width <= 400);

		request = choose(activity, 2, R.id.gallery);
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertNull(slot(activity, 2).getDrawable());
	}

	@Test
	public void cameraCaptureFillsTheSlotAtReducedSize() throws Exception {
		// Uses slot 3, so layout index 2 must offer four slots.
		int height = capture(open(2), 3, 300, 900).getDrawable().getIntrinsicHeight();
		assertTrue(height > 0 && height <= 400);
	}

	@Test
	public void oneFingerDragsAndTwoFingersPinch() throws Exception {
		ImageView image = capture(open(0), 0, 200, 100);
		touch(image, MotionEvent.ACTION_DOWN, 10, 10);
		touch(image, MotionEvent.ACTION_MOVE, 60, 40);
		touch(image, MotionEvent.ACTION_UP, 60, 40);
		// A drag from (10, 10) to (60, 40) passes the slop and translates by (50, 30).
		assertEquals(50, values(image)[Matrix.MTRANS_X], 0.01);
		assertEquals(30, values(image)[Matrix.MTRANS_Y], 0.01);

		touch(image, MotionEvent.ACTION_DOWN, 10, 10);
		// The fingers start 20 apart and then move 40 apart, so the scale is 40 / 20 = 2 about
		// their midpoint.
		touch(image, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 10, 30, 10);
		touch(image, MotionEvent.ACTION_MOVE, 0, 10, 40, 10);
		assertEquals(2, values(image)[Matrix.MSCALE_X], 0.01);
	}

	@Test
	public void rotateTurnsThePictureByNinetyDegreesAboutItsCentre() throws Exception {
		RotateZoomMove activity = open(0);
		ImageView image = capture(activity, 0, 200, 100);
		touch(image, MotionEvent.ACTION_DOWN, 0, 0);
		// No up is sent; the down in choose resets the gesture, and its tap leaves the translation
		// of (30, 20) in place.
		touch(image, MotionEvent.ACTION_MOVE, 30, 20);
		choose(activity, 0, R.id.rotate);
		float[] centre = { 100, 50 };
		image.getImageMatrix().mapPoints(centre);
		assertEquals(130, centre[0], 0.01); // where the drag left it
		assertEquals(70, centre[1], 0.01);
		// A 90 degree turn puts minus sine 90, which is -1, in MSKEW_X.
		assertEquals(-1, values(image)[Matrix.MSKEW_X], 0.01);
	}

	@Test
	public void bordersHidesThenShowsTheFrame() throws Exception {
		RotateZoomMove activity = open(1);
		View frame = activity.findViewById(R.id._2_border);
		int padding = frame.getPaddingLeft();
		// The frame starts with padding, so the first toggle hides it and the second restores the
		// same size.
		assertTrue(padding > 0);
		choose(activity, 1, R.id.borders);
		assertEquals(0, frame.getPaddingLeft());
		choose(activity, 1, R.id.borders);
		assertEquals(padding, frame.getPaddingLeft());
	}

	@Test
	public void shareSavesTheCollageAsJpegAndStartsTheChooser() throws Exception {
		RotateZoomMove activity = open(0);
		View container = activity.findViewById(R.id.mashup_container);
		File saved = new File(BitmapUtils.FILENAME_CAPTHAT);
		saved.delete();
		// A directory at the save path makes the save fail, so the first share starts nothing.
		saved.mkdirs(); // no file can be written there
		activity.findViewById(R.id.shareBtn).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		saved.delete();
		activity.findViewById(R.id.shareBtn).performClick();

		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(saved.getPath(), bounds);
		// The saved JPEG has the container's laid-out size.
		assertEquals(container.getWidth(), bounds.outWidth);
		assertEquals(container.getHeight(), bounds.outHeight);

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
