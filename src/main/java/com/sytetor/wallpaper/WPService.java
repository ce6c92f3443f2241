/*
 * Supplies the live wallpaper engine: each time the surface size changes, it locks the canvas,
 * stretches the flowers drawable to the new width and height, draws it and posts the frame.
 */
package com.sytetor.wallpaper;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.sytetor.wallpaper.flowerswallpaper.R;

/**
 * The live wallpaper: its engine draws the flowers over the whole surface.
 */
public class WPService extends WallpaperService {
	@Override
	public Engine onCreateEngine() {
		return new Engine() {
			@Override
			public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
				super.onSurfaceChanged(holder, format, width, height);
				Canvas canvas = holder.lockCanvas();
				Drawable flowers = getResources().getDrawable(R.drawable.flowers);
				// Bounds from 0,0 to width,height scale the drawable to fill the surface, whatever
				// its own size.
				flowers.setBounds(0, 0, width, height);
				flowers.draw(canvas);
				holder.unlockCanvasAndPost(canvas);
			}
		};
	}
}
