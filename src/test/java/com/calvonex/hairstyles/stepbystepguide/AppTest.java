/*
 * Robolectric tests that drive the app's screens end to end: start activities, tap views, follow
 * the intents fired, and check stored favourites, saved files and shared streams. Helpers chain
 * menu, thumbnail grid and carousel; start asserts each intent names the expected activity, and
 * idle drains the main looper so posted work runs. Permission prompts are answered by calling
 * onRequestPermissionsResult directly.
 */
package com.calvonex.hairstyles.stepbystepguide;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Cast to the app's own class so its onCreate can be called again.
     */
    private final HairstyleGuide app = (HairstyleGuide) RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts what the intent names (null: the launcher), as the host would. */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertTrue(intent == null || intent.getComponent().getClassName().equals(type.getName()));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the intent the click started, or null; each call consumes it.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static MainActivity carousel() {
        ThumbnailActivity thumbs = start(ThumbnailActivity.class, click(start(MenuActivity.class, null), R.id.btnContent));
        GridView grid = thumbs.findViewById(R.id.gvThumbnail);
        assertEquals(12, grid.getCount());
        assertEquals(1, ((LinearLayout) thumbs.findViewById(R.id.adContainer)).getChildCount());
        // Position 2 is the third thumbnail, so later tests expect hairstyle_03 and a carousel
        // opened at index 2.
        grid.performItemClick(null, 2, 2);
        return start(MainActivity.class, shadowOf(thumbs).getNextStartedActivity());
    }

    private static boolean favShown(Activity main) {
        // Constant states are compared because separately loaded drawables of one resource are
        // distinct objects sharing a state; true means the favourite icon shows.
        return ((ImageButton) main.findViewById(R.id.menu_fav)).getDrawable().getConstantState()
                == main.getDrawable(R.mipmap.fav_menu).getConstantState();
    }

    private static boolean tapFav(Activity main) {
        main.findViewById(R.id.menu_fav).performClick();
        return favShown(main);
    }

    /** Taps, answers the permission request, gives what that started. */
    private static Intent answer(MainActivity main, int button, int result) {
        click(main, button);
        // Uses the request code the tap actually sent; permissions is null since BaseActivity
        // reads only the results.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, null, new int[]{result});
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void appStartLoadsAnInterstitial() {
        // Cleared first so the assertion proves this onCreate made a new ad.
        FAInterstitialAd.interstitialAd = null;
        app.onCreate();
        assertNotNull(FAInterstitialAd.interstitialAd);
    }

    @Test
    public void splashCoversTheMenuThenGoes() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Child 1 of the decor is the splash, added after the content, which is already in place
        // beneath it.
        View splash = ((ViewGroup) menu.getWindow().getDecorView()).getChildAt(1);
        assertTrue(splash instanceof TextView && menu.findViewById(R.id.btnContent) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FacebookHandler.SPLASH_MILLIS));
        assertNull(splash.getParent());
    }

    @Test
    public void menuSharesTheStoreLinkAndOpensThePolicy() {
        MenuActivity menu = start(MenuActivity.class, null);
        Intent send = click(menu, R.id.btnShareApp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + app.getPackageName()));
        Intent view = click(menu, R.id.btnPrivacy);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(app.getString(R.string.privacy_policy_url), view.getDataString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MenuActivity menu = start(MenuActivity.class, null);
        // No is tapped first, so the activity must still be running; yes then finishes it.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertFalse(menu.isFinishing());
            menu.onBackPressed();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            idle();
        }
        assertTrue(menu.isFinishing());
    }

    @Test
    public void carouselStartsAtTheTappedHairstyleWithTheBackgroundFollowing() {
        MainActivity main = carousel();
        ViewPager top = main.findViewById(R.id.viewpagerTop), background = main.findViewById(R.id.viewPagerbackground);
        assertEquals(12, background.getAdapter().getCount());
        assertEquals(2, top.getCurrentItem());
        assertTrue(background.getWidth() > 0 && !favShown(main));
        // A scroll of two page widths shows the background pager moved to item 2 with the top one.
        assertEquals(2 * background.getWidth(), background.getScrollX());
        // Pages are tagged by position; the neighbour must be smaller than the centred page.
        assertTrue(top.findViewWithTag(1).getScaleX() < top.findViewWithTag(2).getScaleX());
    }

    @Test
    public void favouriteIsStoredThenRemovedAlsoFromTheFavourites() {
        MainActivity main = carousel();
        // Each tap flips the stored state and the icon together.
        assertTrue(tapFav(main) && new DataHelper(app).isExists(R.drawable.hairstyle_03));
        assertFalse(tapFav(main) || new DataHelper(app).isExists(R.drawable.hairstyle_03));
        tapFav(main);
        MainActivity favourites = start(MainActivity.class, click(start(MenuActivity.class, null), R.id.btnFavourite));
        ViewPager top = favourites.findViewById(R.id.viewpagerTop);
        assertEquals(1, top.getAdapter().getCount());
        tapFav(favourites);
        // Unfavouriting in the favourites view drops the page from its adapter at once; a tap with
        // no pages left must store nothing.
        assertEquals(0, top.getAdapter().getCount());
        tapFav(favourites);
        assertTrue(new DataHelper(app).getImagesIds().isEmpty());
    }

    @Test
    public void saveWritesTheCurrentHairstyleOnceAllowed() {
        MainActivity main = carousel();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "hairstyle_03.jpg");
        // A denial must write nothing.
        answer(main, R.id.menu_save, PERMISSION_DENIED);
        assertFalse(saved.exists());
        answer(main, R.id.menu_save, PERMISSION_GRANTED);
        assertTrue(saved.length() > 0);
    }

    @Test
    public void shareOffersTheCurrentImageOnceAllowed() throws Exception {
        MainActivity main = carousel();
        assertNull(answer(main, R.id.menu_share, PERMISSION_DENIED));
        Intent send = answer(main, R.id.menu_share, PERMISSION_GRANTED).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // Reading one byte shows the shared URI resolves to a non-empty file.
        assertTrue(app.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).read() >= 0);
    }

    @Test
    public void tappedPageShowsFullScreen() throws Exception {
        MainActivity main = carousel();
        main.findViewById(R.id.viewpagerTop).findViewWithTag(2).performClick();
        ImageView image = start(FullScreenActivity.class, shadowOf(main).getNextStartedActivity()).findViewById(R.id.imageFull);
        // Glide decodes off the main thread, so this polls up to 50 times, 20 ms apart, idling to
        // deliver the result.
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        // Matching the first pixel shows the tapped page's image is the one displayed.
        assertEquals(BitmapFactory.decodeResource(app.getResources(), R.drawable.hairstyle_03).getPixel(0, 0),
                ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
    }
}
