/*
 * Plays one video source at a time through an android.media.MediaPlayer that draws into a
 * TextureView, and leaves the drawing of controls to subclasses through the onStateChanged and
 * onProgress hooks. setUp stores the source and resets to the normal state. startVideo or
 * onStatePreparingChangingUrl then makes this player the manager's current one, releasing any
 * other, and openMedia prepares asynchronously until onPrepared seeks and starts. A main-looper
 * handler polls the position every 300 ms while playing. The first surface texture is kept across
 * fullscreen moves, and release frees the player, view, surface and texture and clears the
 * manager's slot. Positions are stored per url in shared preferences while SAVE_PROGRESS is set.
 */
package com.lorlaro.sport.common.views.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorlaro.sport.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Video player view on android.media.MediaPlayer drawing into a TextureView. Only one player plays
 * at a time (JZVideoPlayerManager): starting one releases the one before. Fullscreen moves the view
 * itself into the activity's content view and back.
 * <p>
 * The source is {map of urls, looping, headers}; setUp(url, ...) wraps a single url. States and
 * screens use the int values below, which callers also compare as literals.
 */
public abstract class JZVideoPlayer extends FrameLayout implements View.OnClickListener,
        TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Screen modes held in currentScreen; this class tests only for FULLSCREEN, and
     * autoQuitFullscreen restores whichever value was set before entering it.
     */
    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;
    public static final int SCREEN_WINDOW_TINY = 3;

    /**
     * Playback states held in currentState, which stays -1 until the first setUp moves it to
     * NORMAL.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PREPARING_CHANGING_URL = 2;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /**
     * Key under which setUp(String, ...) stores its single url, making it entry 0 of the source
     * map.
     */
    public static final String URL_KEY_DEFAULT = "URL_KEY_DEFAULT";
    /**
     * SharedPreferences file holding saved positions in ms, keyed by url.toString().
     */
    private static final String PROGRESS_PREFS = "JZVD_PROGRESS";

    /**
     * Used when entering fullscreen from the button with can_change_orientation off;
     * NORMAL_ORIENTATION is requested again on leaving fullscreen.
     */
    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /** Remembers where each url was left and starts there next time. */
    public static boolean SAVE_PROGRESS = true;
    /** 0: the whole picture fits in the view; 2: the picture fills the view, the overflow cut off. */
    static int VIDEO_IMAGE_DISPLAY_TYPE = 0;
    /**
     * Shared by every player; fired from onEvent only once a source has been set.
     */
    private static JZUserAction JZ_USER_EVENT;

    public int currentState = -1;
    public int currentScreen = -1;
    /**
     * Source array: [0] a Map of urls read in its iteration order, [1] an optional Boolean for
     * looping, [2] an optional Map of request headers.
     */
    public Object[] dataSourceObjects;
    /**
     * Position among the values of dataSourceObjects[0], counted in iteration order.
     */
    public int currentUrlMapIndex = 0;
    public Object[] objects;
    /**
     * Start position in ms for the next prepare; 0 lets onPrepared fall back to the saved
     * position, and onPrepared clears it after use.
     */
    public long seekToInAdvance = 0;
    /** Fullscreen from the button follows the sensor between both landscapes. */
    public boolean can_change_orientation = true;
    /** Fullscreen is left when the video plays to its end. */
    public boolean need_quit_full_screen = true;

    public ImageView startButton;
    public ViewGroup textureViewContainer;
    /**
     * Taken from the application context, so it does not hold on to an activity.
     */
    public AudioManager mAudioManager;

    protected JZBottomVisibilityInterface visibilityInterface;
    /**
     * Null before the first openMedia, after an error and after release.
     */
    protected MediaPlayer mediaPlayer;
    protected TextureView textureView;
    /**
     * First texture the TextureView supplied; it is kept across fullscreen moves and released only
     * in release.
     */
    private SurfaceTexture savedSurfaceTexture;
    /**
     * Surface over savedSurfaceTexture, attached to each new MediaPlayer that openMedia creates.
     */
    private Surface surface;
    /**
     * Kept here so each MediaPlayer created later by openMedia gets the last volumes set.
     */
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    /**
     * Video size from onVideoSizeChanged; while either is 0, applyDisplayType does nothing.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * Where the view sat before fullscreen, recorded by startWindowFullscreen; a non-null
     * normalParent marks that autoQuitFullscreen has something to restore.
     */
    private ViewGroup normalParent;
    private int normalIndex;
    private int normalScreen;
    private ViewGroup.LayoutParams normalParams;
    private View placeholder;

    /**
     * Main-thread handler shared by the progress polling here and by tasks posted from subclasses.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reports percent, position and duration, e.g. 45000 of 180000 ms gives 25; the chain reposts
     * itself only while PLAYING, and stopState also removes it.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
                long position = getCurrentPositionWhenPlaying();
                long duration = getDuration();
                onProgress(duration > 0 ? (int) (position * 100 / duration) : 0, position, duration);
                if (currentState == CURRENT_STATE_PLAYING) {
                    handler.postDelayed(this, 300);
                }
            }
        }
    };

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The subclass layout must contain jz_start and jz_surface_container; getLayoutId runs
        // from this constructor, before the subclass's own fields are initialised.
        View.inflate(context, getLayoutId(), this);
        startButton = findViewById(R.id.jz_start);
        textureViewContainer = findViewById(R.id.jz_surface_container);
        startButton.setOnClickListener(this);
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public abstract int getLayoutId();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height the player takes 16:9 of its width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 1080 with a non-exact height gets an exact height of 1080 * 9 / 16 =
        // 607 after integer division.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && width > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Wraps the url as the only entry of a one-entry map, so it plays once without looping or
     * headers.
     */
    public void setUp(String url, int screen, Object... objects) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put(URL_KEY_DEFAULT, url);
        setUp(new Object[]{map}, 0, screen, objects);
    }

    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        // The same source again on the player that holds it changes nothing.
        Object url = getUrl(dataSourceObjects, defaultUrlMapIndex);
        if (isCurrentPlay() && url != null && url.equals(getCurrentUrl())) {
            return;
        }
        // A different source on the current player first releases it, which saves its position and
        // leaves fullscreen.
        if (isCurrentPlay()) {
            releaseAllVideos();
        }
        this.dataSourceObjects = dataSourceObjects;
        this.currentUrlMapIndex = defaultUrlMapIndex;
        this.currentScreen = screen;
        this.objects = objects;
        // Cleared so the next start falls back to the saved position for the new url.
        this.seekToInAdvance = 0;
        onStateNormal();
    }

    public Object getCurrentUrl() {
        return getUrl(dataSourceObjects, currentUrlMapIndex);
    }

    /**
     * Returns the index-th value of the map in source[0]; null when the source is null or empty,
     * its first entry is not a Map, or the index is negative or beyond the map's size.
     */
    static Object getUrl(Object[] source, int index) {
        if (source == null || source.length == 0 || !(source[0] instanceof Map)) {
            return null;
        }
        int i = 0;
        for (Object value : ((Map<?, ?>) source[0]).values()) {
            if (i++ == index) {
                return value;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Subclasses route their other buttons through their own onClick; only the start button is
        // handled here.
        if (v.getId() != R.id.jz_start) {
            return;
        }
        Object url = getCurrentUrl();
        // Does nothing without a url, and an empty string counts as none.
        if (url == null || url.toString().isEmpty()) {
            return;
        }
        // NORMAL, AUTO_COMPLETE and ERROR start afresh, PLAYING pauses and PAUSE resumes; a tap
        // while preparing does nothing. The event is sent before the state changes.
        if (currentState == CURRENT_STATE_NORMAL) {
            onEvent(JZUserAction.ON_CLICK_START_ICON);
            startVideo();
        } else if (currentState == CURRENT_STATE_PLAYING) {
            onEvent(JZUserAction.ON_CLICK_PAUSE);
            mediaPlayer.pause();
            onStatePause();
        } else if (currentState == CURRENT_STATE_PAUSE) {
            onEvent(JZUserAction.ON_CLICK_RESUME);
            mediaPlayer.start();
            onStatePlaying();
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            onEvent(JZUserAction.ON_CLICK_START_AUTO_COMPLETE);
            startVideo();
        } else if (currentState == CURRENT_STATE_ERROR) {
            onEvent(JZUserAction.ON_CLICK_START_ERROR);
            startVideo();
        }
    }

    /**
     * becomeCurrent comes first, so any other player is released and the TextureView exists before
     * the state turns to PREPARING and the media is opened.
     */
    public void startVideo() {
        becomeCurrent();
        onStatePreparing();
        openMedia();
    }

    /**
     * Plays entry urlMapIndex of the source map from seekToInAdvance ms.
     */
    public void onStatePreparingChangingUrl(int urlMapIndex, long seekToInAdvance) {
        this.currentUrlMapIndex = urlMapIndex;
        this.seekToInAdvance = seekToInAdvance;
        becomeCurrent();
        // Sets the state directly rather than through onStatePreparing, so the controls see the
        // changing-url value.
        currentState = CURRENT_STATE_PREPARING_CHANGING_URL;
        onStateChanged();
        openMedia();
    }

    /**
     * Releases whichever other player is current, then takes the manager's slot. The TextureView
     * is created once per release cycle and added at index 0, beneath the container's other
     * children; its texture arrives later through onSurfaceTextureAvailable.
     */
    private void becomeCurrent() {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        if (current != null && current != this) {
            releaseAllVideos();
        }
        JZVideoPlayerManager.setCurrentJzvd(this);
        if (textureView == null) {
            textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(this);
            textureViewContainer.addView(textureView, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    /**
     * Drops any previous MediaPlayer, then builds a fresh one with this view as every listener and
     * prepares it asynchronously; onPrepared carries on from there. A missing url goes straight to
     * ERROR.
     */
    private void openMedia() {
        releaseMedia();
        Object url = getCurrentUrl();
        if (url == null) {
            onStateError();
            return;
        }
        // Reset so applyDisplayType waits for the new video's size.
        videoWidth = 0;
        videoHeight = 0;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Loops only when entry 1 is Boolean.TRUE; any other value, or no entry, plays once.
        mediaPlayer.setLooping(dataSourceObjects.length > 1 && Boolean.TRUE.equals(dataSourceObjects[1]));
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setVolume(leftVolume, rightVolume);
        try {
            // With a header map at entry 2, the url is parsed as a Uri and opened with the context
            // and those headers.
            if (dataSourceObjects.length > 2 && dataSourceObjects[2] instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, String> headers = (Map<String, String>) dataSourceObjects[2];
                mediaPlayer.setDataSource(getContext(), Uri.parse(url.toString()), headers);
            } else {
                mediaPlayer.setDataSource(url.toString());
            }
            // Without a surface yet, onSurfaceTextureAvailable attaches it when the texture
            // arrives.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any failure in setDataSource or prepareAsync drops the player and shows ERROR; a tap
            // on start then tries again.
            releaseMedia();
            onStateError();
        }
    }

    private void releaseMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // An explicit seekToInAdvance wins; only when it is 0 is the saved position used, e.g.
        // 42000 saved means seekTo(42000) before start.
        long seek = seekToInAdvance;
        if (seek == 0 && SAVE_PROGRESS) {
            seek = getSavedProgress(getContext(), getCurrentUrl());
        }
        if (seek > 0) {
            mp.seekTo((int) seek);
        }
        seekToInAdvance = 0;
        mp.start();
        onStatePlaying();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Storing 0 makes the next play of this url start from the beginning.
        saveProgress(getContext(), getCurrentUrl(), 0);
        onStateAutoComplete();
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN && need_quit_full_screen) {
            autoQuitFullscreen();
        }
        if (visibilityInterface != null) {
            visibilityInterface.onAutoCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        releaseMedia();
        onStateError();
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoWidth = width;
        videoHeight = height;
        applyDisplayType();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // After a move into or out of fullscreen the view gets a new texture; the first one is
        // kept and put back so the picture carries on.
        if (savedSurfaceTexture == null) {
            savedSurfaceTexture = surfaceTexture;
            surface = new Surface(surfaceTexture);
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        } else if (textureView != null && textureView.getSurfaceTexture() != savedSurfaceTexture) {
            textureView.setSurfaceTexture(savedSurfaceTexture);
        }
        applyDisplayType();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        applyDisplayType();
    }

    /**
     * Returning false keeps the texture alive when the view detaches during a fullscreen move so
     * it can be set back; before any texture is saved the view may release its own.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return savedSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Fits the picture to VIDEO_IMAGE_DISPLAY_TYPE with a scale matrix about the view's centre;
     * skipped until both the video and view sizes are known.
     */
    void applyDisplayType() {
        if (textureView == null || videoWidth == 0 || videoHeight == 0
                || textureView.getWidth() == 0 || textureView.getHeight() == 0) {
            return;
        }
        float viewW = textureView.getWidth();
        float viewH = textureView.getHeight();
        // The texture is stretched over the view; scale it back to the video's shape.
        float fit = VIDEO_IMAGE_DISPLAY_TYPE == 2
                ? Math.max(viewW / videoWidth, viewH / videoHeight)
                : Math.min(viewW / videoWidth, viewH / videoHeight);
        Matrix matrix = new Matrix();
        // Example: view 1080x608, video 1080x1920, type 0: fit = min(1, 0.3167), so the scale is
        // 0.3167 across and 1.0 down, a centred picture 342 px wide. Type 2: fit = 1, so the scale
        // is 1 across and 3.16 down, with the top and bottom cut off.
        matrix.setScale(videoWidth * fit / viewW, videoHeight * fit / viewH, viewW / 2, viewH / 2);
        textureView.setTransform(matrix);
    }

    /**
     * The setting is static for all players; only the current one is redrawn now, others pick it
     * up on their next size or texture change.
     */
    public static void setVideoImageDisplayType(int type) {
        VIDEO_IMAGE_DISPLAY_TYPE = type;
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        if (current != null) {
            current.applyDisplayType();
        }
    }

    /**
     * Stored values are also applied to each MediaPlayer that openMedia creates later.
     */
    public void setIJKVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    public void setVisibilityInterface(JZBottomVisibilityInterface visibilityInterface) {
        this.visibilityInterface = visibilityInterface;
    }

    public static void setJzUserAction(JZUserAction jzUserEvent) {
        JZ_USER_EVENT = jzUserEvent;
    }

    /**
     * Sends nothing before the first setUp.
     */
    protected void onEvent(int type) {
        if (JZ_USER_EVENT != null && dataSourceObjects != null) {
            JZ_USER_EVENT.onEvent(type, getCurrentUrl(), currentScreen, objects);
        }
    }

    public boolean isCurrentPlay() {
        return JZVideoPlayerManager.getCurrentJzvd() == this;
    }

    /**
     * Returns 0 outside PLAYING and PAUSE, so MediaPlayer is not asked for a position while
     * preparing or after an error.
     */
    public long getCurrentPositionWhenPlaying() {
        if (mediaPlayer != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Also answers in AUTO_COMPLETE, so onStateAutoComplete can report the full length.
     */
    public long getDuration() {
        if (mediaPlayer != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE
                || currentState == CURRENT_STATE_AUTO_COMPLETE)) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * Ignored while preparing or stopped; a start position for those states goes through
     * seekToInAdvance.
     */
    public void seekTo(long position) {
        if (mediaPlayer != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
            mediaPlayer.seekTo((int) position);
        }
    }

    /**
     * Pauses the current player if it plays. One still preparing is released, so nothing starts
     * behind a screen that has left; a tap on its start button prepares it again.
     */
    public static void goOnPlayOnPause() {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        if (current == null) {
            return;
        }
        if (current.currentState == CURRENT_STATE_PLAYING) {
            current.mediaPlayer.pause();
            current.onStatePause();
        } else if (current.currentState == CURRENT_STATE_PREPARING
                || current.currentState == CURRENT_STATE_PREPARING_CHANGING_URL) {
            // A preparing player is not PLAYING or PAUSE, so release saves no position for it.
            releaseAllVideos();
        }
    }

    public static void releaseAllVideos() {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        if (current != null) {
            current.release();
        }
    }

    /**
     * Leaves fullscreen first so the view is back in its page, saves the position while the
     * MediaPlayer can still report it, then frees the player, view, surface and texture. Clearing
     * savedSurfaceTexture lets the next TextureView supply a fresh texture.
     */
    private void release() {
        autoQuitFullscreen();
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
            saveProgress(getContext(), getCurrentUrl(), getCurrentPositionWhenPlaying());
        }
        releaseMedia();
        if (textureView != null) {
            textureViewContainer.removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (savedSurfaceTexture != null) {
            savedSurfaceTexture.release();
            savedSurfaceTexture = null;
        }
        JZVideoPlayerManager.setCurrentJzvd(null);
        onStateNormal();
    }

    /**
     * Enters fullscreen in the given activity orientation, e.g. ScreenRotateUtils.orientationDirection.
     */
    public void autoFullscreen(int orientation) {
        // Does nothing when already fullscreen.
        if (currentScreen != SCREEN_WINDOW_FULLSCREEN) {
            startWindowFullscreen(orientation);
        }
    }

    /**
     * Moves this view from its parent into the activity's content view at full size, recording
     * parent, index, params and screen for autoQuitFullscreen. Returns without change if no
     * Activity is in the context chain or the parent is not a ViewGroup.
     */
    protected void startWindowFullscreen(int orientation) {
        Activity activity = findActivity(getContext());
        if (activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalScreen = currentScreen;
        normalParent.removeView(this);
        // A blank view keeps the player's place so the page does not reflow behind it.
        placeholder = new View(getContext());
        normalParent.addView(placeholder, normalIndex, normalParams);
        content.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(orientation);
        currentScreen = SCREEN_WINDOW_FULLSCREEN;
        onStateChanged();
    }

    public void autoQuitFullscreen() {
        // Returns unless fullscreen with a recorded parent, so calling it from release or on
        // completion is harmless.
        if (currentScreen != SCREEN_WINDOW_FULLSCREEN || normalParent == null) {
            return;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        normalParent.removeView(placeholder);
        // Goes back at the placeholder's index with its original params, after the placeholder is
        // taken out.
        normalParent.addView(this, normalIndex, normalParams);
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(NORMAL_ORIENTATION);
        }
        currentScreen = normalScreen;
        normalParent = null;
        placeholder = null;
        normalParams = null;
        onStateChanged();
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; null when the chain ends without
     * one.
     */
    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    protected void onStateNormal() {
        currentState = CURRENT_STATE_NORMAL;
        // stopState, shared by every non-playing state, stops the polling, lets the screen sleep
        // and notifies the controls.
        stopState();
    }

    protected void onStatePreparing() {
        currentState = CURRENT_STATE_PREPARING;
        onStateChanged();
    }

    protected void onStatePlaying() {
        currentState = CURRENT_STATE_PLAYING;
        // Removing before posting leaves only one polling chain running after repeated resumes.
        setKeepScreenOn(true);
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
        onStateChanged();
    }

    protected void onStatePause() {
        currentState = CURRENT_STATE_PAUSE;
        // The state is set first because getCurrentPositionWhenPlaying answers only in PLAYING or
        // PAUSE.
        saveProgress(getContext(), getCurrentUrl(), getCurrentPositionWhenPlaying());
        stopState();
    }

    protected void onStateAutoComplete() {
        currentState = CURRENT_STATE_AUTO_COMPLETE;
        // Set to AUTO_COMPLETE first so getDuration answers, giving a full bar: 100 percent with
        // position equal to duration.
        long duration = getDuration();
        onProgress(100, duration, duration);
        stopState();
    }

    protected void onStateError() {
        currentState = CURRENT_STATE_ERROR;
        stopState();
    }

    private void stopState() {
        handler.removeCallbacks(progressTask);
        setKeepScreenOn(false);
        onStateChanged();
    }

    /** Called after each change of currentState or currentScreen, for the controls to follow. */
    protected void onStateChanged() {
    }

    /** Playback position while playing: percent of the duration, position and duration in ms. */
    protected void onProgress(int progress, long position, long duration) {
    }

    /**
     * Returns 0 for a null url or a url with nothing saved.
     */
    private static long getSavedProgress(Context context, Object url) {
        if (url == null) {
            return 0;
        }
        return context.getSharedPreferences(PROGRESS_PREFS, Context.MODE_PRIVATE).getLong(url.toString(), 0);
    }

    /**
     * Does nothing while SAVE_PROGRESS is off; apply writes in the background.
     */
    private static void saveProgress(Context context, Object url, long position) {
        if (!SAVE_PROGRESS || url == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PROGRESS_PREFS, Context.MODE_PRIVATE).edit();
        editor.putLong(url.toString(), position).apply();
    }
}
