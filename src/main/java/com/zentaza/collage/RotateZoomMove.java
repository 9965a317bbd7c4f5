/*
 * Builds the collage screen from the layout id and slot count carried by the launching intent, and
 * gives each slot's picture view a tap listener that opens a choice dialog and a touch listener
 * that drags and pinches the picture through its image matrix. The dialog stores the tapped slot
 * in slot. It then either acts at once, rotating that slot's picture or toggling its frame
 * padding, or starts a gallery pick or camera capture. onActivityResult decodes the result into
 * the slot that is still stored, so slot must not change between the request and its result. Share
 * renders the collage container, saves it and sends the file at the capture path through a
 * chooser.
 */
package com.zentaza.collage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

/**
 * The collage screen: the LAYOUT_ID layout's IMAGE_COUNT slots, their pictures and borders.
 */
public class RotateZoomMove extends Activity {

	/**
	 * Entry i belongs to slot i; imgCount must not exceed these arrays' four entries.
	 */
	static final int[] IMG_IDS = { R.id._1_img, R.id._2_img, R.id._3_img, R.id._4_img };
	static final int[] BORDER_IDS = { R.id._1_border, R.id._2_border, R.id._3_border, R.id._4_border };
	/**
	 * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
	 */
	private static final int GALLERY = 1;
	private static final int CAMERA = 2;

	private ImageView[] images;
	private Border[] borders;
	// The slot whose dialog opened last: a new picture goes there.
	private int slot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The chosen layout decides which slot views exist, and findViewById below finds only
		// those.
		setContentView(getIntent().getIntExtra(SelectActivity.LAYOUT_ID, 0));
		int imgCount = getIntent().getIntExtra(SelectActivity.IMAGE_COUNT, 0);

