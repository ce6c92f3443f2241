/*
 * Robolectric tests that launch the free preview from the package's launcher intent and check,
 * through shadows, which intents it starts: Loading at launch, store links, the live wallpaper
 * picker, and Digg on back. InterstitialAd construction is mocked in every test so each ad reports
 * itself loaded and the show paths run. Loading, DiggActivity and the wallpaper engine are also
 * driven directly.
 */
package com.sytetor.wallpaper;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sytetor.game.appads.AppConstant;
import com.sytetor.game.appads.DiggActivity;
import com.sytetor.wallpaper.flowerswallpaper.R;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** No ad network answers here: the app's ads are mocks that have loaded. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private MockedConstruction<InterstitialAd> ads;
	private ActivityController<WPPreviewFree> preview;

	@Before
	public void launch() {
		// Each InterstitialAd built while this is open becomes a mock whose isLoaded returns true,
		// in the order it was constructed.
		ads = mockConstruction(InterstitialAd.class, (ad, context) -> when(ad.isLoaded()).thenReturn(true));
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(AppConstant.APP_PKGNAME);
		preview = Robolectric.buildActivity(WPPreviewFree.class, launcher).setup();
	}

	@After
	public void close() {
		// Closing ends the construction mocking, so it does not carry over into the next test.
		ads.close();
	}

	/**
	 * Buttons are found as siblings of the banner: index 0 opens Digg, 1 sets the wallpaper, 2 and
	 * 3 open store links.
	 */
	private void click(int index) {
		((ViewGroup) preview.get().findViewById(R.id.bannerView).getParent()).getChildAt(index).performClick();
	}

	private Intent started() {
		return shadowOf(preview.get()).getNextStartedActivity();
	}

	@Test
	public void launchOpensLoadingAndLoadsTheSharedAd() {
		assertEquals(WPPreviewFree.class.getName(), preview.getIntent().getComponent().getClassName());
		assertEquals(Loading.class.getName(), started().getComponent().getClassName());
		// The second ad constructed during launch is the one AdsLoad shares; the first belongs to
		// the preview itself.
		assertSame(ads.constructed().get(1), AdsLoad.getFullAds());
		verify(AdsLoad.getFullAds()).loadAd(any(AdRequest.class));
	}

	@Test
	public void linksOpenTheirStorePages() {
		// Drops the Loading intent queued at launch, so the next call returns the link's intent.
		started();
		click(0);
		assertEquals(AppConstant.APP_MARKET_DIGG, started().getDataString());
		click(2);
		assertEquals(AppConstant.APP_MARKET_LINK, started().getDataString());
		click(3);
		assertEquals("market://search?q=pub:SyteTor+Group", started().getDataString());
	}

	@Test
	public void setWallpaperShowsTheAdThenOpensThePicker() throws Exception {
		click(1);
		verify(ads.constructed().get(0)).show();
		// The picker is looked for only after the preview goes through a pause and a resume.
		preview.pause().resume();
		Intent picker = shadowOf(preview.get()).getNextStartedActivityForResult().intent;
		assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
		ComponentName service = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(new ComponentName(AppConstant.APP_PKGNAME, WPService.class.getName()), service);
		// The service must be declared with BIND_WALLPAPER, or the system picker cannot bind it.
		assertEquals("android.permission.BIND_WALLPAPER",
				preview.get().getPackageManager().getServiceInfo(service, 0).permission);
		// Feeding RESULT_OK back as the picker's result must make the preview finish.
		shadowOf(preview.get()).receiveResult(picker, Activity.RESULT_OK, null);
		assertTrue(preview.get().isFinishing());
	}

	@Test
	public void withoutAPickerSetWallpaperSaysSo() {
		// With checking on, starting an intent that nothing resolves throws, so the picker cannot
		// open and a toast is expected instead.
		shadowOf(preview.get().getApplication()).checkActivities(true);
		click(1);
		click(1);
		assertEquals("Please find another way to choose live wallpaper !", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backOpensDiggAndCloses() {
		started();
		preview.get().onBackPressed();
		assertEquals(DiggActivity.class.getName(), started().getComponent().getClassName());
		assertTrue(preview.get().isFinishing());
	}

	@Test
	public void loadingShowsTheSharedAdAndCloses() {
		Loading loading = Robolectric.setupActivity(Loading.class);
		// Three seconds matches the delay Loading posts before it shows the ad and finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		verify(AdsLoad.getFullAds()).show();
		assertTrue(loading.isFinishing());
	}

	@Test
	public void diggOpensTheGamePage() {
		DiggActivity digg = Robolectric.setupActivity(DiggActivity.class);
		((ViewGroup) digg.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertEquals(AppConstant.APP_MARKET_DIGG, shadowOf(digg).getNextStartedActivity().getDataString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void engineDrawsTheFlowers() {
		// An 8 by 8 bitmap serves as the surface, and reading pixel 7,7 proves the drawable
		// reached the far corner of the bounds.
		Bitmap surface = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		SurfaceHolder holder = mock(SurfaceHolder.class);
		when(holder.lockCanvas()).thenReturn(new Canvas(surface));
		Robolectric.setupService(WPService.class).onCreateEngine().onSurfaceChanged(holder, 0, 8, 8);
		assertEquals(0xffe91e63, surface.getPixel(7, 7));
		verify(holder).unlockCanvasAndPost(any(Canvas.class));
	}
}
