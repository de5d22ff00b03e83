/*
 * Runs a pair-matching tile game as one custom view that holds the board grid, loads and scales
 * every bitmap and sound, draws each frame and handles touches. A tap pairs two tiles of the same
 * kind when one of four path searches links them. The search leaves its route in pathXs/pathYs and
 * pathLength, or in pathType, for onDraw to draw. onTouchEvent only marks a match and sets
 * linkTimer; onDraw counts it down, removes the pair, may shift the board, checks for a win,
 * advances the timer and calls invalidate on itself, so the frame loop drives all game timing. The
 * constructor, resetGame, nextLevel and restoreGame each rebuild the layout by calling
 * initBoardSize and then shuffleBoard, in that order.
 */
package app.ads;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.ads2.MultiEventListener;
import game.fruitconnect.fruitmatching.fruitlink.noihoaqua.R;
import util.PosHelper;

import java.util.Random;

public final class GameBoardView extends View {
	public int indexBG = 0;
	/**
	 * Round length counted in onDraw frames, not seconds. elapsedTime rises by one per frame while
	 * gameState is 1; once it reaches this value the lose screen shows and every tap except replay
	 * is ignored.
	 */
	public final int timeLimit;
	/**
	 * Layout sizes and positions are written for an 800 by 480 screen and multiplied by these
	 * factors to get pixels. The constructor caps scaleX at scaleY.
	 */
	public float scaleY;
	public float scaleX;
	public final int screenHeight;
	public final int screenWidth;
	/**
	 * The board is indexed board[row][col], with the row running across the screen and the column
	 * running down it, so rowCount is the horizontal cell count. initBoardSize sets the pair to 15
	 * by 8 or 12 by 6.
	 */
	public int rowCount = 15;
	public int colCount = 8;
	public int tileKinds = 12;
	/**
	 * Cell value 0 is empty, and 1 to tileKinds is a tile kind, which onDraw also uses as the
	 * index into scaledTileBitmaps.
	 */
	public int[][] board = new int[rowCount][colCount];
	/**
	 * Cell edge in layout units. It is multiplied by scaleX across and by scaleY down, so cells
	 * are square only when the two scales are equal.
	 */
	public float tileSize = 55;
	/**
	 * Inset of the tile sprite from its cell's top-left corner, in layout units. initBoardSize
	 * keeps it at half of tileSize minus tileDrawSize, so the sprite is centred.
	 */
	public int spriteOffsetX = 1;
	public int spriteOffsetY = 1;
	/**
	 * Pixel position of the board's top-left cell corner. Taps are mapped to cells relative to
	 * these two values.
	 */
	public int boardTop = 0;
	public int boardLeft = 95;
	/**
	 * selectedNX/selectedNY is the second tile of the current pair and selectedPX/selectedPY the
	 * first; -1 means no tile.
	 */
	public int selectedNX = -1;
	public int selectedNY = -1;
	public int score = 0;
	public int levelIndex = 0;
	/**
	 * 1 means running: the timer advances, taps select tiles and swipes shift the board. 0 means
	 * paused or won; onDraw sets 0 when the last pair is removed.
	 */
	public int gameState = 1;
	/**
	 * While this is not -1, a matched pair is still on screen, and taps, swipes and helps are
	 * ignored until onDraw removes it.
	 */
	public int linkTimer = -1;
	/**
	 * timeModeIndex picks the progress bar images in loadProgressBar. squareModeIndex and
	 * squareSelectIndex pick the normal and the selected cell images in loadBackground. Each is
	 * tested for the values 0 to 3.
	 */
	public int timeModeIndex = 0;
	public int squareModeIndex = 0;
	public int squareSelectIndex = 0;
	public int selectedPX = -1;
	public int selectedPY = -1;
	/**
	 * When true, onDraw shifts the board one step in a random direction after each removed pair.
	 */
	public boolean sortEnabled = true;
	/**
	 * Corner cells of the route last found by the path searches, in order from the first selected
	 * tile to the second. A route has at most two corners, so two slots are enough.
	 */
	public final int[] pathXs = new int[2];
	public final int[] pathYs = new int[2];
	/**
	 * Number of valid entries in pathXs/pathYs: 0 for a straight link, 1 or 2 for routes with
	 * corners. onDraw sets it to -1 after a removal, which matches none of its drawing cases until
	 * the next search resets it.
	 */
	public int pathLength = 0;
	public int elapsedTime = 0;
	public boolean gameOver = false;
	/**
	 * Either -1, or the board edge that an outside route runs along, as set by findCornerPath.
	 * onDraw tests it before pathLength, so an edge route is drawn even though pathLength is then
	 * 0.
	 */
	public int pathType = -1;
	/**
	 * 0 when no score effect is playing; otherwise the effect's frame number. onDraw advances it
	 * only while linkTimer is -1 and sets it back to 0 when it reaches 35.
	 */
	public int endAnimFrame = 0;
	/**
	 * Top of the win or lose panel in layout units. onDraw raises it by 2 per frame up to 100, so
	 * the panel slides down over 50 frames.
	 */
	public int resultSlideY = 0;
	public boolean soundOn = false;
	/**
	 * Pixel displacement of the board while it slides in. Taps select nothing until it is exactly
	 * 0.
	 */
	public float slideInOffset = 0;
	public int nightMode;
	public int screenMode;
	/**
	 * Helps left, 5 at the start of each level. While it is above 0, onDraw shows
	 * helpBitmaps[helpIndex - 1], so it must stay within 0 to 5.
	 */
	public int helpIndex = 5;
	public int themeIndex = 0;
	/**
	 * Tile sprite edge in layout units, smaller than tileSize by twice the sprite offset.
	 * shuffleBoard scales the tile images to it, so it must be set before shuffleBoard runs.
	 */
	public float tileDrawSize = 46;
	/**
	 * Extra pixels added to the outer bar of an edge route in drawSelection.
	 */
	public final int edgeOffset = 5;
	public final Context appContext;
	public final LayoutInflater layoutInflater;
	public PopupWindow popupWindow;
	public EditText inputField = null;
	public ScoreListener scoreListener;
	public int removedNY;
	public int removedNX;
	public int removedPY;
	public int removedPX;
	/**
	 * Pointer position on ACTION_DOWN and on ACTION_UP. A swipe is judged from their difference
	 * when ACTION_UP arrives.
	 */
	public float touchDownX;
	public float touchUpX;
	public float touchDownY;
	public float touchUpY;
	/**
	 * tileBitmaps holds the decoded images at indices 0 to tileKinds - 1, while scaledTileBitmaps
	 * holds the scaled copies one index higher, matching the board values 1 to tileKinds.
	 */
	public Bitmap[] tileBitmaps;
	public Bitmap[] dayBackgrounds;
	public Bitmap[] scaledTileBitmaps;

	/**
	 * One of four image sets of 36 tiles each. shuffleBoard takes a run of tileKinds consecutive
	 * entries from the set chosen by themeIndex, and 36 is the largest kind count any level uses.
	 */
	public final int[] tileResIds = new int[]{

			R.drawable.r1, R.drawable.r2,
			R.drawable.r3, R.drawable.r4,
			R.drawable.r5, R.drawable.r6,
			R.drawable.r7, R.drawable.r8,
			R.drawable.r9, R.drawable.fruits_matching_noihoaqua_r10,
			R.drawable.r11, R.drawable.r12,
			R.drawable.r13, R.drawable.r14,
			R.drawable.fruits_matching_noihoaqua_r15, R.drawable.r16,
			R.drawable.r17, R.drawable.r18,
			R.drawable.r19, R.drawable.r20,
			R.drawable.r21, R.drawable.r22,
			R.drawable.r23, R.drawable.r24,
			R.drawable.r25, R.drawable.r26,
			R.drawable.r27, R.drawable.r28,
			R.drawable.r29, R.drawable.r30,
			R.drawable.r31, R.drawable.r32,
			R.drawable.r33, R.drawable.r34,
			R.drawable.r35, R.drawable.r36
	};

	public final int[] tileIconIds1 = new int[]{

			R.drawable.icon_1_1, R.drawable.icon_1_2,
			R.drawable.icon_1_3, R.drawable.icon_1_4,
			R.drawable.icon_1_5, R.drawable.icon_1_6,
			R.drawable.icon_1_7, R.drawable.icon_1_8,
			R.drawable.icon_1_9, R.drawable.icon_1_10,
			R.drawable.icon_1_11, R.drawable.icon_1_12,
			R.drawable.icon_1_13, R.drawable.icon_1_14,
			R.drawable.icon_1_15, R.drawable.icon_1_16,
			R.drawable.icon_1_17, R.drawable.icon_1_18,
			R.drawable.icon_1_19, R.drawable.icon_1_20,
			R.drawable.icon_1_21, R.drawable.icon_1_22,
			R.drawable.icon_1_23, R.drawable.icon_1_24,
			R.drawable.icon_1_25, R.drawable.icon_1_26,
			R.drawable.icon_1_27, R.drawable.icon_1_28,
			R.drawable.icon_1_29, R.drawable.icon_1_30,
			R.drawable.icon_1_31, R.drawable.icon_1_32,
			R.drawable.icon_1_33, R.drawable.icon_1_34,
			R.drawable.icon_1_35, R.drawable.icon_1_36
	};

	public final int[] tileIconIds2 = new int[]{

			R.drawable.icon_2_1, R.drawable.icon_2_2,
			R.drawable.icon_2_3, R.drawable.icon_2_4,
			R.drawable.icon_2_5, R.drawable.icon_2_6,
			R.drawable.icon_2_7, R.drawable.icon_2_8,
			R.drawable.icon_2_9, R.drawable.icon_2_10,
			R.drawable.icon_2_11, R.drawable.icon_2_12,
			R.drawable.icon_2_13, R.drawable.icon_2_14,
			R.drawable.icon_2_15, R.drawable.icon_2_16,
			R.drawable.icon_2_17, R.drawable.icon_2_18,
			R.drawable.icon_2_19, R.drawable.icon_2_20,
			R.drawable.icon_2_21, R.drawable.icon_2_22,
			R.drawable.icon_2_23, R.drawable.icon_2_24,
			R.drawable.icon_2_25, R.drawable.icon_2_26,
			R.drawable.icon_2_27, R.drawable.icon_2_28,
			R.drawable.icon_2_29, R.drawable.icon_2_30,
			R.drawable.icon_2_31, R.drawable.icon_2_32,
			R.drawable.icon_2_33, R.drawable.icon_2_34,
			R.drawable.icon_2_35, R.drawable.icon_2_36
	};

	public final int[] tileIconIds3 = new int[]{

			R.drawable.r_1, R.drawable.r_2,
			R.drawable.r_3, R.drawable.r_4,
			R.drawable.r_5, R.drawable.r_6,
			R.drawable.r_7, R.drawable.r_8,
			R.drawable.r_9, R.drawable.r_10,
			R.drawable.r_11, R.drawable.r_12,
			R.drawable.r_13, R.drawable.r_14,
			R.drawable.r_15, R.drawable.r_16,
			R.drawable.r_17, R.drawable.r_18,
			R.drawable.r_19, R.drawable.r_20,
			R.drawable.r_21, R.drawable.r_22,
			R.drawable.r_23, R.drawable.r_24,
			R.drawable.r_25, R.drawable.r_26,
			R.drawable.r_27, R.drawable.r_28,
			R.drawable.r_29, R.drawable.r_30,
			R.drawable.r_31, R.drawable.r_32,
			R.drawable.r_33, R.drawable.r_34,
			R.drawable.r_35, R.drawable.r_36
	};

	public Bitmap starBitmap;
	/**
	 * Seven frames of the pop effect; below them are six frames of the burst effect. onDraw steps
	 * through both in blocks of five frames after a pair is removed.
	 */
	public final int[] effectResIds = new int[]{

			R.drawable.effect, R.drawable.effect1,
			R.drawable.effect2, R.drawable.effect3,
			R.drawable.effect4, R.drawable.effect5,
			R.drawable.effect6
	};

	/**
	 * digitBitmaps[d] is drawn for digit d when onDraw shows the score and the level.
	 */
	public final int[] digitResIds = new int[]{R.drawable.n_0, R.drawable.n_1, R.drawable.n_2, R.drawable.n_3, R.drawable.n_4, R.drawable.n_5, R.drawable.n_6, R.drawable.n_7, R.drawable.n_8, R.drawable.n_9};
	public final Bitmap[] digitBitmaps = new Bitmap[10];
	public Bitmap[] effectBitmaps = new Bitmap[7];
	public Bitmap[] explodeBitmaps = new Bitmap[6];
	public final int[] explodeResIds = new int[]{R.drawable.effects, R.drawable.effects_1, R.drawable.effects_2, R.drawable.effects_3, R.drawable.effects_4, R.drawable.effects_5};
	public Bitmap menuBitmap;
	public Bitmap pauseBitmap;
	public Bitmap resumeBitmap;
	public Bitmap coolBitmap;
	public Bitmap greatBitmap;
	public Bitmap wonderfulBitmap;
	public Bitmap scoreBoardBitmap;
	public Bitmap levelBoardBitmap;
	public Bitmap addScoreBitmap;
	public Bitmap addFruitBitmap;
	public Bitmap blockBitmap;
	public Bitmap blockBitmapScaled;
	public Bitmap backgroundBitmap;
	public Bitmap backgroundScaled;
	public Bitmap nightBackground;
	public Paint paint;
	public Paint highlightPaint;
	public Bitmap progressBitmap;
	public Bitmap progressScaled;
	public Rect progressRect;
	public RectF progressRectF;
	public float progressMaxWidth;
	public Bitmap progressBarBitmap;
	public Bitmap progressBarScaled;
	public Bitmap winBitmap;
	public Bitmap replayBitmap;
	public Bitmap loseBitmap;
	public Bitmap soundOnBitmap;
	public Bitmap soundOffBitmap;
	public Bitmap boomBitmap;
	public Bitmap adsBoomBitmap;
	/**
	 * Five count images for the help button, shown as helpBitmaps[helpIndex - 1].
	 */
	public final Bitmap[] helpBitmaps = new Bitmap[5];
	public Bitmap pausingBitmap;
	public MediaPlayer bgMusicPlayer;
	public MediaPlayer winMusicPlayer;
	public MediaPlayer loseMusicPlayer;
	public MediaPlayer eatMusicPlayer;
	public final Random random;