		images = new ImageView[imgCount];
		borders = new Border[imgCount];
		for (int i = 0; i < imgCount; i++) {
			// A final copy per pass, so each anonymous listener keeps its own slot index.
			final int index = i;
			images[i] = findViewById(IMG_IDS[i]);
			borders[i] = new Border(BORDER_IDS[i]);
			images[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showChooseDialog(index);
				}
			});
			// Each slot gets its own listener, so one slot's gesture state never mixes with
			// another's.
			images[i].setOnTouchListener(new MoveZoomListener());
		}

		findViewById(R.id.shareBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				share();
			}
		});
	}

	private void showChooseDialog(int index) {
		// Set before the dialog shows; the rotate and borders buttons read slot when clicked, and
		// the pick and capture results read it when they return.
		slot = index;
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.choose_dialog);
		OnClickListener choice = new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				switch (v.getId()) {
				case R.id.gallery:
					startActivityForResult(new Intent(Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
					break;
				case R.id.camera:
					Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// The camera writes the full picture to the capture file, so the result's data
					// intent is never read for CAMERA.
					capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(BitmapUtils.FILENAME_CAPTHAT)));
					startActivityForResult(capture, CAMERA);
					break;
				case R.id.rotate:
					rotate(images[slot]);
					break;
				case R.id.borders:
					toggleBorder(borders[slot]);
					break;
				}
			}
		};
		for (int id : new int[] { R.id.gallery, R.id.camera, R.id.rotate, R.id.borders })
			dialog.findViewById(id).setOnClickListener(choice);
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or capture leaves the slot's current picture untouched.
		if (resultCode != RESULT_OK)
			return;
		// The default path serves the camera; a gallery result replaces it with the picked file's
		// path.
		String path = BitmapUtils.FILENAME_CAPTHAT;
		if (requestCode == GALLERY) {
			// Resolves the picked content Uri to a file path through the DATA column of the first
			// row.
			Cursor cursor = getContentResolver().query(data.getData(),
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			cursor.moveToFirst();
			path = cursor.getString(0);
			cursor.close();
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The sample size comes from the file on disk, so a large picture decodes at reduced size.
		options.inSampleSize = BitmapUtils.calculateInSampleSize(path);
		images[slot].setImageBitmap(BitmapFactory.decodeFile(path, options));
	}

	// About the picture's own centre, wherever it was moved to.
	private void rotate(ImageView view) {
		Drawable picture = view.getDrawable();
		if (picture == null)
			return;
		// The rotation is built on a copy and then set as a whole.
		Matrix matrix = new Matrix(view.getImageMatrix());
		// Worked example: a 200 by 100 picture dragged by (30, 20) has its centre (100, 50) mapped
		// to (130, 70), and the 90 degree turn about that point leaves it there.
		float[] centre = { picture.getIntrinsicWidth() / 2f, picture.getIntrinsicHeight() / 2f };
		matrix.mapPoints(centre);
		matrix.postRotate(90, centre[0], centre[1]);
		view.setImageMatrix(matrix);
	}

	// A shown border is the frame's padding around the slot; a hidden one has none.
	private void toggleBorder(Border border) {
		border.visible = !border.visible;
		// Padding size comes from the border_padding dimension resource.
		int padding = border.visible ? getResources().getDimensionPixelSize(R.dimen.border_padding) : 0;
		findViewById(border.id).setPadding(padding, padding, padding, padding);
	}

	private void share() {
		// A failed save shows a toast and starts no share.
		if (!BitmapUtils.saveBitmap(BitmapUtils.loadBitmapFromView(findViewById(R.id.mashup_container)))) {
			Toast.makeText(this, "The collage could not be saved", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("image/jpeg");
		send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(BitmapUtils.FILENAME_CAPTHAT)));
		startActivity(Intent.createChooser(send, "Share"));
	}

	// One finger drags the picture and two pinch it; a touch within the touch slop is a tap.
	private class MoveZoomListener implements OnTouchListener {
		/**
		 * The image matrix when the gesture began; every move rebuilds from it, so offsets and
		 * scales never accumulate.
		 */
		private final Matrix start = new Matrix();
		/**
		 * The finger's point when the drag began.
		 */
		private final PointF down = new PointF();
		/**
		 * The pinch centre, fixed where the second finger landed.
		 */
		private final PointF mid = new PointF();
		private float startSpacing;
		private boolean pinching;
		private boolean moved;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			ImageView view = (ImageView) v;
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startDrag(view, event.getX(), event.getY());
				// Reset after startDrag, so a new gesture counts as a tap until it passes the
				// slop.
				moved = false;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				start.set(view.getImageMatrix());
				startSpacing = spacing(event);
				mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				pinching = true;
				// A pinch is never a tap.
				moved = true;
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// When a finger lifts, the drag restarts from the finger that stays, using the
				// current matrix, so the picture does not jump.
				int stays = event.getActionIndex() == 0 ? 1 : 0;
				startDrag(view, event.getX(stays), event.getY(stays));
				break;
			case MotionEvent.ACTION_MOVE:
				Matrix matrix = new Matrix(start);
				if (pinching) {
					// Example: fingers 20 apart at the start and 40 apart now give a scale of 2
					// about mid.
					float scale = spacing(event) / startSpacing;
					matrix.postScale(scale, scale, mid.x, mid.y);
				} else {
					float dx = event.getX() - down.x;
					float dy = event.getY() - down.y;
					// Moves within the touch slop are ignored until the first one passes it; after
					// that the whole offset from down applies.
					if (!moved && Math.hypot(dx, dy) < ViewConfiguration.get(view.getContext()).getScaledTouchSlop())
						break;
					moved = true;
					matrix.postTranslate(dx, dy);
				}
				view.setImageMatrix(matrix);
				break;
			case MotionEvent.ACTION_UP:
				// onTouch consumes every event, so the view's own click handling never runs; a tap
				// fires the click listener, which opens the dialog.
				if (!moved)
					view.performClick();
				break;
			}
			return true;
		}

		private void startDrag(ImageView view, float x, float y) {
			start.set(view.getImageMatrix());
			down.set(x, y);
			pinching = false;
		}

		private float spacing(MotionEvent event) {
			return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
		}
	}
}
