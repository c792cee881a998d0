/*
 * Robolectric tests for the learning screens: the letter grids, the alphabet and number
 * slideshows, and letter and number tracing. Before each test, every MediaPlayer gets the same
 * media info, and its shadow is appended to players, so lastSound gives the raw resource of the
 * newest player. Small helpers look up resource ids by name, build name sequences, read which
 * drawable an ImageView shows, and tap views. Screens open through HomeTest.open, except the
 * number slideshow, which keeps its ActivityController so the test can pause and resume it. traces
 * runs one shared walk over each tracing screen, given that screen's image and sound names.
 */
package com.tortenix.alphabetsnumbers.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortenix.alphabetsnumbers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LearningTest {
    /** Every MediaPlayer made, in order. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void soundsPlay() {
        // Every data source gets a media info of 100 ms duration and no preparation delay, so a
        // player can be set up on any raw resource without registering each one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The create listener runs once per MediaPlayer constructed, so players keeps creation
        // order and its last entry is the newest player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * Resolves a resource by its name and type in the app package, so expected ids can be built
     * from strings such as "c_big" or "n3".
     */
    private static int id(String name, String type) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, type, "com.tortenix.alphabetsnumbers");
    }

    /**
     * Builds count names as prefix + key + suffix, where the key is a letter from 'a' upward or an
     * index from 0. For example, ("", "_big", 3, true) gives a_big, b_big, c_big, and ("n", "", 3,
     * false) gives n0, n1, n2.
     */
    private static String[] names(String prefix, String suffix, int count, boolean letters) {
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = prefix + (letters ? String.valueOf((char) ('a' + i)) : String.valueOf(i)) + suffix;
        }
        return names;
    }

    /**
     * Reads the newest player's source resource, so it needs at least one player to have been
     * created since the test began.
     */
    private int lastSound() {
        return players.get(players.size() - 1).getSourceResId();
    }

    /**
     * Returns the drawable resource id the ImageView's current drawable was created from, using
     * the Robolectric shadow.
     */
    private static int shown(Activity activity, int view) {
        return shadowOf(((ImageView) activity.findViewById(view)).getDrawable()).getCreatedFromResId();
    }

    private static void tap(Activity activity, int view) {
        activity.findViewById(view).performClick();
    }

    /** A sound that has ended by the time it is asked: the letter adapters wait for that. */
    @Implements(MediaPlayer.class)
    public static class EndedSound extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected boolean isPlaying() {
            return false;
        }
    }

    @Test
    @Config(shadows = EndedSound.class)
    public void letterGridsShowTheLettersAndTheTappedOneZoomsAndSounds() {
        // Each pair holds the "id" extra that picks the grid and the drawable suffix of its
        // letters.
        for (String[] kind : new String[][] {{"UpperLetters", "_big"}, {"LowerLetters", "_small"}}) {
            AlphabetReadActivity grid = HomeTest.open(AlphabetReadActivity.class, new Intent().putExtra("id", kind[0]));
            RecyclerView letters = grid.findViewById(R.id.rvsubmain);
            RecyclerView.Adapter adapter = letters.getAdapter();
            assertEquals(26, adapter.getItemCount());
            String[] images = names("", kind[1], 26, true);
            for (int i = 0; i < 26; i++) {
                // Creates and binds one tile per position directly, so all 26 are checked whether
                // or not they are laid out on screen.
                RecyclerView.ViewHolder tile = adapter.createViewHolder(letters, 0);
                adapter.bindViewHolder(tile, i);
                assertEquals(id(images[i], "drawable"),
                        shadowOf(((ImageView) tile.itemView).getDrawable()).getCreatedFromResId());
            }
            // The test expects the third laid-out child to be letter c. Tapping it must start a
            // zoom animation and play raw c through a new MediaPlayer.
            View c = letters.getChildAt(2);
            c.performClick();
            assertNotNull(c.getAnimation());
            assertEquals(id("c", "raw"), lastSound());
        }
    }

    private static void assertSlide(NumberLearnActivity show, String left, String right) {
        assertEquals(id(left, "drawable"), shown(show, R.id.left_image));
        assertEquals(id(right, "drawable"), shown(show, R.id.right_image));
    }

    @Test
    public void alphabetSlideshowStepsPlaysAndWraps() {
        // Extra "2" opens the alphabet slideshow, and the test reads its soundPool field directly
        // to check what was played.
        AlphabetLearnActivity show = HomeTest.open(AlphabetLearnActivity.class, new Intent().putExtra("id", "2"));
        ShadowSoundPool pool = shadowOf(show.soundPool);
        assertSlide(show, "a_big", "a_small");
        assertTrue(pool.wasResourcePlayed(R.raw.a));
        // Six seconds of main-loop time is one slide step, so a moves on to b and b's sound is
        // played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertSlide(show, "b_big", "b_small");
        assertTrue(pool.wasResourcePlayed(R.raw.b));

        // Stepping back also stops the automatic advance: the button shows slide_play and 12
        // seconds later the slide is still a.
        tap(show, R.id.prev);
        assertSlide(show, "a_big", "a_small");
        assertEquals(R.drawable.slide_play, shown(show, R.id.slide));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertSlide(show, "a_big", "a_small");
        // Going back from a wraps round to z, and going forward from z wraps back to a.
        tap(show, R.id.prev);
        assertSlide(show, "z_big", "z_small");
        tap(show, R.id.next);
        assertSlide(show, "a_big", "a_small");

        tap(show, R.id.slide);
        assertEquals(R.drawable.slide_pause, shown(show, R.id.slide));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertSlide(show, "b_big", "b_small");
        tap(show, R.id.slide);
        assertEquals(R.drawable.slide_play, shown(show, R.id.slide));

        // clearPlayed runs before each tap, so each image must replay the current letter b on its
        // own.
        for (int image : new int[] {R.id.left_image, R.id.right_image}) {
            pool.clearPlayed();
            tap(show, image);
            assertTrue(pool.wasResourcePlayed(R.raw.b));
        }
    }

    @Test
    public void numberSlideshowStepsThroughPagesAndNumbers() {
        // Built through a controller, not HomeTest.open, so the test can pause and resume the
        // screen.
        ActivityController<NumberLearnActivity> screen =
                Robolectric.buildActivity(NumberLearnActivity.class, new Intent().putExtra("id", "1")).setup();
        NumberLearnActivity show = screen.get();
        ShadowSoundPool pool = shadowOf(show.soundPool);
        // Each number has two pages, _1 then _2, six seconds apart: num0_1, num0_2, then num1_1
        // with sound one.
        assertSlide(show, "num0", "num0_1");
        assertTrue(pool.wasResourcePlayed(R.raw.zero));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertSlide(show, "num0", "num0_2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertSlide(show, "num1", "num1_1");
        assertTrue(pool.wasResourcePlayed(R.raw.one));

        // Going back from num1_1 lands on num0_2 and clears the timer, so automatic stepping
        // stops.
        tap(show, R.id.prev);
        assertSlide(show, "num0", "num0_2");
        assertNull(show.timer);
        assertEquals(R.drawable.slide_play, shown(show, R.id.slide));
        // From num0_2 two steps back give num0_1 and then wrap to num10_2, the last page of 11
        // numbers. Forward from there wraps to num0_1.
        tap(show, R.id.prev);
        tap(show, R.id.prev);
        assertSlide(show, "num10", "num10_2");
        tap(show, R.id.next);
        assertSlide(show, "num0", "num0_1");

        tap(show, R.id.slide);
        assertNotNull(show.timer);
        assertEquals(R.drawable.slide_pause, shown(show, R.id.slide));
        // Away from the screen the slideshow waits; back on it, it goes on.
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertSlide(show, "num0", "num0_1");
        screen.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertSlide(show, "num0", "num0_2");

        // The back key must finish the activity.
        show.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(show.isFinishing());
    }

    /**
     * Draws the view into a 200 by 200 ARGB bitmap and reports whether the pixel at (50, 50) is
     * not fully transparent zero.
     */
    private static boolean inked(View canvas) {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap.getPixel(50, 50) != 0;
    }

    /**
     * A touch drag from (10, 10) to (100, 100). The diagonal passes through (50, 50), the pixel
     * that inked checks.
     */
    private static void stroke(View canvas) {
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /**
     * Opens the screen with extra "3". It checks that the first item shows and sounds, that a
     * stroke inks, that next clears the ink and shows item 1, and that back twice goes 1, 0, then
     * wraps to the last item. Next then wraps to item 0.
     */
    private void traces(Class<? extends NumberTraceActivity> screen, String[] images, String[] sounds) {
        NumberTraceActivity trace = HomeTest.open(screen, new Intent().putExtra("id", "3"));
        View canvas = trace.findViewById(R.id.drawing);
        int last = images.length - 1;
        assertEquals(id(images[0], "drawable"), shown(trace, R.id.img_view));
        assertEquals(id(sounds[0], "raw"), lastSound());
        stroke(canvas);
        assertTrue(inked(canvas));

        tap(trace, R.id.next);
        assertEquals(id(images[1], "drawable"), shown(trace, R.id.img_view));
        assertEquals(id(sounds[1], "raw"), lastSound());
        assertFalse(inked(canvas));
        tap(trace, R.id.back);
        tap(trace, R.id.back);
        assertEquals(id(images[last], "drawable"), shown(trace, R.id.img_view));
        assertEquals(id(sounds[last], "raw"), lastSound());
        tap(trace, R.id.next);
        assertEquals(id(images[0], "drawable"), shown(trace, R.id.img_view));

        stroke(canvas);
        tap(trace, R.id.buttonErase);
        assertFalse(inked(canvas));
        // Tapping the speaker view must create exactly one new player, and that player must play
        // the current item's sound.
        int made = players.size();
        tap(trace, R.id.vioce);
        assertEquals(made + 1, players.size());
        assertEquals(id(sounds[0], "raw"), lastSound());
    }

    @Test
    public void letterTracingStepsThroughTheAlphabet() {
        // Both letter screens use the sounds a to z; only the image suffix differs.
        traces(AlphabetTraceUpperActivity.class, names("", "_big", 26, true), names("", "", 26, true));
        traces(AlphabetTraceLowerActivity.class, names("", "_small", 26, true), names("", "", 26, true));
    }

    @Test
    public void numberTracingStepsThroughTheNumbers() {
        // The 11 numbers 0 to 10 use images numbernum_0 to numbernum_10 and sounds n0 to n10.
        traces(NumberTraceActivity.class, names("numbernum_", "", 11, false), names("n", "", 11, false));
    }
}