	/**
	 * Reads the screen size once and scales every bitmap for it; screenWidth and screenHeight are
	 * final, so a later size change is not picked up. The menu, sound and help icons use scaleX
	 * for both sides and stay square, while most other images mix scaleX and scaleY.
	 */
	public GameBoardView(Context context, int initialTileKinds, boolean isSoundOn, boolean isSorted, int nightTheme, int screenModeIndex, int themeIdx) {
		super(context);
		this.timeLimit = 12000;
		Integer[] nightIds = new Integer[]{R.drawable.game_bg};
		Integer[] dayIds = new Integer[]{R.drawable.game_bg};

		this.appContext = context;
		this.sortEnabled = isSorted;
		this.tileKinds = initialTileKinds;
		this.soundOn = isSoundOn;
		this.nightMode = nightTheme;
		this.screenMode = screenModeIndex;
		this.themeIndex = themeIdx;

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		int screenW = metrics.widthPixels;
		// Example: a 1920 by 1080 screen gives scaleX 2.4 and scaleY 2.25, so scaleX is lowered to
		// 2.25. A 1280 by 800 screen gives 1.6 against about 1.67, so scaleX stays 1.6. Horizontal
		// sizes never grow faster than vertical ones, and any spare width is left at the sides.
		scaleX = screenW / 800f;
		int screenH = metrics.heightPixels;
		scaleY = screenH / 480f;
		if (scaleX > scaleY) {
			scaleX = scaleY;
		}
		// initBoardSize below reads these sizes, so they are stored before it runs.
		screenHeight = screenH;
		screenWidth = screenW;
		// levelIndex is still 0 here, so this replaces the tileKinds just taken from
		// initialTileKinds with 12. Its loadBackground call also decodes blockBitmap and
		// backgroundBitmap, which are rescaled further down.
		initBoardSize();
		layoutInflater = LayoutInflater.from(context);
		random = new Random();

		// Themes 0 and 1 mark link ends with the star_eat image and other themes with boom_eat;
		// either is scaled to 26 layout units square.
		if (themeIndex == 0 || themeIndex == 1) {
			starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_eat);
		} else {
			starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boom_eat);
		}
		starBitmap = Bitmap.createScaledBitmap(starBitmap, (int) (scaleX * 26f), (int) (scaleX * 26f), false);

		nightBackground = BitmapFactory.decodeResource(getResources(), R.drawable.night_fruits);
		nightBackground = Bitmap.createScaledBitmap(nightBackground, screenWidth, screenHeight, false);

		// timeModeIndex is still 0 here, so the first pair of progress images is loaded.
		loadProgressBar();

		boardLeft = (int) ((screenWidth - tileSize * rowCount * scaleX) / 2f);
		menuBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
		menuBitmap = Bitmap.createScaledBitmap(menuBitmap, (int) (scaleX * 50f), (int) (scaleX * 50f), false);
		pauseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pause);
		pauseBitmap = Bitmap.createScaledBitmap(pauseBitmap, (int) (scaleX * 50f), (int) (scaleX * 50f), false);
		resumeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.resumes);
		resumeBitmap = Bitmap.createScaledBitmap(resumeBitmap, (int) (scaleX * 50f), (int) (scaleX * 50f), false);

		dayBackgrounds = new Bitmap[1];

		// dayBackgrounds has a single entry, matching indexBG, which shuffleBoard and restoreGame
		// keep at 0.
		if (themeIndex == 0) {
			dayBackgrounds[0] = BitmapFactory.decodeResource(getResources(), dayIds[0]);
		} else {
			dayBackgrounds[0] = BitmapFactory.decodeResource(getResources(), nightIds[0]);
		}
		dayBackgrounds[0] = Bitmap.createScaledBitmap(dayBackgrounds[0], screenWidth, screenHeight, false);

		coolBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cool_game);
		coolBitmap = Bitmap.createScaledBitmap(coolBitmap, (int) (300 * scaleX), (int) (100 * scaleY), false);
		greatBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.great_game);
		greatBitmap = Bitmap.createScaledBitmap(greatBitmap, (int) (300 * scaleX), (int) (100 * scaleY), false);
		wonderfulBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wonderful_game);
		wonderfulBitmap = Bitmap.createScaledBitmap(wonderfulBitmap, (int) (300f * scaleX), (int) (100f * scaleY), false);
		scoreBoardBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.score_game_noihoaqua);
		scoreBoardBitmap = Bitmap.createScaledBitmap(scoreBoardBitmap, (int) (106 * scaleX), (int) (48 * scaleX), false);
		levelBoardBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.level_game_noihoaqua);
		levelBoardBitmap = Bitmap.createScaledBitmap(levelBoardBitmap, (int) (106 * scaleX), (int) (48 * scaleX), false);

		effectBitmaps = new Bitmap[7];
		explodeBitmaps = new Bitmap[6];

		int i;
		for (i = 0; i < 7; i++) {
			effectBitmaps[i] = BitmapFactory.decodeResource(getResources(), effectResIds[i]);
			effectBitmaps[i] = Bitmap.createScaledBitmap(effectBitmaps[i], (int) (scaleX * 68f), (int) (68f * scaleY), false);
		}

		for (i = 0; i < 6; i += 1) {
			explodeBitmaps[i] = BitmapFactory.decodeResource(getResources(), explodeResIds[i]);
			explodeBitmaps[i] = Bitmap.createScaledBitmap(explodeBitmaps[i], (int) (scaleX * 200f), (int) (200f * scaleY), false);
		}

		for (i = 0; i < 10; i++) {
			digitBitmaps[i] = BitmapFactory.decodeResource(getResources(), digitResIds[i]);
			digitBitmaps[i] = Bitmap.createScaledBitmap(digitBitmaps[i], (int) (24f * scaleX), (int) (37f * scaleY), false);
		}

		addScoreBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.noihoqua_addscrore5);
		addScoreBitmap = Bitmap.createScaledBitmap(addScoreBitmap, (int) (scaleX * 50f), (int) (scaleY * 50f), false);
		addFruitBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fruits_add);
		addFruitBitmap = Bitmap.createScaledBitmap(addFruitBitmap, (int) (scaleX * 82f), (int) (scaleY * 60f), false);
		// These two lines need the bitmaps decoded by loadBackground inside initBoardSize above.
		// Without that earlier call, blockBitmap and backgroundBitmap would still be null here.
		blockBitmapScaled = Bitmap.createScaledBitmap(blockBitmap, (int) (tileSize * scaleX), (int) (tileSize * scaleY), false);
		backgroundScaled = Bitmap.createScaledBitmap(backgroundBitmap, (int) (tileSize * scaleX), (int) (tileSize * scaleY), false);
		paint = new Paint();

		highlightPaint = new Paint();
		highlightPaint.setColor(Color.parseColor("#e60023"));
		// shuffleBoard needs random and the tileDrawSize set by initBoardSize, so it runs after
		// both. It also deals the first board and starts the slide-in.
		shuffleBoard();

		winBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.noihoqua_win);
		winBitmap = Bitmap.createScaledBitmap(winBitmap, (int) (313f * scaleX), (int) (232f * scaleY), false);
		replayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_replay_noihoaqua);
		replayBitmap = Bitmap.createScaledBitmap(replayBitmap, (int) (180f * scaleX), (int) (60f * scaleX), false);
		loseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.noihoqua_lose);
		loseBitmap = Bitmap.createScaledBitmap(loseBitmap, (int) (353f * scaleX), (int) (197f * scaleY), false);
		soundOnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.soundon);
		soundOnBitmap = Bitmap.createScaledBitmap(soundOnBitmap, (int) (scaleX * 50f), (int) (scaleX * 50f), false);
		soundOffBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.soundoff);
		soundOffBitmap = Bitmap.createScaledBitmap(soundOffBitmap, (int) (scaleX * 50f), (int) (scaleX * 50f), false);

		boomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boom);
		boomBitmap = Bitmap.createScaledBitmap(boomBitmap, (int) (scaleX * 50f), (int) (scaleX * 50f), false);
		adsBoomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ads_boom);
		adsBoomBitmap = Bitmap.createScaledBitmap(adsBoomBitmap, (int) (scaleX * 50f), (int) (scaleX * 50f), false);

		helpBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.noihoqua_help_1);
		helpBitmaps[0] = Bitmap.createScaledBitmap(helpBitmaps[0], (int) (scaleX * 20f), (int) (scaleY * 30f), false);
		helpBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.help_2);
		helpBitmaps[1] = Bitmap.createScaledBitmap(helpBitmaps[1], (int) (scaleX * 20f), (int) (scaleY * 30f), false);
		helpBitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.noihoqua_help_3);
		helpBitmaps[2] = Bitmap.createScaledBitmap(helpBitmaps[2], (int) (scaleX * 20f), (int) (scaleY * 30f), false);
		helpBitmaps[3] = BitmapFactory.decodeResource(getResources(), R.drawable.help_4);
		helpBitmaps[3] = Bitmap.createScaledBitmap(helpBitmaps[3], (int) (scaleX * 20f), (int) (scaleY * 30f), false);
		helpBitmaps[4] = BitmapFactory.decodeResource(getResources(), R.drawable.help_5);
		helpBitmaps[4] = Bitmap.createScaledBitmap(helpBitmaps[4], (int) (scaleX * 20f), (int) (scaleY * 30f), false);

		pausingBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pausing);
		pausingBitmap = Bitmap.createScaledBitmap(pausingBitmap, (int) (scaleX * 390f), (int) (scaleY * 87f), false);
		// The background track loops, while the win, lose and match sounds play once. Only the
		// background track starts here, and only when sound is on.
		bgMusicPlayer = MediaPlayer.create(getContext(), R.raw.noihoqua_music_bg);
		bgMusicPlayer.setLooping(true);
		winMusicPlayer = MediaPlayer.create(getContext(), R.raw.noihoqua_win);
		winMusicPlayer.setLooping(false);
		loseMusicPlayer = MediaPlayer.create(getContext(), R.raw.noihoqua_lose);
		loseMusicPlayer.setLooping(false);
		eatMusicPlayer = MediaPlayer.create(getContext(), R.raw.noihoqua_eat);
		eatMusicPlayer.setLooping(false);
		if (soundOn) {
			bgMusicPlayer.start();
		}
		// Replaces the paint set up above with an anti-aliased one that casts a yellow glow. It
		// has no colour of its own until onDraw sets the red before it draws each link frame.
		highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		highlightPaint.setShadowLayer(18f, 0f, 0f, Color.YELLOW);
	}

	/**
	 * Sets the grid and tile sizes for screenMode and levelIndex, then reloads the cell images at
	 * the new size. Each caller in this class then calls shuffleBoard, which loads the tile images
	 * for the new kind count.
	 */
	public final void initBoardSize() {
		// Kind counts divide the cell count into equal, even shares. 120 cells give 10, 8 or 4
		// tiles per kind, and 72 cells give 6, 4 or 2. shuffleBoard's fill loop needs exact
		// division, and even shares let every kind be cleared in pairs. Levels below 10, levels 10
		// to 49, and levels from 50 up use the three counts in turn.
		if (screenMode == 1) {
			rowCount = 15;
			colCount = 8;
			if (levelIndex < 10) {
				tileKinds = 12;
			} else if (levelIndex >= 10 && levelIndex < 50) {
				tileKinds = 15;
			} else {
				tileKinds = 30;
			}
			// The eight cells down fill the screen height minus 60 units: on a 480-pixel-high
			// screen with scaleY 1, (480 - 60) / 8 = 52.5.
			tileSize = (screenHeight - 60f * scaleY) / (colCount * scaleY);
			boardTop = (int) (52f * scaleY);
			// Centres the board across: with width 800 and scaleX 1, (800 - 52.5 * 15) / 2 = 6.25,
			// which the cast makes 6 pixels.
			boardLeft = (int) ((screenWidth - tileSize * rowCount * scaleX) / 2f);
		} else {
			rowCount = 12;
			colCount = 6;
			if (levelIndex < 10) {
				tileKinds = 12;
			} else if (levelIndex >= 10 && levelIndex < 50) {
				tileKinds = 18;
			} else {
				tileKinds = 36;
			}
			// Six cells down leave 120 units: (480 - 120) / 6 = 60 on a 480-pixel screen. Twelve
			// cells across then take 720 pixels, so boardLeft is 40 on an 800-pixel width.
			tileSize = (screenHeight - 120f * scaleY) / (colCount * scaleY);
			boardLeft = (int) ((screenWidth - tileSize * rowCount * scaleX) / 2f);
			boardTop = (int) (52f * scaleY);
		}

		// A fresh, all-empty board sized for the new counts; shuffleBoard fills it.
		board = new int[rowCount][colCount];
		// The cell images are scaled to tileSize, so this call must follow the size computation
		// above.
		loadBackground();

		// Theme 2 draws sprites 12 units smaller with a 6-unit inset, and other themes draw them 4
		// smaller with a 2-unit inset; either way the sprite is centred in its cell.
		if (themeIndex != 2) {
			tileDrawSize = tileSize - 4f;
			spriteOffsetX = 2;
			spriteOffsetY = 2;
		} else {
			tileDrawSize = tileSize - 12f;
			spriteOffsetX = 6;
			spriteOffsetY = 6;
		}
	}

	public final void shuffleBoard() {
		// Picks a random run of tileKinds images from the 36 available. With 12 kinds the offset
		// is 0 to 23, so indices stay within 0 to 34. With 36 kinds there is no spare image, and
		// the guard skips nextInt, which rejects a bound of 0.
		int offset = 0;
		if (36 - tileKinds > 0) {
			offset = random.nextInt(36 - tileKinds);
		}

		// Both arrays get tileKinds + 1 slots, so scaledTileBitmaps can be indexed by the board
		// values 1 to tileKinds.
		tileBitmaps = new Bitmap[tileKinds + 1];
		scaledTileBitmaps = new Bitmap[tileKinds + 1];

		// index 0 of the scaled set stays empty: board value 0 means no tile
		for (int i = 0; i < tileKinds; i++) {
			if (themeIndex == 1) {
				tileBitmaps[i] = BitmapFactory.decodeResource(getResources(), tileIconIds1[i + offset]);
				scaledTileBitmaps[i + 1] = Bitmap.createScaledBitmap(tileBitmaps[i], (int) (tileDrawSize * scaleX), (int) (tileDrawSize * scaleY), false);
			} else if (themeIndex == 0) {
				tileBitmaps[i] = BitmapFactory.decodeResource(getResources(), tileIconIds2[i + offset]);
				scaledTileBitmaps[i + 1] = Bitmap.createScaledBitmap(tileBitmaps[i], (int) (tileDrawSize * scaleX), (int) (tileDrawSize * scaleY), false);
			} else if (themeIndex == 2) {
				tileBitmaps[i] = BitmapFactory.decodeResource(getResources(), tileIconIds3[i + offset]);
				scaledTileBitmaps[i + 1] = Bitmap.createScaledBitmap(tileBitmaps[i], (int) (tileDrawSize * scaleX), (int) (tileDrawSize * scaleY), false);
			} else {
				tileBitmaps[i] = BitmapFactory.decodeResource(getResources(), tileResIds[i + offset]);
				scaledTileBitmaps[i + 1] = Bitmap.createScaledBitmap(tileBitmaps[i], (int) (tileDrawSize * scaleX), (int) (tileDrawSize * scaleY), false);
			}
		}

		// nextInt(1) always returns 0, the only index of dayBackgrounds.
		indexBG = random.nextInt(1);

		int[] counts = new int[tileKinds];
		board = new int[rowCount][colCount];

		int i;
		for (i = 0; i < tileKinds; i++) {
			counts[i] = 0;
		}

		// every kind gets the same number of cells
		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < colCount; col++) {
				int kind;
				// Draws kinds at random and retries any kind that already has its share. Example:
				// 72 cells and 12 kinds give a share of 6. If tileKinds did not divide rowCount *
				// colCount, every kind would be full before the last cells, and this loop would
				// never end.
				do {
					kind = random.nextInt(tileKinds);
				} while (counts[kind] == rowCount * colCount / tileKinds);

				board[row][col] = kind + 1;
				counts[kind]++;
			}
		}

		// A new board also restarts the timer and the score and clears a win. levelIndex,
		// helpIndex and endAnimFrame are left as they are.
		elapsedTime = 0;
		score = 0;
		gameOver = false;
		// a new board drops the old selection and any pending link
		selectedPX = selectedPY = selectedNX = selectedNY = linkTimer = pathType = -1;
		// The start displacement uses 15 cells whatever rowCount is. With tileSize 60 and scaleX 1
		// it is 450 pixels, which onDraw closes in 18 frames.
		slideInOffset = tileSize * 15f * scaleX / 2f;
	}

	/**
	 * Rebuilds a saved game. savedBoard must be at least rowCount by colCount for the current
	 * screen mode. A kind count that does not match the level table in initBoardSize makes the
	 * call return before the board, level or kind count is changed.
	 */
	public final void restoreGame(int[][] savedBoard, int savedScore, int savedLevel, int savedElapsed, int savedKinds,
							 int savedRow, int savedCol, int savedNRow, int savedNCol, int savedBG) {
		// Example: in screen mode 1, a save at level 12 must have 15 kinds. A save with 18 kinds
		// is ignored, and the current game goes on.
		if (screenMode == 1) {
			if ((savedLevel < 10 && savedKinds != 12) || (savedLevel >= 10 && savedLevel < 50 && savedKinds != 15) || (savedLevel >= 50 && savedKinds != 30)) {
				return;
			}
		} else if ((savedLevel < 10 && savedKinds != 12) || (savedLevel >= 10 && savedLevel < 50 && savedKinds != 18) || (savedLevel >= 50 && savedKinds != 36)) {
			return;
		}
		// Set before initBoardSize, which reads levelIndex. initBoardSize then sets tileKinds
		// again from its level table, and after the check above that value equals savedKinds.
		levelIndex = savedLevel;
		tileKinds = savedKinds;

		// These calls load the tile images for the new kind count. shuffleBoard zeroes score
		// and elapsedTime, so the saved values are applied after it. Its random layout is then
		// overwritten by savedBoard.
		initBoardSize();
		shuffleBoard();

		// A restored game also slides in again and keeps helpIndex and endAnimFrame as they were.
		score = savedScore;
		indexBG = savedBG;
		// Any saved value of 1 or more becomes 0, since dayBackgrounds has only index 0.
		if (savedBG >= 1) {
			indexBG = 0;
		}

		elapsedTime = savedElapsed;

		// The saved selection is applied only when all four coordinates lie on the board;
		// otherwise none is selected (shuffleBoard cleared it).
		if (savedRow >= 0 && savedRow < rowCount && savedCol >= 0 && savedCol < colCount && savedNRow >= 0 && savedNRow < rowCount && savedNCol >= 0 && savedNCol < colCount) {
			selectedPX = savedRow;
			selectedPY = savedCol;
			selectedNX = savedNRow;
			selectedNY = savedNCol;
		}

		// The saved cells must hold 0 to savedKinds, because onDraw looks up scaledTileBitmaps by
		// these values. linkTimer stays -1, so a restored selection is only highlighted, never
		// matched.
		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < colCount; col++) {
				board[row][col] = savedBoard[row][col];
			}
		}

		// Requests a frame, which restarts the onDraw loop on the restored board.
		invalidate();
	}

	/**
	 * Restarts the current level: levelIndex is kept, the board is dealt again, helps return to 5
	 * and the game runs. Only the lose track is paused, and the background track resumes when
	 * sound is on.
	 */
	public final void resetGame() {
		if (loseMusicPlayer.isPlaying()) {
			loseMusicPlayer.pause();
		}
		if (soundOn) {
			if (!bgMusicPlayer.isPlaying()) {
				bgMusicPlayer.start();
			}
		}
		initBoardSize();
		shuffleBoard();
		// shuffleBoard already cleared gameOver and the timer. gameState 1 lets the timer and taps
		// resume, and resultSlideY 0 makes the next result panel slide in from the top again.
		gameState = 1;
		resultSlideY = 0;
		helpIndex = 5;
	}

	public final void nextLevel() {
		if (winMusicPlayer.isPlaying()) {
			winMusicPlayer.pause();
		}
		if (soundOn) {
			if (!bgMusicPlayer.isPlaying()) {
				bgMusicPlayer.start();
			}
		}
		// Raised first so that initBoardSize picks the kind count of the new level. Going from
		// level 9 to level 10 in screen mode 1 moves from 12 to 15 kinds.
		levelIndex = levelIndex + 1;
		initBoardSize();
		shuffleBoard();
		gameState = 1;
		resultSlideY = 0;
		helpIndex = 5;
	}

	/**
	 * Makes one forward pass per column, moving tiles one step toward row 0, the left side of the
	 * screen. Each empty cell pulls in the next one, so the gap travels to the end of the run.
	 * [A,0,B,C] becomes [A,B,C,0], but [0,0,A] only becomes [0,A,0], so wider gaps need repeated
	 * calls.
	 */
	public final void slideTilesUp() {
		for (int col = 0; col < colCount; col++) {
			for (int row = 0; row < rowCount - 1; row++) {
				if (board[row][col] == 0) {
					int next = board[row + 1][col];
					board[row][col] = next;
					board[row + 1][col] = 0;
				}
			}
		}
	}

	/**
	 * Mirror of slideTilesUp: scans from the last row backward and moves tiles one step toward the
	 * right side of the screen.
	 */
	public final void slideTilesDown() {
		for (int col = 0; col < colCount; col++) {
			for (int row = rowCount - 1; row > 0; row--) {
				if (board[row][col] == 0) {
					int prev = board[row - 1][col];
					board[row][col] = prev;
					board[row - 1][col] = 0;
				}
			}
		}
	}

	/**
	 * The same single-pass shift along the column index, toward column 0 at the top of the screen.
	 */
	public final void slideTilesLeft() {
		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < colCount - 1; col++) {
				if (board[row][col] == 0) {
					int right = board[row][col + 1];
					board[row][col] = right;
					board[row][col + 1] = 0;
				}
			}
		}
	}

	/**
	 * Mirror of slideTilesLeft, toward the last column at the bottom of the screen.
	 */
	public final void slideTilesRight() {
		for (int row = 0; row < rowCount; row++) {
			for (int col = colCount - 1; col > 0; col--) {
				if (board[row][col] == 0) {
					int left = board[row][col - 1];
					board[row][col] = left;
					board[row][col - 1] = 0;
				}
			}
		}
	}

	/**
	 * The listener must also implement MultiEventListener. onTouchEvent casts it to report a
	 * replay tap as event 0 and a win-panel tap as event 1, so it must be set before either panel
	 * can be tapped.
	 */
	public void setOnScore(ScoreListener listener) {
		this.scoreListener = listener;
	}

	/**
	 * getPX/getPY return the first selected cell and getNX/getNY the second, -1 when none.
	 * restoreGame takes them back in that order.
	 */
	public int getPX() {
		return selectedPX;
	}

	public boolean getSort() {
		return sortEnabled;
	}

	public int getPY() {
		return selectedPY;
	}

	public int getIndexBG() {
		return indexBG;
	}

	public int getNX() {
		return selectedNX;
	}

	public int getNY() {
		return selectedNY;
	}

	/**
	 * Loads the normal cell image for squareModeIndex and the selected cell image for
	 * squareSelectIndex, each scaled to a full cell rather than to tileDrawSize. A value outside 0
	 * to 3 keeps the image already loaded. On the first call both indexes are still 0.
	 */
	public final void loadBackground() {
		if (squareModeIndex == 0) {
			blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.squarec_5);
			blockBitmapScaled = Bitmap.createScaledBitmap(blockBitmap, (int) (tileSize * scaleX), (int) (tileSize * scaleY), false);
		} else if (squareModeIndex == 1) {
			blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sq_0);
			blockBitmapScaled = Bitmap.createScaledBitmap(blockBitmap, (int) (tileSize * scaleX), (int) (tileSize * scaleY), false);
		} else if (squareModeIndex == 2) {
			blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_wood);
			blockBitmapScaled = Bitmap.createScaledBitmap(blockBitmap, (int) (tileSize * scaleX), (int) (tileSize * scaleY), false);
		} else if (squareModeIndex == 3) {
			blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_no_1);
			blockBitmapScaled = Bitmap.createScaledBitmap(blockBitmap, (int) (tileSize * scaleX), (int) (tileSize * scaleY), false);
		}

		if (squareSelectIndex == 0) {
			backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sq_1);
			backgroundScaled = Bitmap.createScaledBitmap(backgroundBitmap, (int) (tileSize * scaleX), (int) (tileSize * scaleY), false);
		} else if (squareSelectIndex == 1) {
			backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_orange);
			backgroundScaled = Bitmap.createScaledBitmap(backgroundBitmap, (int) (tileSize * scaleX), (int) (tileSize * scaleY), false);
		} else if (squareSelectIndex == 2) {
			backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_select_2);
			backgroundScaled = Bitmap.createScaledBitmap(backgroundBitmap, (int) (tileSize * scaleX), (int) (tileSize * scaleY), false);
		} else if (squareSelectIndex == 3) {
			backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_select_1);
			backgroundScaled = Bitmap.createScaledBitmap(backgroundBitmap, (int) (tileSize * scaleX), (int) (tileSize * scaleY), false);
		}
	}

	public final void loadProgressBar() {
		// The bar's width is what the screen has beyond 700 layout units: 100 pixels on an
		// 800-pixel width with scaleX 1. progressRect is the source crop and progressRectF the
		// destination, which starts at 281 units. onDraw moves both right edges as time runs down.
		progressMaxWidth = screenWidth - 700f * scaleX;
		progressRect = new Rect(0, 0, (int) progressMaxWidth, (int) (20f * scaleY));
		progressRectF = new RectF((int) (281f * scaleX), (int) (13f * scaleY), (int) (277f * scaleX + progressMaxWidth), (int) (33f * scaleY));

		// A timeModeIndex outside 0 to 3 returns before the rescale, so the previous images stay.
		if (timeModeIndex == 0) {
			progressBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progress);
			progressBarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progressbar);
		} else if (timeModeIndex == 1) {
			progressBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.noi_thu_co_dien_progress);
			progressBarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.noi_thu_co_dien_progressbar);
		} else if (timeModeIndex == 2) {
			progressBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.time_0);
			progressBarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.time_1);
		} else if (timeModeIndex == 3) {
			progressBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.noihoaqua_time_0);
			progressBarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.noihoaqua_time_1);
		} else {
			return;
		}
		// Scaled to the full width once. The bar shrinks in onDraw by cropping, not by rescaling.
		progressScaled = Bitmap.createScaledBitmap(progressBitmap, (int) progressMaxWidth, (int) (26f * scaleY), false);
		progressBarScaled = Bitmap.createScaledBitmap(progressBarBitmap, (int) progressMaxWidth, (int) (20f * scaleY), false);
	}

	/**
	 * Stores the time mode the caller has already placed in view.timeModeIndex, closes the menu
	 * and reloads the bar images. commit writes the preference before it returns.
	 */
	public static void saveTimeMode(GameBoardView view) {
		SharedPreferences prefs = view.appContext.getSharedPreferences("NOIHOAQUA", Context.MODE_PRIVATE);
		prefs.edit().putInt("mode_time", view.timeModeIndex).commit();
		if (view.popupWindow != null && view.popupWindow.isShowing()) {
			view.popupWindow.dismiss();
		}
		view.loadProgressBar();
	}

	/**
	 * Does the same for the two cell styles. The caller sets squareModeIndex and squareSelectIndex
	 * first, and loadBackground then rescales their images to the current tileSize.
	 */
	public static void saveSquareMode(GameBoardView view) {
		SharedPreferences.Editor editor = view.appContext.getSharedPreferences("NOIHOAQUA", Context.MODE_PRIVATE).edit();
		editor.putInt("mode_square", view.squareModeIndex);
		editor.putInt("mode_square_select", view.squareSelectIndex);
		editor.commit();
		if (view.popupWindow != null && view.popupWindow.isShowing()) {
			view.popupWindow.dismiss();
		}
		view.loadBackground();
	}

	/**
	 * Dims the screen behind a shown popup to 30 percent. It reads the window layout params from
	 * the root of the popup's content view, which holds WindowManager.LayoutParams only once the
	 * popup is on screen, so callers run it after showAtLocation.
	 */
	public static void dimPopupBackground(PopupWindow popup) {
		View container = popup.getContentView().getRootView();
		WindowManager wm = (WindowManager) popup.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
		params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.dimAmount = 0.3f;
		wm.updateViewLayout(container, params);
	}

	public final boolean isStraightPathClear(int[][] board, int x1, int y1, int x2, int y2) {
		// Only cells in one row or one column can be joined directly, so a diagonal pair fails at
		// once.
		if (x1 != x2 && y1 != y2) {
			return false;
		}
		// Only cells strictly between the two ends are checked, so the occupied tiles themselves
		// do not block. (3,1) and (3,4) need (3,2) and (3,3) empty, neighbours always pass, and
		// the same cell passed twice also passes.
		if (x1 == x2) {
			if (y1 < y2) {
				for (int i = y1 + 1; i < y2; i++) {
					if (board[x1][i] != 0) {
						return false;
					}
				}
			} else {
				for (int i = y2 + 1; i < y1; i++) {
					if (board[x1][i] != 0) {
						return false;
					}
				}
			}
		}
		if (y1 == y2) {
			if (x1 < x2) {
				for (int i = x1 + 1; i < x2; i++) {
					if (board[i][y1] != 0) {
						return false;
					}
				}
			} else {
				for (int i = x2 + 1; i < x1; i++) {
					if (board[i][y1] != 0) {
						return false;
					}
				}
			}
		}
		// Only a success resets pathLength, which marks a direct link for onDraw. The corner
		// searches call this before they write their corners, so the reset never erases a corner.
		pathLength = 0;
		return true;
	}

	/**
	 * Tries the two L-shaped routes: one with its corner on the first tile's row index and the
	 * second tile's column index, then the reverse. Example: tiles (2,1) and (4,3) first try
	 * corner (2,3), which must be empty along with (2,2) and (3,3), then corner (4,1). For tiles
	 * in one line each corner falls on a tile, so this fails there.
	 */
	public final boolean findOneCornerPath(int[][] board, int x1, int y1, int x2, int y2) {
		pathLength = 0;

		if (board[x1][y2] == 0 && isStraightPathClear(board, x1, y1, x1, y2) && isStraightPathClear(board, x1, y2, x2, y2)) {
			pathXs[pathLength] = x1;
			pathYs[pathLength] = y2;
			pathLength++;
			return true;
		}

		if (board[x2][y1] == 0 && isStraightPathClear(board, x1, y1, x2, y1) && isStraightPathClear(board, x2, y1, x2, y2)) {
			pathXs[pathLength] = x2;
			pathYs[pathLength] = y1;
			pathLength++;
			return true;
		}

		return false;
	}

	/**
	 * Tries routes with two corners: first (i,y1) and (i,y2), which share row index i, then (x1,i)
	 * and (x2,i), which share column index i. Both corners must be empty and all three legs clear.
	 * pathXs[0] always holds the corner on the first tile's line and pathXs[1] the one on the
	 * second's, the order in which onDraw links them.
	 */
	public final boolean findTwoCornerPath(int[][] board, int x1, int y1, int x2, int y2) {
		pathLength = 0;

		// Candidates between the two tiles come first, in increasing index order. Example: for
		// (1,2) and (4,5), i = 2 needs corners (2,2) and (2,5) empty, and (2,3), (2,4) and (3,5)
		// empty on the legs.
		if (x1 < x2) {
			for (int i = x1 + 1; i <= x2; i++) {
				if (board[i][y1] == 0 && board[i][y2] == 0) {
					if (isStraightPathClear(board, x1, y1, i, y1) && isStraightPathClear(board, i, y1, i, y2) && isStraightPathClear(board, i, y2, x2, y2)) {
						pathXs[pathLength] = i;
						pathYs[pathLength] = y1;
						pathLength++;
						pathXs[pathLength] = i;
						pathYs[pathLength] = y2;
						pathLength++;
						return true;
					}
				}
			}
		} else if (x1 > x2) {
			for (int i = x2 + 1; i <= x1; i++) {
				if (board[i][y1] == 0 && board[i][y2] == 0) {
					if (isStraightPathClear(board, x2, y2, i, y2) && isStraightPathClear(board, i, y2, i, y1) && isStraightPathClear(board, i, y1, x1, y1)) {
						pathXs[pathLength] = i;
						pathYs[pathLength] = y1;
						pathLength++;
						pathXs[pathLength] = i;
						pathYs[pathLength] = y2;
						pathLength++;
						return true;
					}
				}
			}
		}

		// The same between-the-tiles search, with the corners sharing a column index.
		if (y1 < y2) {
			for (int i = y1 + 1; i <= y2; i++) {
				if (board[x1][i] == 0 && board[x2][i] == 0) {
					if (isStraightPathClear(board, x1, y1, x1, i) && isStraightPathClear(board, x1, i, x2, i) && isStraightPathClear(board, x2, i, x2, y2)) {
						pathXs[pathLength] = x1;
						pathYs[pathLength] = i;
						pathLength++;
						pathXs[pathLength] = x2;
						pathYs[pathLength] = i;
						pathLength++;
						return true;
					}
				}
			}
		} else if (y2 < y1) {
			for (int i = y2 + 1; i <= y1; i++) {
				if (board[x1][i] == 0 && board[x2][i] == 0) {
					if (isStraightPathClear(board, x2, y2, x2, i) && isStraightPathClear(board, x2, i, x1, i) && isStraightPathClear(board, x1, i, x1, y1)) {
						pathXs[pathLength] = x1;
						pathYs[pathLength] = i;
						pathLength++;
						pathXs[pathLength] = x2;
						pathYs[pathLength] = i;
						pathLength++;
						return true;
					}
				}
			}
		}

		// paths that leave the span between the two tiles
		if (x1 <= x2) {
			// Then candidates outside the span, nearest first: below the smaller row index down to
			// 0, then above the larger one up to the last row. All of them stay inside the grid;
			// routes beyond it are left to findCornerPath.
			for (int i = x1 - 1; i >= 0; i--) {
				if (board[i][y1] == 0 && board[i][y2] == 0) {
					if (isStraightPathClear(board, x1, y1, i, y1) && isStraightPathClear(board, i, y1, i, y2) && isStraightPathClear(board, i, y2, x2, y2)) {
						pathXs[pathLength] = i;
						pathYs[pathLength] = y1;
						pathLength++;
						pathXs[pathLength] = i;
						pathYs[pathLength] = y2;
						pathLength++;
						return true;
					}
				}
			}

			for (int i = x2 + 1; i < rowCount; i++) {
				if (board[i][y1] == 0 && board[i][y2] == 0) {
					if (isStraightPathClear(board, x1, y1, i, y1) && isStraightPathClear(board, i, y1, i, y2) && isStraightPathClear(board, i, y2, x2, y2)) {
						pathXs[pathLength] = i;
						pathYs[pathLength] = y1;
						pathLength++;
						pathXs[pathLength] = i;
						pathYs[pathLength] = y2;
						pathLength++;
						return true;
					}
				}
			}
		} else {
			for (int i = x2 - 1; i >= 0; i--) {
				if (board[i][y1] == 0 && board[i][y2] == 0) {
					if (isStraightPathClear(board, x1, y1, i, y1) && isStraightPathClear(board, i, y1, i, y2) && isStraightPathClear(board, i, y2, x2, y2)) {
						pathXs[pathLength] = i;
						pathYs[pathLength] = y1;
						pathLength++;
						pathXs[pathLength] = i;
						pathYs[pathLength] = y2;
						pathLength++;
						return true;
					}
				}
			}

			for (int i = x1 + 1; i < rowCount; i++) {
				if (board[i][y1] == 0 && board[i][y2] == 0) {
					if (isStraightPathClear(board, x1, y1, i, y1) && isStraightPathClear(board, i, y1, i, y2) && isStraightPathClear(board, i, y2, x2, y2)) {
						pathXs[pathLength] = i;
						pathYs[pathLength] = y1;
						pathLength++;
						pathXs[pathLength] = i;
						pathYs[pathLength] = y2;
						pathLength++;
						return true;
					}
				}
			}
		}

		// The same outside search along the column index.
		if (y1 <= y2) {
			for (int i = y1 - 1; i >= 0; i--) {
				if (board[x1][i] == 0 && board[x2][i] == 0) {
					if (isStraightPathClear(board, x1, y1, x1, i) && isStraightPathClear(board, x1, i, x2, i) && isStraightPathClear(board, x2, i, x2, y2)) {
						pathXs[pathLength] = x1;
						pathYs[pathLength] = i;
						pathLength++;
						pathXs[pathLength] = x2;
						pathYs[pathLength] = i;
						pathLength++;
						return true;
					}
				}
			}

			for (int i = y2 + 1; i < colCount; i++) {
				if (board[x1][i] == 0 && board[x2][i] == 0) {
					if (isStraightPathClear(board, x1, y1, x1, i) && isStraightPathClear(board, x1, i, x2, i) && isStraightPathClear(board, x2, i, x2, y2)) {
						pathXs[pathLength] = x1;
						pathYs[pathLength] = i;
						pathLength++;
						pathXs[pathLength] = x2;
						pathYs[pathLength] = i;
						pathLength++;
						return true;
					}
				}
			}
		} else {
			for (int i = y2 - 1; i >= 0; i--) {
				if (board[x1][i] == 0 && board[x2][i] == 0) {
					if (isStraightPathClear(board, x1, y1, x1, i) && isStraightPathClear(board, x1, i, x2, i) && isStraightPathClear(board, x2, i, x2, y2)) {
						pathXs[pathLength] = x1;
						pathYs[pathLength] = i;
						pathLength++;
						pathXs[pathLength] = x2;
						pathYs[pathLength] = i;
						pathLength++;
						return true;
					}
				}
			}

			for (int i = y1 + 1; i < colCount; i++) {
				if (board[x1][i] == 0 && board[x2][i] == 0) {
					if (isStraightPathClear(board, x1, y1, x1, i) && isStraightPathClear(board, x1, i, x2, i) && isStraightPathClear(board, x2, i, x2, y2)) {
						pathXs[pathLength] = x1;
						pathYs[pathLength] = i;
						pathLength++;
						pathXs[pathLength] = x2;
						pathYs[pathLength] = i;
						pathLength++;
						return true;
					}
				}
			}
		}

		// No two-corner route inside the grid. pathLength stays 0, and any corners left in pathXs
		// are ignored by onDraw at that length.
		return false;
	}

	// checks whether both tiles can reach the same outer edge of the board
	public final boolean findCornerPath(int[][] board, int x1, int y1, int x2, int y2) {
		// Tests the four edges in the order top (column 0 side), bottom, left (row 0 side), right,
		// and stops at the first where every cell between each tile and that edge is empty. The
		// route runs outside the grid, so no edge cell needs to be free; two tiles both in column
		// 0 pass the first test with nothing to check. pathType records the edge for
		// drawSelection, and pathLength is not changed.
		int blocked = 0;

		for (int i = y2 - 1; i >= 0; i--) {
			if (board[x2][i] != 0) {
				blocked++;
			}
		}
		for (int i = y1 - 1; i >= 0; i--) {
			if (board[x1][i] != 0) {
				blocked++;
			}
		}
		if (blocked == 0) {
			pathType = 0;
			return true;
		}

		blocked = 0;
		for (int i = y2 + 1; i < colCount; i++) {
			if (board[x2][i] != 0) {
				blocked++;
			}
		}
		for (int i = y1 + 1; i < colCount; i++) {
			if (board[x1][i] != 0) {
				blocked++;
			}
		}
		if (blocked == 0) {
			pathType = 1;
			return true;
		}

		blocked = 0;
		for (int i = x1 - 1; i >= 0; i--) {
			if (board[i][y1] != 0) {
				blocked++;
			}
		}
		for (int i = x2 - 1; i >= 0; i--) {
			if (board[i][y2] != 0) {
				blocked++;
			}
		}
		if (blocked == 0) {
			pathType = 2;
			return true;
		}

		blocked = 0;
		for (int i = x1 + 1; i < rowCount; i++) {
			if (board[i][y1] != 0) {
				blocked++;
			}
		}
		for (int i = x2 + 1; i < rowCount; i++) {
			if (board[i][y2] != 0) {
				blocked++;
			}
		}
		if (blocked == 0) {
			pathType = 3;
			return true;
		}

		// No edge is reachable from both tiles. pathType keeps its value, which is -1 whenever no
		// link is on screen.
		return false;
	}

	/**
	 * Counts the non-empty cells. onDraw calls it right after removing a pair, and 0 then means
	 * the board is cleared.
	 */
	public final int countTiles() {
		int count = 0;
		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < colCount; col++) {
				if (board[row][col] != 0) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Draws one straight leg of a link as a bar 6 layout units thick. It runs from 22 units into
	 * the lower-index cell to 28 units into the higher one, with cell positions from
	 * PosHelper.position. The lower index is found first so drawRect gets its top or left before
	 * its bottom or right. Two cells that share neither index draw nothing, but each leg of a
	 * found route shares one.
	 */
	public final void drawLink(Canvas canvas, int x1, int y1, int x2, int y2) {
		float size = tileSize;
		float left = boardLeft;
		float top = boardTop;
		if (x1 == x2) {
			float startY;
			int endRow;
			if (y1 > y2) {
				startY = 22f * scaleY + PosHelper.position(y2, size, scaleY, top);
				endRow = y1;
			} else {
				startY = 22f * scaleY + PosHelper.position(y1, size, scaleY, top);
				endRow = y2;
			}
			canvas.drawRect(scaleX * 22f + PosHelper.position(x1, size, scaleX, left), startY,
					scaleX * 28f + PosHelper.position(x1, size, scaleX, left),
					scaleY * 28f + PosHelper.position(endRow, size, scaleY, top), highlightPaint);
		} else if (y1 == y2) {
			float startX;
			float endX;
			if (x1 > x2) {
				startX = scaleX * 22f + PosHelper.position(x2, size, scaleX, left);
				endX = scaleX * 28f + PosHelper.position(x1, size, scaleX, left);
			} else {
				startX = scaleX * 22f + PosHelper.position(x1, size, scaleX, left);
				endX = scaleX * 28f + PosHelper.position(x2, size, scaleX, left);
			}
			canvas.drawRect(startX, 22f * scaleY + PosHelper.position(y1, size, scaleY, top), endX,
					scaleY * 28f + PosHelper.position(y1, size, scaleY, top), highlightPaint);
		}
	}

	// draws a link that runs around the outside of the board (see findCornerPath)
	public final void drawSelection(Canvas canvas) {
		// Each case draws a bar from each tile out to the edge, a bar along the edge between them,
		// and a star at each tile's end of the edge bar.
		int offset = edgeOffset;
		float size = tileSize;
		float left = boardLeft;
		float top = boardTop;
		int minIndex;
		int maxIndex;
		// pathType 2, left edge: bars run from 8 units left of the board to each tile's cell at
		// that tile's column height, and a vertical bar outside the board joins them.
		if (pathType == 2) {
			canvas.drawRect(left - scaleX * 8f, scaleY * 22f + selectedPY * size * scaleY + top,
					PosHelper.position(selectedPX, size, scaleX, scaleX * 22f + left),
					scaleY * 10f + (scaleY * 22f + selectedPY * size * scaleY) + top, highlightPaint);
			canvas.drawRect(left - scaleX * 8f, scaleY * 22f + selectedNY * size * scaleY + top,
					PosHelper.position(selectedNX, size, scaleX, scaleX * 22f + left),
					scaleY * 10f + (scaleY * 22f + selectedNY * size * scaleY) + top, highlightPaint);
			// Ordered so that the joining bar runs from the smaller column index to the larger.
			if (selectedPY > selectedNY) {
				minIndex = selectedNY;
				maxIndex = selectedPY;
			} else {
				minIndex = selectedPY;
				maxIndex = selectedNY;
			}
			canvas.drawRect(left - 8f * scaleX, scaleY * 22f + minIndex * size * scaleY + top,
					left - 3f * scaleX + offset, 22f * scaleY + maxIndex * size * scaleY + top, highlightPaint);
			canvas.drawBitmap(starBitmap, left - scaleX * 18f, scaleY * 9f + selectedPY * size * scaleY + top, paint);
			canvas.drawBitmap(starBitmap, left - scaleX * 18f, scaleY * 9f + selectedNY * size * scaleY + top, paint);
		} else if (pathType == 3) {
			canvas.drawRect(PosHelper.position(selectedPX, size, scaleX, left) + scaleX * 22f,
					scaleY * 22f + selectedPY * size * scaleY + top,
					scaleX * 55f + PosHelper.position(rowCount - 1, size, scaleX, left),
					scaleY * 10f + (scaleY * 22f + selectedPY * size * scaleY) + top, highlightPaint);
			canvas.drawRect(PosHelper.position(selectedNX, size, scaleX, left) + scaleX * 22f,
					scaleY * 22f + selectedNY * size * scaleY + top,
					scaleX * 55f + PosHelper.position(rowCount - 1, size, scaleX, left),
					10f * scaleY + (scaleY * 22f + selectedNY * size * scaleY) + top, highlightPaint);
			if (selectedPY > selectedNY) {
				minIndex = selectedNY;
				maxIndex = selectedPY;
			} else {
				minIndex = selectedPY;
				maxIndex = selectedNY;
			}
			canvas.drawRect(55f * scaleX + PosHelper.position(rowCount - 1, size, scaleX, left),
					22f * scaleY + minIndex * size * scaleY + top,
					60f * scaleX + PosHelper.position(rowCount - 1, size, scaleX, left) + offset,
					32f * scaleY + maxIndex * size * scaleY + top, highlightPaint);
			canvas.drawBitmap(starBitmap, scaleX * 45f + PosHelper.position(rowCount - 1, size, scaleX, left),
					12f * scaleY + selectedPY * size * scaleY + top, paint);
			canvas.drawBitmap(starBitmap, scaleX * 45f + PosHelper.position(rowCount - 1, size, scaleX, left),
					scaleY * 12f + selectedNY * size * scaleY + top, paint);
		} else if (pathType == 0) {
			// pathType 0, top edge: vertical bars run from 11 units above the board down to each
			// tile, and a horizontal bar above the board joins them.
			canvas.drawRect(PosHelper.position(selectedPX, size, scaleX, left) + scaleX * 22f, top - scaleY * 11f,
					scaleX * 28f + PosHelper.position(selectedPX, size, scaleX, left),
					scaleY * 22f + PosHelper.position(selectedPY, size, scaleY, top), highlightPaint);
			canvas.drawRect(PosHelper.position(selectedNX, size, scaleX, left) + scaleX * 22f, top - scaleY * 11f,
					28f * scaleX + PosHelper.position(selectedNX, size, scaleX, left),
					scaleY * 22f + PosHelper.position(selectedNY, size, scaleY, top), highlightPaint);
			if (selectedPX > selectedNX) {
				minIndex = selectedNX;
				maxIndex = selectedPX;
			} else {
				minIndex = selectedPX;
				maxIndex = selectedNX;
			}
			canvas.drawRect(scaleX * 22f + PosHelper.position(minIndex, size, scaleX, left), top - 11f * scaleY,
					22f * scaleX + PosHelper.position(maxIndex, size, scaleX, left), top - 6f * scaleY + offset, highlightPaint);
			canvas.drawBitmap(starBitmap, 12f * scaleX + PosHelper.position(selectedNX, size, scaleX, left), top - scaleY * 24f, paint);
			canvas.drawBitmap(starBitmap, scaleX * 12f + PosHelper.position(selectedPX, size, scaleX, left), top - scaleY * 24f, paint);
		} else if (pathType == 1) {
			// pathType 1, bottom edge: vertical bars run from each tile to 53 units past the last
			// column's cell, and a bar below the board joins them.
			canvas.drawRect(PosHelper.position(selectedPX, size, scaleX, left) + scaleX * 22f,
					PosHelper.position(selectedPY, size, scaleY, top) + scaleY * 22f,
					scaleX * 28f + PosHelper.position(selectedPX, size, scaleX, left),
					scaleY * 53f + PosHelper.position(colCount - 1, size, scaleY, top), highlightPaint);
			canvas.drawRect(PosHelper.position(selectedNX, size, scaleX, left) + scaleX * 22f,
					PosHelper.position(selectedNY, size, scaleY, top) + scaleY * 22f,
					scaleX * 28f + PosHelper.position(selectedNX, size, scaleX, left),
					scaleY * 53f + PosHelper.position(colCount - 1, size, scaleY, top), highlightPaint);
			if (selectedPX > selectedNX) {
				minIndex = selectedNX;
				maxIndex = selectedPX;
			} else {
				minIndex = selectedPX;
				maxIndex = selectedNX;
			}
			canvas.drawRect(22f * scaleX + PosHelper.position(minIndex, size, scaleX, left),
					53f * scaleY + PosHelper.position(colCount - 1, size, scaleY, top),
					28f * scaleX + PosHelper.position(maxIndex, size, scaleX, left),
					scaleY * 56f + PosHelper.position(colCount - 1, size, scaleY, top) + offset, highlightPaint);
			canvas.drawBitmap(starBitmap, 11f * scaleX + PosHelper.position(selectedNX, size, scaleX, left),
					scaleY * 43f + PosHelper.position(colCount - 1, size, scaleY, top), paint);
			canvas.drawBitmap(starBitmap, scaleX * 11f + PosHelper.position(selectedPX, size, scaleX, left),
					scaleY * 43f + PosHelper.position(colCount - 1, size, scaleY, top), paint);
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// Everything below sits in one try block, so an exception anywhere in the frame falls
		// through to the catch.
		try {
			// The board starts displaced by slideInOffset (set in shuffleBoard) and closes by 25
			// px per frame. A remainder under 25 snaps to 0, the exact value onTouchEvent waits
			// for. For example, tileSize 52.5 and scaleX 1 give 393.75, which reaches 0 on the 16th
			// frame.
			if (slideInOffset < 25f) {
				slideInOffset = 0;
			} else {
				slideInOffset -= 25f;
			}

			// Day mode uses the single dayBackgrounds entry and any nonzero nightMode uses the
			// night image; both are already screen-sized.
			Bitmap background = nightMode == 0 ? dayBackgrounds[indexBG] : nightBackground;
			canvas.drawBitmap(background, 0, 0, paint);

			// Empty cells draw nothing, not even the cell image, so removed pairs leave the
			// background showing.
			for (int row = 0; row < rowCount; row++) {
				for (int col = 0; col < colCount; col++) {
					if (board[row][col] > 0) {
						Bitmap square;
						// Both selected cells use the highlighted cell image, including a rejected
						// second tile that is still kept in selectedNX/selectedNY.
						if ((selectedPX == row && selectedPY == col) || (selectedNX == row && selectedNY == col)) {
							square = backgroundScaled;
						} else {
							square = blockBitmapScaled;
						}
						// the two halves of the board slide in from opposite sides
						float squareX;
						if (row > 8) {
							squareX = row * tileSize * scaleX + boardLeft - slideInOffset;
						} else {
							squareX = row * tileSize * scaleX + boardLeft + slideInOffset;
						}
						// Rows 0 to 8 start shifted right by slideInOffset and the others shifted
						// left. Both reach their cells when it hits 0.
						canvas.drawBitmap(square, squareX, col * tileSize * scaleY + boardTop, paint);

						int kind = board[row][col];
						if (kind > 0) {
							float tileX;
							if (row <= 8) {
								tileX = spriteOffsetX * scaleX + (row * tileSize * scaleX + boardLeft) + slideInOffset;
							} else {
								tileX = spriteOffsetX * scaleX + (row * tileSize * scaleX + boardLeft) - slideInOffset;
							}
							// The sprite uses the same half split as its cell, plus the sprite
							// inset, so it moves with its cell during the slide.
							canvas.drawBitmap(scaledTileBitmaps[kind], tileX, spriteOffsetY * scaleY + (col * tileSize * scaleY + boardTop), paint);
						}
					}
				}
			}

			canvas.drawBitmap(scoreBoardBitmap, scaleX * 55f, 0f * scaleY, paint);
			// Up to three digits, placed 25 units apart from 175: a score of 245 draws 2, 4 and 5
			// at 175, 200 and 225. A score of 1000 or more matches no branch and shows no digits.
			if (score < 10) {
				canvas.drawBitmap(digitBitmaps[score % 10], 175f * scaleX, 8f * scaleY, paint);
			} else if (score >= 10 && score < 100) {
				canvas.drawBitmap(digitBitmaps[(score - score % 10) / 10 % 10], 175f * scaleX, 8f * scaleY, paint);
				canvas.drawBitmap(digitBitmaps[score % 10], scaleX * 200f, 8f * scaleY, paint);
			} else if (score >= 100 && score < 1000) {
				canvas.drawBitmap(digitBitmaps[(score - score % 100) / 100 % 10], 175f * scaleX, 8f * scaleY, paint);
				canvas.drawBitmap(digitBitmaps[(score - score % 10) / 10 % 10], 200f * scaleX, 8f * scaleY, paint);
				canvas.drawBitmap(digitBitmaps[score % 10], 225f * scaleX, 8f * scaleY, paint);
			}

			float width = screenWidth;
			canvas.drawBitmap(levelBoardBitmap, width - 400f * scaleX, 0f * scaleY, paint);

			// levelIndex is shown as stored, so the first level reads 0. At 1000 or more no digits
			// are drawn.
			if (levelIndex < 10) {
				canvas.drawBitmap(digitBitmaps[levelIndex % 10], width - 295f * scaleX, 8f * scaleY, paint);
			} else if (levelIndex >= 10 && levelIndex < 100) {
				canvas.drawBitmap(digitBitmaps[(levelIndex - levelIndex % 10) / 10 % 10], width - 295f * scaleX, 8f * scaleY, paint);
				canvas.drawBitmap(digitBitmaps[levelIndex % 10], width - 270f * scaleX, 8f * scaleY, paint);
			} else if (levelIndex >= 100 && levelIndex < 1000) {
				canvas.drawBitmap(digitBitmaps[(levelIndex - levelIndex % 100) / 100 % 10], width - 295f * scaleX, 8f * scaleY, paint);
				canvas.drawBitmap(digitBitmaps[(levelIndex - levelIndex % 10) / 10 % 10], width - 270f * scaleX, 8f * scaleY, paint);
				canvas.drawBitmap(digitBitmaps[levelIndex % 10], width - 245f * scaleX, 8f * scaleY, paint);
			}

			int limit = this.timeLimit;

			// linkTimer is -1 when idle and counts down from 10 while a link is shown. The frame
			// that finds it at 0 removes the pair and sets it back to -1. Removal happens here
			// rather than in onTouchEvent, so the tiles stay visible under the link.
			if (linkTimer <= 0) {
				if (linkTimer == 0) {
					// link animation finished: remove the matched pair
					removedPX = selectedPX;
					removedPY = selectedPY;
					removedNX = selectedNX;
					removedNY = selectedNY;
					// removedPX..removedNY keep the removed cells after the selection is
					// cleared, because the score effects below are drawn at those cells.
					board[removedPX][removedPY] = 0;
					board[removedNX][removedNY] = 0;

					selectedPX = -1;
					selectedPY = -1;
					selectedNX = -1;
					selectedNY = -1;
					linkTimer = -1;
					pathLength = -1;
					pathType = -1;

					// A win needs an empty board before the timer reaches its limit. It sets
					// gameState to 0, which stops the timer and blocks taps, and when sound is on
					// it swaps the background track for the win track.
					if (elapsedTime != limit && countTiles() == 0) {
						gameState = 0;
						gameOver = true;
						if (soundOn && bgMusicPlayer.isPlaying()) {
							bgMusicPlayer.pause();
						}
						if (soundOn && !winMusicPlayer.isPlaying()) {
							winMusicPlayer.start();
						}
					}

					// The shift runs after the win check, so it never changes the result. With
					// sortEnabled, it moves tiles one step toward a random side, which can open
					// new paths.
					if (sortEnabled) {
						int direction = random.nextInt(4);
						if (direction % 4 == 0) {
							slideTilesRight();
						} else if (direction % 4 == 1) {
							slideTilesDown();
						} else if (direction % 4 == 2) {
							slideTilesLeft();
						} else if (direction % 4 == 3) {
							slideTilesUp();
						}
					}
				}
			} else {
				highlightPaint.setColor(Color.parseColor("#e60023"));

				// An edge route is tested first because pathLength is then still 0 from the failed
				// inside searches and would otherwise draw a direct line.
				if (pathType != -1) {
					drawSelection(canvas);
				} else if (pathLength == 0) {
					drawLink(canvas, selectedPX, selectedPY, selectedNX, selectedNY);
				} else if (pathLength == 1) {
					// One corner: a leg from each tile to the corner, and a star on the corner.
					drawLink(canvas, selectedPX, selectedPY, pathXs[0], pathYs[0]);
					drawLink(canvas, selectedNX, selectedNY, pathXs[0], pathYs[0]);
					canvas.drawBitmap(starBitmap,
							spriteOffsetX * scaleX + (scaleX * 10f + PosHelper.position(pathXs[0], tileSize, scaleX, boardLeft)),
							spriteOffsetY * scaleY + (scaleY * 10f + PosHelper.position(pathYs[0], tileSize, scaleY, boardTop)),
							paint);
				} else if (pathLength == 2) {
					// Two corners: a leg from the first tile to pathXs[0], one across to
					// pathXs[1], then one to the second tile, with a star on each corner.
					drawLink(canvas, selectedPX, selectedPY, pathXs[0], pathYs[0]);
					drawLink(canvas, pathXs[0], pathYs[0], pathXs[1], pathYs[1]);
					drawLink(canvas, pathXs[1], pathYs[1], selectedNX, selectedNY);
					canvas.drawBitmap(starBitmap,
							spriteOffsetX * scaleX + (PosHelper.position(pathXs[0], tileSize, scaleX, boardLeft) + scaleX * 10f),
							spriteOffsetY * scaleY + (PosHelper.position(pathYs[0], tileSize, scaleY, boardTop) + scaleY * 10f),
							paint);
					canvas.drawBitmap(starBitmap,
							spriteOffsetX * scaleX + (pathXs[1] * tileSize * scaleX + boardLeft + scaleX * 10f),
							spriteOffsetY * scaleY + (pathYs[1] * tileSize * scaleY + boardTop + scaleY * 10f),
							paint);
				}

				linkTimer--;

				// Stars on both selected tiles are drawn for every route type.
				canvas.drawBitmap(starBitmap,
						spriteOffsetX * scaleX + (PosHelper.position(selectedNX, tileSize, scaleX, boardLeft) + scaleX * 10f),
						spriteOffsetY * scaleY + (PosHelper.position(selectedNY, tileSize, scaleY, boardTop) + scaleY * 10f),
						paint);
				canvas.drawBitmap(starBitmap,
						spriteOffsetX * scaleX + (selectedPX * tileSize * scaleX + boardLeft + scaleX * 10f),
						spriteOffsetY * scaleY + (selectedPY * tileSize * scaleY + boardTop + scaleY * 10f),
						paint);
			}


			// score effects for the last removed pair
			if (linkTimer == -1 && endAnimFrame != 0) {
				// The frame number rises before it is tested, so the first effect frame drawn is
				// 2.
				endAnimFrame = endAnimFrame + 1;
				int points = score;
				// Only one banner shows, and the larger divisor wins. A score of 300 shows the
				// wonderful banner, 200 the cool one, 250 the great one, and 260 none.
				if (points % 150 == 0) {
					canvas.drawBitmap(wonderfulBitmap, screenWidth / 2 - scaleX * 150f, screenHeight / 2 - 50f * scaleY, paint);
				} else if (points % 100 == 0) {
					canvas.drawBitmap(coolBitmap, screenWidth / 2 - scaleX * 150f, screenHeight / 2 - 50f * scaleY, paint);
				} else if (points % 50 == 0) {
					canvas.drawBitmap(greatBitmap, screenWidth / 2 - scaleX * 150f, screenHeight / 2 - 50f * scaleY, paint);
				}

				// Frames below 5 use image 0 of each effect, 5 to 9 image 1, and so on in blocks
				// of five. Frames 20 to 24 fall to the last else and use image 4, 25 to 29 use
				// image 5, and 30 to 34 use the seventh pop image without a burst. Every drawing
				// rises by endAnimFrame pixels.
				if (endAnimFrame < 5) {
					canvas.drawBitmap(addScoreBitmap, removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(addScoreBitmap, removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(effectBitmaps[0], removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(effectBitmaps[0], removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(explodeBitmaps[0], removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(explodeBitmaps[0], removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(addFruitBitmap, 150f * scaleX, 9f * scaleY - endAnimFrame, paint);
					canvas.drawBitmap(effectBitmaps[0], 150f * scaleX, 9f * scaleY - endAnimFrame, paint);
				} else if (endAnimFrame >= 5 && endAnimFrame < 10) {
					canvas.drawBitmap(addScoreBitmap, removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(addScoreBitmap, removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(effectBitmaps[1], removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(effectBitmaps[1], removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(explodeBitmaps[1], removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(explodeBitmaps[1], removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(addFruitBitmap, 150f * scaleX, 9f * scaleY - endAnimFrame, paint);
					canvas.drawBitmap(effectBitmaps[1], 150f * scaleX, 9f * scaleY - endAnimFrame, paint);
				} else if (endAnimFrame >= 10 && endAnimFrame < 15) {
					canvas.drawBitmap(addScoreBitmap, removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(addScoreBitmap, removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(effectBitmaps[2], removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(effectBitmaps[2], removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(explodeBitmaps[2], removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(explodeBitmaps[2], removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(addFruitBitmap, 150f * scaleX, 9f * scaleY - endAnimFrame, paint);
					canvas.drawBitmap(effectBitmaps[2], 150f * scaleX, 9f * scaleY - endAnimFrame, paint);
				} else if (endAnimFrame >= 15 && endAnimFrame < 20) {
					canvas.drawBitmap(addScoreBitmap, removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(addScoreBitmap, removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(effectBitmaps[3], removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(effectBitmaps[3], removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(explodeBitmaps[3], removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(explodeBitmaps[3], removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(addFruitBitmap, 150f * scaleX, 9f * scaleY - endAnimFrame, paint);
					canvas.drawBitmap(effectBitmaps[3], 150f * scaleX, 9f * scaleY - endAnimFrame, paint);
				} else if (endAnimFrame < 20 || endAnimFrame >= 25) {
					// Only values of 25 or more reach this point, since each smaller value was
					// taken by an earlier branch.
					if (endAnimFrame >= 25 && endAnimFrame < 30) {
						canvas.drawBitmap(addScoreBitmap, removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
						canvas.drawBitmap(addScoreBitmap, removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
						canvas.drawBitmap(effectBitmaps[5], removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
						canvas.drawBitmap(effectBitmaps[5], removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
						canvas.drawBitmap(explodeBitmaps[5], removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
						canvas.drawBitmap(explodeBitmaps[5], removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
						canvas.drawBitmap(addFruitBitmap, 150f * scaleX, 9f * scaleY - endAnimFrame, paint);
						canvas.drawBitmap(effectBitmaps[5], 150f * scaleX, 9f * scaleY - endAnimFrame, paint);
					} else if (endAnimFrame >= 30 && endAnimFrame < 35) {
						canvas.drawBitmap(addScoreBitmap, removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
						canvas.drawBitmap(addScoreBitmap, removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
						canvas.drawBitmap(effectBitmaps[6], removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
						canvas.drawBitmap(effectBitmaps[6], removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
						canvas.drawBitmap(addFruitBitmap, 150f * scaleX, 9f * scaleY - endAnimFrame, paint);
						canvas.drawBitmap(effectBitmaps[6], 150f * scaleX, 9f * scaleY - endAnimFrame, paint);
					} else if (endAnimFrame >= 35) {
						// Reaching 35 ends the effect until the next match sets endAnimFrame to 1.
						endAnimFrame = 0;
					}
				} else {
					// Frames 20 to 24.
					canvas.drawBitmap(addScoreBitmap, removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(addScoreBitmap, removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(effectBitmaps[4], removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(effectBitmaps[4], removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(explodeBitmaps[4], removedPX * tileSize * scaleX + boardLeft, removedPY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(explodeBitmaps[4], removedNX * tileSize * scaleX + boardLeft, removedNY * tileSize * scaleY + boardTop - endAnimFrame, paint);
					canvas.drawBitmap(addFruitBitmap, 150f * scaleX, 9f * scaleY - endAnimFrame, paint);
					canvas.drawBitmap(effectBitmaps[4], 150f * scaleX, 9f * scaleY - endAnimFrame, paint);
				}
			}

			canvas.drawBitmap(progressScaled, (int) (280f * scaleX), (int) (scaleY * 10f), paint);

			// A nonzero helpIndex shows the count image beside the help icon. At 0 the icon
			// changes, and a tap on it opens the ads popup.
			if (helpIndex > 0) {
				canvas.drawBitmap(boomBitmap, (int) (width - 200f * scaleX), (int) (2f * scaleY), paint);
				canvas.drawBitmap(helpBitmaps[helpIndex - 1], (int) (width - 150f * scaleX), (int) (2f * scaleY), paint);
			} else {
				canvas.drawBitmap(adsBoomBitmap, (int) (width - 200f * scaleX), (int) (2f * scaleY), paint);
			}

			canvas.drawBitmap(progressBarScaled, this.progressRect, this.progressRectF, this.paint);

			// The won screen dims the frame and slides the win panel down. gameState is already 0,
			// so the timer below no longer advances.
			if (gameOver) {
				canvas.drawColor(Color.parseColor("#A6000000"));
				if (resultSlideY < 100) {
					resultSlideY += 2;
				}
				canvas.drawBitmap(winBitmap, screenWidth / 2 - 156f * scaleX, resultSlideY * scaleY, paint);
			}

			canvas.drawBitmap(soundOn ? soundOnBitmap : soundOffBitmap, width - 120f * scaleX, 0f, paint);

			// While running, the top-right button is pause; otherwise it is resume. The pause
			// banner and dim are skipped on a win, and the dim is also skipped when time is up,
			// since those screens draw their own.
			if (gameState == 1) {
				canvas.drawBitmap(pauseBitmap, width - scaleX * 55f, 0f, paint);
			} else {
				if (elapsedTime != limit && !gameOver) {
					canvas.drawColor(Color.parseColor("#A6000000"));
				}
				if (!gameOver) {
					canvas.drawBitmap(pausingBitmap,
							screenWidth / 2 - 200f * scaleX,
							screenHeight / 2 - 50f * scaleY,
							paint);
				}
				canvas.drawBitmap(resumeBitmap, width - scaleX * 55f, 0f, paint);
			}
			canvas.drawBitmap(menuBitmap, 0f, 0f, paint);

			int elapsed = elapsedTime;
			// elapsedTime stops at timeLimit, because it rises by one only while below it. The
			// lose branch below therefore repeats on every later frame.
			if (elapsed < limit) {
				// the bar shrinks as time runs out
				double maxWidth = progressMaxWidth;
				// Example: with a 100-pixel bar and 3000 of 12000 frames gone, 100 - 3000 * 100 /
				// 12000 = 75, so the crop and the destination both end 75 pixels in.
				double remaining = maxWidth - elapsed * maxWidth / limit;
				progressRect.right = (int) remaining;
				progressRectF.right = (float) (scaleX * 277.0 + remaining);

				if (gameState == 1) {
					elapsedTime = elapsed + 1;
				}
			} else {
				// Time is up: the lose panel and the replay button slide down, and the replay
				// button settles at 250 layout units, the area onTouchEvent tests for it.
				if (soundOn && bgMusicPlayer.isPlaying()) {
					bgMusicPlayer.pause();
				}
				if (soundOn && !loseMusicPlayer.isPlaying()) {
					loseMusicPlayer.start();
				}
				if (resultSlideY < 100) {
					resultSlideY += 2;
				}
				canvas.drawColor(Color.parseColor("#A6000000"));
				canvas.drawBitmap(loseBitmap, screenWidth / 2 - 177f * scaleX, resultSlideY * scaleY, paint);
				canvas.drawBitmap(replayBitmap, screenWidth / 2 - scaleX * 90f, (resultSlideY + 150) * scaleY, paint);
			}
			// Requesting the next frame from inside onDraw makes the view redraw continuously.
			// Every counter here counts these frames, so game speed follows the display's frame
			// rate.
			invalidate();

		} catch (Exception e) {
			// Any exception while drawing restarts the level through resetGame, which lays out a
			// new board, sets the score to 0 and drops any link; the next frame is still requested.
			e.printStackTrace();
			resetGame();
			invalidate();
		}
		super.onDraw(canvas);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();

		// Swipes are judged on ACTION_UP against the ACTION_DOWN position, while buttons and tiles
		// react on ACTION_DOWN. Every other action is consumed and ignored.
		// Like taps, swipes wait until a shown link has removed its pair.
		if (action == MotionEvent.ACTION_UP && linkTimer == -1) {
			touchUpX = event.getX();
			touchUpY = event.getY();

			float diffX = Math.abs(touchDownX - touchUpX);
			float diffY = Math.abs(touchDownY - touchUpY);

			// swipes compact the board in the swipe direction
			if (gameState == 1 && touchDownX > touchUpX && diffX > scaleX * 100f && diffY < scaleY * 100f) {
				// Rows run across the screen. A leftward swipe calls slideTilesUp (toward row 0)
				// and a rightward one slideTilesDown. An upward swipe calls slideTilesLeft (toward
				// column 0) and a downward one slideTilesRight. With scale 1, a horizontal swipe
				// must move more than 100 pixels sideways and less than 100 vertically.
				slideTilesUp();
			} else if (gameState == 1 && touchDownX < touchUpX && diffX > scaleX * 100f && diffY < scaleY * 100f) {
				slideTilesDown();
			} else if (gameState == 1 && touchDownY > touchUpY && diffY > scaleY * 100f && diffX < scaleX * 100f) {
				slideTilesLeft();
			} else if (gameState == 1 && touchDownY < touchUpY && diffY > 100f * scaleY && diffX < scaleX * 200f) {
				slideTilesRight();
			} else {
				// Too short, too diagonal or paused: nothing moves and the selection stays.
				return true;
			}

			// The shift can move tiles out of the selected cells, so the selection is dropped
			// after any swipe.
			selectedPX = -1;
			selectedPY = -1;
			selectedNX = -1;
			selectedNY = -1;
			return true;
		}

		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return true;
		}

		// Stored for the ACTION_UP that ends this gesture. The down event of a swipe also passes
		// through the button and tile code below, so a swipe that starts on a tile first selects
		// it.
		touchDownX = event.getX();
		touchDownY = event.getY();

		int limit = timeLimit;

		// replay button on the lose screen
		if (elapsedTime >= limit
				&& event.getX() >= screenWidth / 2 - scaleX * 90f
				&& event.getX() <= 90f * scaleX + screenWidth / 2
				&& event.getY() >= 250f * scaleY
				&& event.getY() <= 310f * scaleY) {
			((MultiEventListener) scoreListener).onGameEvent(0);
		}

		// Once time is up, only the replay tap above is handled, and every other button and the
		// board stop reacting.
		if (elapsedTime >= limit) {
			return true;
		}

		// win screen
		if (gameOver
				&& event.getX() >= screenWidth / 2 - scaleX * 156f
				&& event.getX() <= 156f * scaleX + screenWidth / 2
				&& event.getY() >= scaleY * 120f
				&& event.getY() <= 320f * scaleY) {
			((MultiEventListener) scoreListener).onGameEvent(1);
		}

		// sound button
		boolean tappedSound =
				event.getX() >= screenWidth - 120f * scaleX &&
						event.getX() <= screenWidth - 70f * scaleX &&
						event.getY() >= scaleY * 0f &&
						event.getY() < scaleY * 50f;

		// Turning sound off pauses all three tracks. Turning it on resumes the background track
		// during play or the win track after a win. The flag also decides whether later sounds
		// start.
		if (tappedSound) {
			if (soundOn) {
				bgMusicPlayer.pause();
				winMusicPlayer.pause();
				loseMusicPlayer.pause();
				soundOn = false;
			} else {
				if (!gameOver && elapsedTime != limit && !bgMusicPlayer.isPlaying()) {
					bgMusicPlayer.start();
				}
				if (gameOver && !winMusicPlayer.isPlaying()) {
					winMusicPlayer.start();
				}
				if (elapsedTime == limit && !loseMusicPlayer.isPlaying()) {
					loseMusicPlayer.start();
				}
				soundOn = true;
			}
			return true;
		}

		// menu button
		boolean tappedMenuButton =
				event.getX() >= 0f &&
						event.getX() <= scaleX * 50f &&
						event.getY() >= 0f &&
						event.getY() < scaleY * 50f;

		// A second tap on the menu button, while the menu is still showing, closes it instead of
		// opening another.
		if (tappedMenuButton) {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				// The menu layout is inflated again on every open, so its icons and ticks reflect
				// the current state.
				View menuView = layoutInflater.inflate(R.layout.noihoqua_menu_game_layout, null);

				View closeButton = menuView.findViewById(R.id.close);
				View adsButton = menuView.findViewById(R.id.ads);
				ImageView changeModeButton = menuView.findViewById(R.id.change_mode);
				ImageView fullModeButton = menuView.findViewById(R.id.full_mode);
				View replayButton = menuView.findViewById(R.id.replay);
				View saveButton = menuView.findViewById(R.id.save);
				View topButton = menuView.findViewById(R.id.top);
				ImageView nightModeButton = menuView.findViewById(R.id.night_mode);
				ImageView searchModeButton = menuView.findViewById(R.id.search_mode);

				// The icons show the current screen mode, whether the board shifts after matches,
				// the theme, and day or night mode.
				fullModeButton.setImageResource(screenMode == 1 ?
						R.drawable.full_mode_game_ic :
						R.drawable.haft_mode_game_ic);

				searchModeButton.setImageResource(sortEnabled ? R.drawable.un_lock_ic : R.drawable.lock_ic);

				// Theme 0 keeps the first icon, themes 1 and 2 have their own, and any other theme
				// gets the classic icon.
				int iconResId = R.drawable.hd_onets_menu;
				if (themeIndex == 1) {
					iconResId = R.drawable.sex_bit_onets_menu;
				} else if (themeIndex == 2) {
					iconResId = R.drawable.fruits_morden_menu;
				} else if (themeIndex != 0) {
					iconResId = R.drawable.fruits_classic_menu;
				}
				changeModeButton.setImageResource(iconResId);

				iconResId = R.drawable.sunset_ic;
				if (nightMode == 1) {
					iconResId = R.drawable.sunshine_ic;
				}
				nightModeButton.setImageResource(iconResId);

				// Every button and tick gets a MenuClickListener holding this view and its own
				// code; no two controls share a code.
				closeButton.setOnClickListener(new MenuClickListener(this, 22));
				adsButton.setOnClickListener(new MenuClickListener(this, 23));
				changeModeButton.setOnClickListener(new MenuClickListener(this, 24));
				fullModeButton.setOnClickListener(new MenuClickListener(this, 25));
				replayButton.setOnClickListener(new MenuClickListener(this, 0));
				saveButton.setOnClickListener(new MenuClickListener(this, 1));
				topButton.setOnClickListener(new MenuClickListener(this, 2));
				nightModeButton.setOnClickListener(new MenuClickListener(this, 3));
				searchModeButton.setOnClickListener(new MenuClickListener(this, 4));

				View tick1 = menuView.findViewById(R.id.tick_1);
				View tick2 = menuView.findViewById(R.id.tick_2);
				View tick3 = menuView.findViewById(R.id.tick_3);
				View tick4 = menuView.findViewById(R.id.tick_4);
				View tick5 = menuView.findViewById(R.id.tick_5);
				View tick6 = menuView.findViewById(R.id.tick_6);
				View tick7 = menuView.findViewById(R.id.tick_7);
				View tick8 = menuView.findViewById(R.id.tick_8);
				View tick9 = menuView.findViewById(R.id.tick_9);
				View tick10 = menuView.findViewById(R.id.tick_10);
				View tick11 = menuView.findViewById(R.id.tick_11);
				View tick12 = menuView.findViewById(R.id.tick_12);
				ImageView ticked1 = menuView.findViewById(R.id.ticked_1);
				ImageView ticked2 = menuView.findViewById(R.id.ticked_2);
				ImageView ticked3 = menuView.findViewById(R.id.ticked_3);
				ImageView ticked4 = menuView.findViewById(R.id.ticked_4);
				ImageView ticked5 = menuView.findViewById(R.id.ticked_5);
				ImageView ticked6 = menuView.findViewById(R.id.ticked_6);
				ImageView ticked7 = menuView.findViewById(R.id.ticked_7);
				ImageView ticked8 = menuView.findViewById(R.id.ticked_8);
				ImageView ticked9 = menuView.findViewById(R.id.ticked_9);
				ImageView ticked10 = menuView.findViewById(R.id.ticked_10);
				ImageView ticked11 = menuView.findViewById(R.id.ticked_11);
				ImageView ticked12 = menuView.findViewById(R.id.ticked_12);

				// One tick per group is shown: ticked1 to 4 for the time mode, 5 to 8 for the cell
				// style and 9 to 12 for the selected-cell style. A value outside 0 to 3 leaves
				// that group as the layout defines it.
				if (timeModeIndex == 0) {
					ticked1.setVisibility(View.VISIBLE);
					ticked2.setVisibility(View.INVISIBLE);
					ticked3.setVisibility(View.INVISIBLE);
					ticked4.setVisibility(View.INVISIBLE);
				}
				if (timeModeIndex == 1) {
					ticked1.setVisibility(View.INVISIBLE);
					ticked2.setVisibility(View.VISIBLE);
					ticked3.setVisibility(View.INVISIBLE);
					ticked4.setVisibility(View.INVISIBLE);
				}
				if (timeModeIndex == 2) {
					ticked1.setVisibility(View.INVISIBLE);
					ticked2.setVisibility(View.INVISIBLE);
					ticked3.setVisibility(View.VISIBLE);
					ticked4.setVisibility(View.INVISIBLE);
				}
				if (timeModeIndex == 3) {
					ticked1.setVisibility(View.INVISIBLE);
					ticked2.setVisibility(View.INVISIBLE);
					ticked3.setVisibility(View.INVISIBLE);
					ticked4.setVisibility(View.VISIBLE);
				}
				if (squareModeIndex == 0) {
					ticked5.setVisibility(View.VISIBLE);
					ticked6.setVisibility(View.INVISIBLE);
					ticked7.setVisibility(View.INVISIBLE);
					ticked8.setVisibility(View.INVISIBLE);
				}
				if (squareModeIndex == 1) {
					ticked5.setVisibility(View.INVISIBLE);
					ticked6.setVisibility(View.VISIBLE);
					ticked7.setVisibility(View.INVISIBLE);
					ticked8.setVisibility(View.INVISIBLE);
				}
				if (squareModeIndex == 2) {
					ticked5.setVisibility(View.INVISIBLE);
					ticked6.setVisibility(View.INVISIBLE);
					ticked7.setVisibility(View.VISIBLE);
					ticked8.setVisibility(View.INVISIBLE);
				}
				if (squareModeIndex == 3) {
					ticked5.setVisibility(View.INVISIBLE);
					ticked6.setVisibility(View.INVISIBLE);
					ticked7.setVisibility(View.INVISIBLE);
					ticked8.setVisibility(View.VISIBLE);
				}
				if (squareSelectIndex == 0) {
					ticked9.setVisibility(View.VISIBLE);
					ticked10.setVisibility(View.INVISIBLE);
					ticked11.setVisibility(View.INVISIBLE);
					ticked12.setVisibility(View.INVISIBLE);
				}
				if (squareSelectIndex == 1) {
					ticked9.setVisibility(View.INVISIBLE);
					ticked10.setVisibility(View.VISIBLE);
					ticked11.setVisibility(View.INVISIBLE);
					ticked12.setVisibility(View.INVISIBLE);
				}
				if (squareSelectIndex == 2) {
					ticked9.setVisibility(View.INVISIBLE);
					ticked10.setVisibility(View.INVISIBLE);
					ticked11.setVisibility(View.VISIBLE);
					ticked12.setVisibility(View.INVISIBLE);
				}
				if (squareSelectIndex == 3) {
					ticked9.setVisibility(View.INVISIBLE);
					ticked10.setVisibility(View.INVISIBLE);
					ticked11.setVisibility(View.INVISIBLE);
					ticked12.setVisibility(View.VISIBLE);
				}

				// Ticks 1 to 4 send codes 5 to 8, ticks 5 to 8 send 9, 11, 12 and 13, and ticks 9
				// to 12 send 14 to 17.
				tick1.setOnClickListener(new MenuClickListener(this, 5));
				tick2.setOnClickListener(new MenuClickListener(this, 6));
				tick3.setOnClickListener(new MenuClickListener(this, 7));
				tick4.setOnClickListener(new MenuClickListener(this, 8));
				tick5.setOnClickListener(new MenuClickListener(this, 9));
				tick6.setOnClickListener(new MenuClickListener(this, 11));
				tick7.setOnClickListener(new MenuClickListener(this, 12));
				tick8.setOnClickListener(new MenuClickListener(this, 13));
				tick9.setOnClickListener(new MenuClickListener(this, 14));
				tick10.setOnClickListener(new MenuClickListener(this, 15));
				tick11.setOnClickListener(new MenuClickListener(this, 16));
				tick12.setOnClickListener(new MenuClickListener(this, 17));

				// The menu fills the screen.
				popupWindow = new PopupWindow(menuView, MATCH_PARENT, MATCH_PARENT, true);
				popupWindow.setContentView(menuView);
				popupWindow.setFocusable(true);
				popupWindow.setBackgroundDrawable(null);
				popupWindow.setAnimationStyle(R.style.right_left);
				// The popup is shown before dimPopupBackground runs, because dimming needs the
				// popup's window to exist.
				popupWindow.showAtLocation(menuView, Gravity.BOTTOM, 0, 0);
				dimPopupBackground(popupWindow);
			}
			return true;
		}

		// help button: auto-match one pair, or offer more helps when none are left
		if (event.getX() >= screenWidth - 200f * scaleX &&
				event.getX() <= screenWidth - 150f * scaleX &&
				event.getY() >= 0f &&
				event.getY() <= scaleY * 50f) {

			// A help is spent even when no matching pair exists. The search takes the first pair
			// in scan order that any path check accepts and then acts exactly like a matching tap.
			// Like taps, helps wait until a shown link has removed its pair.
			if (helpIndex > 0 && linkTimer == -1) {
				helpIndex--;

				boolean found = false;

				for (int sourceX = 0; sourceX < rowCount && !found; sourceX++) {
					for (int sourceY = 0; sourceY < colCount && !found; sourceY++) {
						for (int targetX = 0; targetX < rowCount && !found; targetX++) {
							// This loop has no !found test; the break leaves it, and the outer
							// loop conditions stop the rest.
							for (int targetY = 0; targetY < colCount; targetY++) {
								if (sourceX == targetX && sourceY == targetY) continue;
								int sourceTile = board[sourceX][sourceY];
								// Both cells must hold the same nonzero kind, so empty cells never
								// pair.
								if (sourceTile != board[targetX][targetY] || sourceTile <= 0) continue;

								// Uses the same checks in the same order as a tap, so a help's
								// route follows the same preference. Each pair is met in both
								// orders, and the first order to succeed is taken, so the tile
								// scanned first becomes the first tile.
								if (isStraightPathClear(board, sourceX, sourceY, targetX, targetY) ||
										findOneCornerPath(board, sourceX, sourceY, targetX, targetY) ||
										findTwoCornerPath(board, sourceX, sourceY, targetX, targetY) ||
										findCornerPath(board, sourceX, sourceY, targetX, targetY)) {
									selectedPX = sourceX;
									selectedPY = sourceY;
									selectedNX = targetX;
									selectedNY = targetY;
									if (soundOn) {
										eatMusicPlayer.start();
									}
									// Same score, link time and effect start as a matched tap.
									score = score + 10;
									linkTimer = 10;
									endAnimFrame = 1;
									found = true;
									break;
								}
							}
						}
					}
				}
			} else if (helpIndex == 0) {
				// With no helps left, the button toggles the ads popup instead.
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				} else {
					// The ads popup is centred and sized to its content, and its OK button sends
					// code 20.
					View adsView = layoutInflater.inflate(R.layout.noihoqua_view_ads_layout, null);
					adsView.findViewById(R.id.ok).setOnClickListener(new MenuClickListener(this, 20));
					popupWindow = new PopupWindow(adsView, WRAP_CONTENT, WRAP_CONTENT, true);
					popupWindow.setContentView(adsView);
					popupWindow.setFocusable(true);
					popupWindow.setBackgroundDrawable(null);
					popupWindow.setAnimationStyle(R.style.top_bottom);
					popupWindow.showAtLocation(adsView, Gravity.CENTER, 0, 0);
					dimPopupBackground(popupWindow);
				}
			}
		}

		// pause / resume button
		if (event.getX() >= screenWidth - 55f * scaleX &&
				event.getX() <= screenWidth &&
				event.getY() >= 0f &&
				event.getY() <= 50f * scaleY) {

			// This block does not return, so the tap then reaches the tile code. The button ends
			// at 50 * scaleY, above boardTop at 52 * scaleY, so it never also picks a tile; the
			// help button above has the same limit. Toggling gameState pauses or resumes the timer
			// and board taps.
			if (gameState == 0) {
				if (soundOn) {
					if (!gameOver && elapsedTime != limit) {
						bgMusicPlayer.start();
					}
					if (gameOver) {
						winMusicPlayer.start();
					} else if (elapsedTime == limit) {
						loseMusicPlayer.start();
					}
				}
				gameState = 1;
			} else {
				gameState = 0;
				if (soundOn) {
					bgMusicPlayer.pause();
					if (gameOver) {
						winMusicPlayer.pause();
					} else if (elapsedTime == limit) {
						loseMusicPlayer.pause();
					}
				}
			}
		}

		// tile selection
		int clickRow = (int) ((event.getX() - boardLeft) / (tileSize * scaleX));
		// Board cells are indexed [row][col]: the row index runs across the screen up to rowCount
		// and the column index runs down up to colCount, so the row comes from the X coordinate
		// and the column from the Y coordinate.
		int clickCol = (int) ((event.getY() - boardTop) / (tileSize * scaleY));

		// Taps are ignored until slideInOffset reaches 0, so no tile can be picked while the
		// two halves are still sliding in. The explicit >= boardLeft and >= boardTop tests are needed
		// because the int casts truncate toward zero. Without them, a tap up to one cell left of
		// or above the board would map to index 0.
		if (slideInOffset == 0f && event.getX() >= boardLeft && event.getY() >= boardTop
				&& clickRow >= 0 && clickRow < rowCount && clickCol >= 0 && clickCol < colCount) {
			// Example: with boardLeft 6, tileSize 52.5 and scale 1, a tap at X 120 gives (120 - 6)
			// / 52.5 = 2.17, row 2, and at Y 200 with boardTop 52 gives 148 / 52.5 = 2.82, column
			// 2.
			int tile = board[clickRow][clickCol];
			// taps wait until a shown link has removed its pair
			if (tile > 0 && gameState == 1 && linkTimer == -1) {
				// Selection states: nothing selected; only the first tile; or both, after a
				// rejected second tap. A matched pair keeps both until onDraw removes them.
				int firstX = selectedPX;

				if (firstX == -1) {
					selectedPX = clickRow;
					selectedPY = clickCol;
				} else {
					int secondX = selectedNX;
					// Second tap on a different cell. Tapping the lone first tile again falls to
					// the else branch and is ignored there, so a tile cannot be deselected by
					// tapping it.
					if (secondX == -1 && (firstX != clickRow || selectedPY != clickCol)) {
						selectedNX = clickRow;
						selectedNY = clickCol;
						// && binds tighter than ||, so this rejects the pair when the kinds differ
						// or when none of the four path searches succeeds. The searches run in
						// order and stop at the first success: a straight line wins over one
						// corner, one corner over two, and the edge route is tried last. On
						// rejection selectedNX/selectedNY still hold the tapped tile, so the next
						// tap takes the else branch and is paired against it.
						if (board[firstX][selectedPY] != tile ||
								!isStraightPathClear(board, firstX, selectedPY, clickRow, clickCol) &&
										!findOneCornerPath(board, selectedPX, selectedPY, selectedNX, selectedNY) &&
										!findTwoCornerPath(board, selectedPX, selectedPY, selectedNX, selectedNY) &&
										!findCornerPath(board, selectedPX, selectedPY, selectedNX, selectedNY)) {
							return true;
						}
						if (soundOn) {
							eatMusicPlayer.start();
						}
					} else {
						// Either selected tile tapped again: nothing changes.
						if ((firstX == clickRow && selectedPY == clickCol) || (secondX == clickRow && selectedNY == clickCol)) {
							return true;
						}
						// the previous second tile becomes the first one
						selectedPX = secondX;
						selectedPY = selectedNY;
						selectedNX = clickRow;
						selectedNY = clickCol;
						// The same test as above, now applied to the shifted pair.
						if (board[selectedPX][selectedPY] != tile ||
								!isStraightPathClear(board, selectedPX, selectedPY, clickRow, clickCol) &&
										!findOneCornerPath(board, selectedPX, selectedPY, selectedNX, selectedNY) &&
										!findTwoCornerPath(board, selectedPX, selectedPY, selectedNX, selectedNY) &&
										!findCornerPath(board, selectedPX, selectedPY, selectedNX, selectedNY)) {
							return true;
						}
						if (soundOn) {
							eatMusicPlayer.start();
						}
					}
					// A matched pair scores 10 points. linkTimer = 10 keeps the link on screen for
					// ten frames before onDraw removes both tiles. endAnimFrame = 1 starts the
					// score effects, which play once linkTimer is back at -1.
					score = score + 10;
					linkTimer = 10;
					endAnimFrame = 1;
				}
			}
		}
		// Every event is consumed, so the view keeps receiving the rest of each gesture.
		return true;
	}

}
