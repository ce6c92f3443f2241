/*
 * Shows one Play button as the whole screen; tapping it starts an ACTION_VIEW intent for the
 * APP_MARKET_DIGG URI, which the system passes to whatever app handles that link.
 */
package com.sytetor.game.appads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Promo screen for the game at APP_MARKET_DIGG; back closes it.
 */
public class DiggActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button play = new Button(this);
		play.setText("Play");
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.APP_MARKET_DIGG)));
			}
		});
		// The button is the entire content view, so tests reach it as the first child of
		// android.R.id.content.
		setContentView(play);
	}
}
