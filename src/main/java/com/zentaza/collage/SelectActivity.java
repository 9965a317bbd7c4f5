/*
 * Shows five layout thumbnails and, when one is tapped, starts RotateZoomMove with that layout's
 * resource id and image count as extras. onCreate configures Chartboost, starts a session and
 * requests an interstitial, then builds the layout list that openLayout indexes into. The click
 * handlers pass fixed indexes 0 to 4, which must match the order of that list. The Chartboost
 * object is also sent the activity's start, stop and back-press events.
 */
package com.zentaza.collage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;
import java.util.List;

public class SelectActivity extends Activity {

	private List<LayoutObject> list;
	/**
	 * Extra keys for the intent built in openLayout.
	 */
	public final static String IMAGE_COUNT = "imgCount";
	
	final static String LAYOUT_ID = "layoutId";
	private Chartboost cb;
	public static final String ADMOB = "YOUR_ADMOB_ID";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select);

		cb = Chartboost.sharedChartboost();
        String appId = "YOUR_CHARTBOOST_APP_ID";
        String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
		// Configures the shared instance with this activity before the session is started and the
		// interstitial is requested.
		cb.onCreate(this, appId, appSignature, null);
		cb.startSession();
		cb.showInterstitial();
		
		// Built before any click can arrive, since openLayout reads from this list.
		list = getLayoutList();

		ImageView lay1 = findViewById(R.id.lay_1);
		ImageView lay2 = findViewById(R.id.lay_2);
		ImageView lay3 = findViewById(R.id.lay_3);
		ImageView lay4 = findViewById(R.id.lay_4);
		ImageView lay5 = findViewById(R.id.lay_5);
		
		// Each thumbnail maps to a fixed list index; lay_1 opens index 0, the three-image
		// layout_h_1_2h.
		lay1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openLayout(0);
			}
		});
		lay2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openLayout(1);
			}
		});
		lay3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openLayout(2);
			}
		});
		lay4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openLayout(3);
			}
		});
		lay5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openLayout(4);
			}
		});
		
	}
	
	/**
	 * Order matters: each entry's index is the one its thumbnail passes to openLayout.
	 */
	public List<LayoutObject> getLayoutList() {
		List<LayoutObject> layouts = new ArrayList<LayoutObject>();
		layouts.add(new LayoutObject(3, R.layout.layout_h_1_2h, R.drawable.layout_h_1_2h));
		layouts.add(new LayoutObject(3, R.layout.layout_v_1_2, R.drawable.layout_v_1_2));
		layouts.add(new LayoutObject(4, R.layout.layout_h_2h_2h, R.drawable.layout_h_2h_2h));
		layouts.add(new LayoutObject(3, R.layout.layout_h_1_2v, R.drawable.layout_h_1_2v));
		layouts.add(new LayoutObject(4, R.layout.layout_h_2v_2v, R.drawable.layout_h_2v_2v));
		return layouts;
	}
	
	private void openLayout(final int index) {
		// An index outside 0 to 4 would throw from list.get.
		int layoutId = list.get(index).layoutId;
		int imgCount = list.get(index).imgCount;
		
		// Only the layout resource id and the image count are passed on; the LayoutObject itself
		// is not.
		Intent i = new Intent(this, RotateZoomMove.class);
		i.putExtra(LAYOUT_ID, layoutId);
		i.putExtra(IMAGE_COUNT, imgCount);
		startActivity(i);
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		cb.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		cb.onStop(this);
	}
	
	@Override
    public void onBackPressed() {
        // When cb.onBackPressed returns true, the press counts as handled and the activity stays
        // open.
        if (!cb.onBackPressed())
            super.onBackPressed();
    }
	
}
