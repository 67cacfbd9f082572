/*
 * Robolectric tests that run the game activity in a 480x800 window and check the scene it builds,
 * the animation helper, the gas bar, the error report screen, the sound manager and the sprite
 * objects. Each test starts from a fresh activity built in startGame, and every MediaPlayer
 * created is recorded in players. Game time moves forward only by idling the main looper, on which
 * the director steps its actions about every 16 ms. Textures are compared by identity, because the
 * shared texture cache hands back the same object for the same path.
 */
package com.lanvirio.game1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvirio.game1.animation.CCAnimationHelper;
import com.lanvirio.game1.custom.ProgressBar;
import com.lanvirio.game1.exception.BugReportActivity;
import com.lanvirio.game1.exception.MyIOException;
import com.lanvirio.game1.managers.SoundManager;
import com.lanvirio.game1.objects.Bomb;
import com.lanvirio.game1.objects.Catapult;
import com.lanvirio.game1.objects.EatContactObject;
import com.lanvirio.game1.objects.EffectObject;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The qualifiers give a 480x800 window, and every scale and position value below assumes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameTest {
	// EffectObject scales by the window over its 768x1024 design size
	private static final float EFFECT_X = 480 / 768f, EFFECT_Y = 800 / 1024f;

	/**
	 * Every MediaPlayer created, in creation order, so players.get(0) is the first sound the
	 * activity starts.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	/**
	 * setup() in startGame runs the activity through create and resume, so the scene and the music
	 * exist before each test body runs.
	 */
	private ActivityController<BeetleshotMainActivity> game;

	@Before
	public void startGame() {
		// Each media source lasts 300 ms with no preparation delay, so one-shot effects finish
		// within a run(1000) and their completion listeners fire.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		// The listener is registered before the activity is built, so the music started in
		// onCreate is captured too.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		game = Robolectric.buildActivity(BeetleshotMainActivity.class).setup();
	}

	@Test
	public void startRunsTheSceneAndTheMusic() {
		BeetleshotMainActivity activity = game.get();
		assertSame(activity, BeetleshotMainActivity.mContext);
		assertSame(activity, BeetleshotMainActivity.app);
		// The children are read by index in the order onCreate adds them: catapult, gas bar, eat
		// item, then the effect object.
		List<CCNode> scene = CCDirector.sharedDirector().getRunningScene().getChildren();
		CGPoint player = activity.getBufPlayerPos();
		assertPoint(player.x, player.y, ((Catapult) scene.get(0)).getPosition());
		assertEquals(2, ((ProgressBar) scene.get(1)).getType());
		assertEquals(activity._eatNumber, ((EatContactObject) scene.get(2)).getEatType());
		// The backfires appear over time, and all three stand by 1000 ms.
		run(1000);
		assertColumn(player.x, player.y, scene.get(3).getChildren());
		MediaPlayer music = players.get(0);
		assertEquals(R.raw.background_music, shadowOf(music).getSourceResId());
		assertTrue(music.isLooping() && music.isPlaying());

		// Destroying releases the sounds, which ends the music player, and ends the director,
		// which drops the running scene.
		game.destroy();
		assertEquals(State.END, shadowOf(music).getState());
		assertNull(CCDirector.sharedDirector().getRunningScene());
	}

	@Test
	public void animationLoadsTheNumberedFrames() {
		CCAnimationHelper helper = new CCAnimationHelper();
		// Frames are loaded from backfire1 to backfire8, counting from 1. Each image is 60x90, and
		// its frame covers the whole image with no offset.
		CCAnimation animation = helper.animationWithFile("Image/MainSence/Player/BackFire/backfire", 8, 0.1f);
		assertEquals(8, animation.frames.size());
		for (int i = 0; i < 8; i++) {
			CCSpriteFrame frame = animation.frames.get(i);
			assertSame(image("Player/BackFire/backfire" + (i + 1)), frame.texture);
			assertPoint(60, 90, CGPoint.make(frame.rect.size.width, frame.rect.size.height));
			assertPoint(0, 0, frame.rect.origin);
			assertPoint(0, 0, frame.offset);
		}
		// animation() with no arguments must give back the animation last built, with equal frames
		// and the same delay.
		CCAnimation again = helper.animation();
		assertEquals(animation.frames, again.frames);
		assertEquals(0.1f, again.delay, 0);
	}

	@Test
	public void noFramesGiveAnEmptyAnimation() {
		// A frame count of zero gives an empty animation instead of failing.
		assertTrue(new CCAnimationHelper().animationWithFile("none", 0, 0.1f).frames.isEmpty());
	}

	@Test
	public void gasBarHoldsItsPercent() {
		// Type 1 asks for the gas bar, whose timer type is 2. The bar starts at 0 percent and is
		// anchored at its lower left corner.
		ProgressBar bar = ProgressBar.initProgressBar(1);
		assertSame(image("ProgressBar/gas"), bar.getTexture());
		assertEquals(2, bar.getType());
		assertEquals(0, bar.getPercentage(), 0);
		assertPoint(0, 0, bar.getAnchorPoint());
		// changePercent both stores the value and passes it on as the timer's percentage.
		bar.changePercent(40);
		assertEquals(40, bar.getPercent(), 0);
		assertEquals(40, bar.getPercentage(), 0);
	}

	@Test
	public void gasBarClampsOnlyBelowZeroAndKnowsOnlyTypeOne() {
		ProgressBar bar = ProgressBar.initProgressBar(1);
		// A value below zero becomes 0 in both places.
		bar.changePercent(-5);
		assertEquals(0, bar.getPercent(), 0);
		assertEquals(0, bar.getPercentage(), 0);
		// Values over 100 are kept as they are.
		bar.changePercent(150);
		assertEquals(150, bar.getPercent(), 0);
		// Any type other than 1 gives null.
		assertNull(ProgressBar.initProgressBar(2));
	}

	@Test
	public void errorReportOpensTheReportScreen() {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		// System.err is swapped so the printed trace can be checked, and finally restores it even
		// if showException throws.
		System.setErr(new PrintStream(err, true));
		try {
			new MyIOException("disk full").showException();
		} finally {
			System.setErr(stderr);
		}
		// On failure, the captured stream is printed as the message.
		assertTrue(err.toString(), err.toString().contains(MyIOException.class.getName() + "\n\tat "));
		// The report goes to BugReportActivity in the extra fbreader.stacktrace. It holds the
		// message, a newline, then the trace.
		Intent intent = shadowOf(game.get()).getNextStartedActivity();
		assertEquals(BugReportActivity.class.getName(), intent.getComponent().getClassName());
		String report = intent.getStringExtra("fbreader.stacktrace");
		assertTrue(report.startsWith("disk full\n" + MyIOException.class.getName()));

		// The screen is built from that same intent and must show the report unchanged in the
		// TextView inside its ScrollView.
		BugReportActivity screen = Robolectric.buildActivity(BugReportActivity.class, intent).setup().get();
		ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(report, ((TextView) scroll.getChildAt(0)).getText().toString());
	}

	@Test
	public void soundsPlayLoopPauseAndEffectsPlayOnce() {
		SoundManager sounds = SoundManager.sharedSoundResourceManager();
		assertSame(sounds, SoundManager.sharedSoundResourceManager());
		// Each looping sound creates a new player, which becomes last(). assertCurrent returns the
		// manager so a stop call can follow it.
		sounds.bPlayMenuSound();
		// Stopping the game scene sound pauses whatever is current, here the menu music, and
		// bStopMenuSound below does the same to the game music.
		assertCurrent(R.raw.menu, true).bStopGameSceneSound();
		assertEquals(State.PAUSED, shadowOf(last()).getState());
		sounds.bPlayGameSceneSound();
		assertCurrent(R.raw.background_music, true).bStopMenuSound();
		assertEquals(State.PAUSED, shadowOf(last()).getState());
		// The die sound also becomes the newest player, playing without looping.
		sounds.ePlayDieSound();
		assertCurrent(R.raw.die, false);

		// From here on, each effect call must create exactly one player, in call order, matched
		// against the resource table.
		int first = players.size();
		sounds.ePlayButtonClickSound();
		sounds.ePlaySleepSound();
		sounds.ePlayTreamSound();
		sounds.ePlayWalkSound();
		sounds.ePlayEndSound();
		sounds.ePlayEatItemSound();
		sounds.ePlayEatItem1Sound();
		sounds.ePlayEatItem2Sound();
		sounds.ePlayEatItem3Sound();
		sounds.ePlayArriveSound();
		sounds.ePlayPullSound();
		sounds.ePlayThrowSound();
		int[] effects = {R.raw.button_click, R.raw.sleep, R.raw.tream, R.raw.walk, R.raw.end, R.raw.eatitem,
				R.raw.eatitem1, R.raw.eatitem2, R.raw.eatitem3, R.raw.arrive, R.raw.pull, R.raw.thrown};
		assertEquals(first + effects.length, players.size());
		for (int i = 0; i < effects.length; i++) {
			MediaPlayer effect = players.get(first + i);
			assertEquals(effects[i], shadowOf(effect).getSourceResId());
			assertTrue(effect.isPlaying() && !effect.isLooping());
		}
		// Effects last 300 ms, so within a second the first one completes and its listener
		// releases it.
		run(1000);
		assertEquals(State.END, shadowOf(players.get(first)).getState());
	}

	@Test
	public void releaseFreesEverySoundAndTheInstance() {
		SoundManager sounds = SoundManager.sharedSoundResourceManager();
		sounds.ePlayArriveSound();
		// Releasing frees every player made so far, music and effects alike. The next call then
		// makes a new manager.
		SoundManager.releaseSoundResourceManager();
		for (MediaPlayer p : players) {
			assertEquals(State.END, shadowOf(p).getState());
		}
		assertNotSame(sounds, SoundManager.sharedSoundResourceManager());
	}

	@Test
	public void backfireSpriteLoopsItsFrames() {
		Bomb bomb = Bomb.bombFun();
		assertSame(image("Player/BackFire/backfire1"), bomb.getTexture());
		// The window scale is 480/768 by 800/1024.
		assertWindowScale(bomb);
		// After 350 ms the fourth frame shows. After 850 ms the loop has come back to the first,
		// which fits eight frames of 0.1 s each.
		run(350);
		assertSame(image("Player/BackFire/backfire4"), bomb.getTexture());
		run(500);
		assertSame(image("Player/BackFire/backfire1"), bomb.getTexture());
		// Stopping leaves the current texture as it is. restartAnimation begins again from the
		// first frame, so 350 ms later backfire4 shows again.
		bomb.stopAnimation();
		assertEquals(0, bomb.numberOfRunningActions());
		run(350);
		assertSame(image("Player/BackFire/backfire1"), bomb.getTexture());
		bomb.restartAnimation();
		run(350);
		assertSame(image("Player/BackFire/backfire4"), bomb.getTexture());
	}

	@Test
	public void catapultStandsAtThePlayerWithItsArm() {
		Catapult catapult = Catapult.catapultFun();
		assertSame(image("Player/Catapult/fix"), catapult.getTexture());
		assertWindowScale(catapult);
		CGPoint player = game.get().getBufPlayerPos();
		assertPoint(player.x, player.y, catapult.getPosition());
		CCSprite arm = catapult.getCatapult();
		assertSame(image("Player/Catapult/catapult1"), arm.getTexture());
		assertEquals(Collections.singletonList(arm), catapult.getChildren());
		// The arm is the only child of the base sprite. It sits at (132, 110) in the base's
		// coordinates and hangs from its top centre.
		assertPoint(132, 110, arm.getPosition());
		assertPoint(0.5f, 1, arm.getAnchorPoint());
	}

	@Test
	public void eatItemOfTheKindInEatNumber() {
		// _eatNumber is read when the item is built, so it is set before each eatContactObjectFun
		// call.
		game.get()._eatNumber = 4;
		EatContactObject item = EatContactObject.eatContactObjectFun();
		assertSame(image("Eat item/normal item/normalitem1"), item.getTexture());
		assertEquals(4, item.getEatType());
		assertWindowScale(item);
		// The hit flag starts false and only changes through its setter.
		assertFalse(item.getPlayerHitWithMe());
		item.setPlayerHitWithMe(true);
		assertTrue(item.getPlayerHitWithMe());
		// At 1150 ms the twelfth image shows. After restartAnimation, 150 ms brings the second
		// image, so the loop restarts from the first frame.
		run(1150);
		assertSame(image("Eat item/normal item/normalitem12"), item.getTexture());
		item.stopAnimation();
		assertEquals(0, item.numberOfRunningActions());
		item.restartAnimation();
		run(150);
		assertSame(image("Eat item/normal item/normalitem2"), item.getTexture());
	}

	@Test
	public void eatItemKindsOneToThreeAndOthers() {
		String[] firstImages = {"fast speed/fastspeed1", "high item/highitem1", "medium item/mediumitem1"};
		for (int kind = 1; kind <= 3; kind++) {
			game.get()._eatNumber = kind;
			EatContactObject item = EatContactObject.eatContactObjectFun();
			// Kinds 1 to 3 each run exactly one action and still show their first image after 300
			// ms.
			run(300);
			assertSame(image("Eat item/" + firstImages[kind - 1]), item.getTexture());
			assertEquals(kind, item.getEatType());
			assertEquals(1, item.numberOfRunningActions());
		}
		// Any other kind, here 0, keeps its number as the type but shows the fast speed image and
		// runs no action.
		game.get()._eatNumber = 0;
		EatContactObject plain = EatContactObject.eatContactObjectFun();
		assertSame(image("Eat item/fast speed/fastspeed1"), plain.getTexture());
		assertEquals(0, plain.getEatType());
		assertEquals(0, plain.numberOfRunningActions());
	}

	@Test
	public void effectsPlaceBombsAndBackfires() {
		// Type 1 lays out bombs and type 2 backfires. Any other type, here 3, adds nothing.
		EffectObject bombs = EffectObject.effectObject(1, CGPoint.ccp(100, 100));
		EffectObject backfires = EffectObject.effectObject(2, CGPoint.ccp(100, 300));
		EffectObject none = EffectObject.effectObject(3, CGPoint.ccp(100, 100));
		run(1000);
		assertTriangle(100, 100, bombs.getChildren());
		List<CCNode> column = backfires.getChildren();
		assertColumn(100, 300, column);
		// The backfires grow down the column: the first has x scale 0.2, the second y scale 0.4,
		// and the third the full window scale.
		assertEquals(0.2f, column.get(0).getScaleX(), 0);
		assertEquals(0.4f, column.get(1).getScaleY(), 0);
		assertWindowScale(column.get(2));
		assertTrue(none.getChildren().isEmpty());

		// The setters move whatever sprites the object holds into the named layout, whatever its
		// type: bombs into a column, backfires into a triangle.
		bombs.setPositionBackfire(CGPoint.ccp(50, 400));
		assertColumn(50, 400, bombs.getChildren());
		backfires.setPositionBomb(CGPoint.ccp(50, 400));
		assertTriangle(50, 400, column);
	}

	@Test
	public void effectSpritesWaitForTheirTime() {
		EffectObject bombs = EffectObject.effectObject(1, CGPoint.ccp(100, 100));
		EffectObject backfires = EffectObject.effectObject(2, CGPoint.ccp(100, 100));
		// game time in ms, then how many bombs and backfires stand by then
		int[][] steps = {{180, 1, 1}, {230, 1, 2}, {290, 2, 2}, {640, 2, 2}, {670, 2, 3}, {770, 2, 3}, {800, 3, 3}};
		// Runs the looper up to each listed time in turn. Bombs appear by 180 ms, between 230 and
		// 290 ms, and between 770 and 800 ms. Backfires appear by 180 ms, between 180 and 230 ms,
		// and between 640 and 670 ms.
		int time = 0;
		for (int[] step : steps) {
			run(step[0] - time);
			time = step[0];
			assertEquals("bombs at " + time, step[1], bombs.getChildren().size());
			assertEquals("backfires at " + time, step[2], backfires.getChildren().size());
		}
	}

	/**
	 * Idles the main looper for the given game time, running every director frame that falls due
	 * in it.
	 */
	private static void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Returns the cached texture for a scene image, loading it on first use, so assertSame can
	 * compare it with what a sprite holds.
	 */
	private static CCTexture2D image(String name) {
		return CCTextureCache.sharedTextureCache().addImage("Image/MainSence/" + name + ".png");
	}

	private MediaPlayer last() {
		return players.get(players.size() - 1);
	}

	/**
	 * Checks that the newest player plays the given resource with the given looping. It returns
	 * the shared manager so the caller can chain a call.
	 */
	private SoundManager assertCurrent(int sound, boolean looping) {
		assertEquals(sound, shadowOf(last()).getSourceResId());
		assertEquals(looping, last().isLooping());
		assertTrue(last().isPlaying());
		return SoundManager.sharedSoundResourceManager();
	}

	private static void assertPoint(float x, float y, CGPoint p) {
		assertEquals(x, p.x, 1e-3);
		assertEquals(y, p.y, 1e-3);
	}

	/**
	 * 0.625 = 480/768 and 0.78125 = 800/1024: the window over the 768x1024 design size.
	 */
	private static void assertWindowScale(CCNode node) {
		assertEquals(0.625f, node.getScaleX(), 0);
		assertEquals(0.78125f, node.getScaleY(), 0);
	}

	/**
	 * Bombs form a triangle around (x, y): one 40 design units below, two 40 above to the left and
	 * right. Each offset is scaled, e.g. 40 * 0.78125 = 31.25 pixels vertically.
	 */
	private static void assertTriangle(float x, float y, List<CCNode> bombs) {
		assertPoint(x, y - 40 * EFFECT_Y, bombs.get(0).getPosition());
		assertPoint(x - 40 * EFFECT_X, y + 40 * EFFECT_Y, bombs.get(1).getPosition());
		assertPoint(x + 40 * EFFECT_X, y + 40 * EFFECT_Y, bombs.get(2).getPosition());
	}

	/**
	 * Three backfires stand below the point at 60, 120 and 180 design units. At 800/1024 these are
	 * 46.875, 93.75 and 140.625 pixels.
	 */
	private static void assertColumn(float x, float y, List<CCNode> backfires) {
		assertEquals(3, backfires.size());
		for (int i = 0; i < 3; i++) {
			assertPoint(x, y - 60 * (i + 1) * EFFECT_Y, backfires.get(i).getPosition());
		}
	}
}
