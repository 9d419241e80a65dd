/*
 * Plays video in a floating window drawn over other apps, run as a started foreground service with
 * an ongoing notification. Callers use start and stopPopup, which send start or stop actions to
 * onStartCommand: the start action reads the video, playlist and settings from intent extras,
 * builds the player, adds the overlay to the window manager and posts the notification, while the
 * stop action pauses, saves progress and stops the service. The player reports back through the
 * PlayerCallback methods, which drive the seek bar, play button and window size. Touches on the
 * render view drag or pinch-resize the window, and the controls fade in and hide again after five
 * seconds. Timer events from the event bus can end playback, and switchToMainActivity hands the
 * current state to the main activity once the video surface is destroyed.
 */
package tv.renlera.fplayer.service;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.settings.labels.AudioFocusHelper;
import app.settings.labels.MediaList;
import app.settings.labels.PlaybackState;
import app.settings.labels.Preferences;
import app.settings.labels.SettingsHelper;

import app.player.FxPlayer;

import app.fileutil.TimeFormatter;

import pip.PipInfo;

import app.media.db.FileRepository;

import app.config.AppConfig;

import logging.Logger;

import network.NetworkManager;

import timer.CountdownTimer;

import kotlin.Unit;

import render.CaptureRenderView;

import event.TimerEvent;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import tv.renlera.allformat.player.R;
import tv.renlera.fplayer.model.NetworkConfig;
import tv.renlera.fplayer.model.SettingConst;
import tv.renlera.fplayer.model.VideoMetadata;
import tv.renlera.fplayer.view.OutlineTextView;
import tv.renlera.medialibrary.FFSurfaceView;
import tv.renlera.replay.MainActivity;
import tv.renlera.replay.ReplayApplication;
import tv.renlera.replay.database.PlayDatabase;

import playback.DecoderType;
import playback.Player;
import playback.PlayerCallback;

public class PopupPlayerService extends Service implements PlayerCallback, ViewTreeObserver.OnGlobalLayoutListener
{
    /**
     * Id of the ongoing notification passed to startForeground when the popup starts.
     */
    public static int FOREGROUND_ID = 2001;
    /**
     * Last positive video size from onVideoSizeChanged; updateWindowLayout rebuilds the window
     * size from these two values.
     */
    public int videoWidth;
    public int videoHeight;

    /**
     * Container of all controls; its visibility is the single source for isControllerVisible,
     * which the show, hide and subtitle-margin logic all test.
     */
    @BindView(R.id.group_controller)
    public View groupController;
    /**
     * Counts whole seconds: onProgress fills it from millisecond values divided by 1000, and every
     * seek multiplies its value by 1,000,000 to get microseconds.
     */
    @BindView(R.id.sb_seek)
    public SeekBar sbSeek;
    @BindView(R.id.group_surface)
    public RelativeLayout groupSurface;
    @BindView(R.id.tv_current)
    public TextView tvCurrent;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.group_seekbar)
    public ViewGroup groupSeekbar;
    @BindView(R.id.iv_prev)
    public ImageView ivPrev;
    @BindView(R.id.iv_play)
    public ImageView ivPlay;
    @BindView(R.id.group_loading)
    public RelativeLayout groupLoading;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.iv_list_back)
    public ImageView ivListBack;
    /**
     * Subtitle view styled by applySubtitleStyle, passed to the player in setupRenderView, and
     * lifted above the seek bar by updateSubtitleMargin.
     */
    @BindView(R.id.tv_subtitle)
    public OutlineTextView tvSubtitle;

    /**
     * Returning null means the service cannot be bound; it is driven only by the start and stop
     * intents.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // for video surface
    public View overlayView;
    /**
     * Recreated on each setupRenderView call; its concrete type depends on the decoder, and it
     * stays null when the decoder matches none of the known types.
     */
    public View renderView;
    /**
     * Screen size for the current rotation, refreshed by updateScreenSize before any sizing or
     * clamping.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Raw screen coordinates of the last drag point; dragWindow moves the window by the difference
     * from these.
     */
    public float touchX;
    public float touchY;
    /**
     * Finger distance at the previous pinch step, so each move applies only the change since then.
     */
    public float pinchDistance;
    public FFSurfaceView.RenderMode renderMode;

    /**
     * Zero means no speed was given; start sends a speed extra only when it is positive.
     */
    public float speed = 0f;
    /**
     * Decoder asked for by the starting intent; setupRenderView passes it to prepare and then
     * resets it to null, so it only shapes the first preparation.
     */
    public DecoderType decoderType = null;
    public Player player;
    public NetworkConfig networkConfig;
    /**
     * Private copies of the lists from the start intent, later handed to MediaList and, on return,
     * to the main activity.
     */
    public ArrayList<VideoMetadata> playlist = null;
    public ArrayList<VideoMetadata> shuffleList = null;
    /**
     * Width divided by height of the video, set in createLayoutParams and reused to keep
     * proportions when clamping or pinching.
     */
    public float aspectRatio = 0f;
    public PopupPlayerService.GestureMode touchMode = PopupPlayerService.GestureMode.NONE;
    /**
     * -1 means no chosen audio track; it is reset after the first seek completes and when another
     * video is played.
     */
    public int audioTrack = -1;

    /**
     * Set once by the stop action; it stops a second stop action and makes the error and subtitle
     * callbacks do nothing while shutting down.
     */
    public boolean stopRequested = false;
    /**
     * Emits once, five seconds after each subscription, on the main thread; every subscribeTimer
     * call therefore starts a fresh five-second countdown to hide the controls.
     */
    public Observable<Long> timerObservable = Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
    public AudioFocusHelper audioFocus = null;
    public Subscription timerSubscription;
    /**
     * Start position in microseconds waiting to be applied by the next prepare; cleared in
     * onSeekComplete.
     */
    public long seekPendingUs = 0;
    /**
     * End time in milliseconds from the last timer event.
     */
    public long lastTimerTime = 0;
    public CountdownTimer countdownTimer = null;
    /**
     * Holds subtitle download subscriptions so onDestroy can clear any still running.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Read from the start intent; defaults to true when the extra is missing.
     */
    public boolean fromPlayerActivity = true;
    /**
     * Maps a video's full path to its custom subtitle path; filled from the start intent and read
     * when preparing playback and when returning to the main activity.
     */
    public HashMap<String, String> subPathMap = new HashMap<>();
    /**
     * Gives the player the view that currently shows the video.
     */
    @Override
    public View getRenderView() {
        return renderView;
    }

    /**
     * Does nothing if the service already runs, since onStartCommand would ignore a second start
     * anyway. A null playlist, or one longer than the limit, is replaced by a one-item list
     * holding only vData. Shuffle lists are sent only with a full playlist.
     */
    public static void start(Context context, VideoMetadata vData,
                             ArrayList<VideoMetadata> playlist,
                             ArrayList<VideoMetadata> shuffleList,
                             NetworkConfig config,
                             float speed, int width, int height, DecoderType decoderType,
                             FFSurfaceView.RenderMode renderMode, int audioTrack, boolean fromPlayerActivity) {
        // The running check happens before building the intent, so a call made while the popup
        // exists changes nothing, not even the playlist.
        if(!isServiceRunning(context)) {
            try {
                Intent intent = new Intent(context, PopupPlayerService.class);
                intent.setAction("tv.renlera.replay.service.ACTION_START_FOREGROUND");
                intent.putExtra("video_metadata", vData);

                //NOTE: block things happened by playlist size
                int limit = AppConfig.pageSize;

                if(playlist != null) {
                    if(playlist.size() <= limit) {
                        intent.putExtra("video_playlist", playlist);
                        if(shuffleList != null) {
                            intent.putExtra("video_slist", shuffleList);
                        }
                    } else {
                        ArrayList<VideoMetadata> list = new ArrayList<>();
                        list.add(vData);
                        intent.putExtra("video_playlist", list);
                    }
                } else {
                    ArrayList<VideoMetadata> list = new ArrayList<>();
                    list.add(vData);
                    intent.putExtra("video_playlist", list);
                }

                // The network config is sent only when present; onStartCommand then keeps any
                // config it already holds.
                if(config != null) {
                    intent.putExtra("network_config", config);
                }
                // Leaving the extra out lets onStartCommand fall back to its default of 0.
                if(speed > 0) {
                    intent.putExtra("speed", speed);
                }
                // The frame size sets the first window size in createLayoutParams, before the
                // player reports the real video size.
                intent.putExtra("frame_width", width);
                intent.putExtra("frame_height", height);
                intent.putExtra("decoder", decoderType);
                intent.putExtra("rendermode", renderMode);
                intent.putExtra("audiotrack", audioTrack);
                intent.putExtra("fromPlayerActivity", fromPlayerActivity);
                // Any exception while building or sending the intent is logged and swallowed, so
                // the caller is never told that the popup failed to open.
                context.startService(intent);
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
    }

    /**
     * Scans the running services reported by ActivityManager and compares class names without
     * regard to case.
     */
    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (PopupPlayerService.class.getName().equalsIgnoreCase(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Error handler given to CaptureRenderView; it returns a Kotlin Unit as null and is ignored
     * once stopping has begun. For an EXO player it turns off hardware decoding and switches to
     * Exo, for any other decoder it switches to FFmpeg.
     */
    private Unit onPlayerError(Exception e) {
        if(!stopRequested) {
            if (player.getDecoderType() == DecoderType.EXO) {
                player.setHwAllowed(false);
                player.switchToExo();
            } else {
                player.switchToFfmpeg();
            }
        }
        return null;
    }

    /**
     * Storing the paths on the metadata means prepareSubtitles sees a non-empty list next time and
     * skips a second download for the same video.
     */
    private void onSubtitlesDownloaded(VideoMetadata vData, ArrayList pathList) {
        if(!stopRequested) {
            Logger.log("downloadSubtitles : pathList - " + pathList);
            vData.networkSubPathList = pathList;
            setupRenderView(vData, true);
        }
    }

    /**
     * A failed download still starts playback, just without network subtitles.
     */
    private void onSubtitleDownloadFailed(VideoMetadata vData, Throwable throwable) {
        if(!stopRequested) {
            Logger.log("downloadSubtitles : error");
            setupRenderView(vData, true);
        }
    }

    /**
     * Sends the stop action only while the service runs, so a call after shutdown does not start
     * the service again.
     */
    public static void stopPopup(Context context) {
        if(isServiceRunning(context)) {
            Intent intent = new Intent(context, PopupPlayerService.class);
            intent.setAction("tv.renlera.replay.service.ACTION_STOP_FOREGROUND");
            context.startService(intent);
        }
    }

    /**
     * Reads the subtitle settings each time it is called; the stored size is halved, so the
     * default of 20 becomes 10 sp.
     */
    public final void applySubtitleStyle() {
        // set size
        tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, Preferences.getFloat(Preferences.KEY_SUBTITLE_SIZE, 20f) / 2f);

        // set color
        tvSubtitle.setTextColor(Preferences.getInt(Preferences.KEY_SUBTITLE_COLOR, Color.WHITE));

        // set align
        int align = SettingsHelper.getInstance().getIntSetting(SettingConst.SettingKey.SUBTITLE_ALIGN_INT);
        // Alignment 0 is start and 1 is center; any other value, including unknown ones, aligns to
        // the end.
        if(align == 0) {
            tvSubtitle.setGravity(Gravity.START);
        } else if(align == 1) {
            tvSubtitle.setGravity(Gravity.CENTER);
        } else {
            tvSubtitle.setGravity(Gravity.END);
        }

        // set outline
        tvSubtitle.setOutline(SettingsHelper.getInstance().getBooleanSetting(SettingConst.SettingKey.SUB_OUTLINE_BOOLEAN));

        // set style
        SettingConst.SubStyle style = SettingConst.SubStyle.valueOf(SettingsHelper.getInstance().getStringSetting(SettingConst.SettingKey.SUB_STYLE_STRING));
        // Bold sets both the fake-bold paint flag and a bold typeface; a plain style leaves the
        // current typeface as it is.
        if(style == SettingConst.SubStyle.BOLD) {
            tvSubtitle.setPaintFlags(tvSubtitle.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            tvSubtitle.setTypeface(null, Typeface.BOLD);
        } else if(style == SettingConst.SubStyle.ITALIC) {
            tvSubtitle.setTypeface(null, Typeface.ITALIC);
        }

        // This only hides subtitles; nothing here makes the view visible again when the setting is
        // on.
        boolean showSub = SettingsHelper.getInstance().getBooleanSetting(SettingConst.SettingKey.SHOW_SUB_BOOLEAN);
        if(!showSub) {
            tvSubtitle.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the field after unsubscribing so the method can be called any number of times and the
     * next subscribeTimer starts clean.
     */
    public final void cancelTimer() {
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
    }

    /**
     * Cancels the auto-hide timer first so a pending tick cannot start a second fade, then fades
     * from opaque to clear over 300 ms.
     */
    public final void hideControllers() {
        cancelTimer();

        if (!isControllerVisible()) {
            return;
        }

        ObjectAnimator anim = ObjectAnimator
                .ofFloat(groupController, View.ALPHA, 1f, 0f);
        anim.setDuration(300);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The control group is set to GONE only after the fade, so isControllerVisible
                // stays true while it runs.
                hideControllersImmediately();

                // Removing the listener and the target lets the animator drop its hold on the view
                // and this service.
                animator.removeListener(this);
                animator.setTarget(null);

                // Runs after the group is GONE, so the subtitle bottom margin drops back to 0.
                updateSubtitleMargin();
            }
        });
        anim.start();
    }

    /**
     * No animation; used on start, while pinching and when stopping, where a fade would only get
     * in the way.
     */
    public final void hideControllersImmediately() {
        cancelTimer();
        groupController.setVisibility(View.GONE);
    }

    /**
     * Plain Euclidean distance; for example (0,0) and (3,4) give 5.
     */
    public final float distance(float x0, float y0, float x1, float y1) {
        float x = x1 - x0;
        float y = y1 - y0;

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Returns null when there is no network config or it has no type; otherwise looks up the
     * manager for that type string.
     */
    public final NetworkManager getNetworkHandler() {
        if(networkConfig == null) {
            return null;
        }

        String type = networkConfig._type;
        if(type == null) {
            return null;
        }

        return ReplayApplication.getInstance().getNetworkManager(type);
    }

    /**
     * Refreshes the screen size first because all sizes below are relative to it; the window takes
     * no focus, so keys stay with the app behind, and it watches outside touches.
     */
    public final WindowManager.LayoutParams createLayoutParams(int videoWidth, int videoHeight) {
        updateScreenSize();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // An application overlay window needs the draw-over-other-apps permission on current
        // Android versions.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // Top-start gravity makes x and y offsets from the top-left corner, which dragWindow's
        // clamping relies on.
        params.gravity = Gravity.TOP | Gravity.START;

        aspectRatio = videoWidth / (float) videoHeight;
        int width, height;

        // Screen-width mode fills the width and derives the height, for example 1080 wide at 16:9
        // gives 1080 by 607.
        if(SettingConst.Width.valueOf(SettingsHelper.getInstance().getStringSetting(SettingConst.SettingKey.POPUP_WIDTH_STRING)) == SettingConst.Width.SCREEN) {
            width = screenWidth;
            height = (int) (width / aspectRatio);
        } else {
            // Otherwise the video's own size is kept but neither side may drop below a third of
            // the shorter screen side; on a 1080 by 2340 screen a 320 by 180 video becomes 360 by
            // 202, then 640 by 360.
            int minSize = (int) (Math.min(screenWidth, screenHeight) / 3f);
            width = videoWidth;
            height = videoHeight;
            if (width < minSize) {
                height = (int) (minSize / aspectRatio);
                width = minSize;
            }

            if (height < minSize) {
                width = (int) (minSize * aspectRatio);
                height = minSize;
            }

            // Sizes that fit are kept; a too-wide window becomes two thirds of the screen width,
            // so a 3840 by 2160 video on a 1080 wide screen becomes 720 by 405.
            if (width <= screenWidth && height <= screenHeight) {
            } else if (width > screenWidth) {
                width = (int) (screenWidth / 1.5f);
                height = (int) (width / aspectRatio);
            } else {
                height = (int) (screenHeight / 1.5f);
                width = (int) (height * aspectRatio);
            }
        }

        params.width = width;
        params.height = height;

        // CENTER centres the window vertically and BOTTOM puts it flush with the bottom; any other
        // position leaves y at 0, and x is always 0.
        SettingConst.Position position = SettingConst.Position.valueOf(SettingsHelper.getInstance().getStringSetting(SettingConst.SettingKey.POPUP_POSITION_STRING));
        if (position == SettingConst.Position.CENTER) {
            params.y = (screenHeight - params.height) / 2;
        } else if (position == SettingConst.Position.BOTTOM) {
            params.y = screenHeight - params.height;
        }

        return params;
    }

    public final boolean isControllerVisible() {
        return groupController.getVisibility() == View.VISIBLE;
    }

    /**
     * The main activity is started only after the render surface is destroyed: a surface callback
     * is added, then the player is released and the popup stopped, and surfaceDestroyed builds the
     * hand-over. Does nothing without a player.
     */
    public final void switchToMainActivity(boolean originCurrentVideoShown) {
        if(player == null) {
            return;
        }

        VideoMetadata metadata = player.getMetadata();
        // A custom subtitle picked for this video goes back with it to the main activity.
        if(subPathMap.containsKey(metadata._fullPath)) {
            metadata.customSubPath = subPathMap.get(metadata._fullPath);
        }

        DecoderType type = player.getDecoderType();
        metadata._playedTimeSec = sbSeek.getProgress();
        metadata.defaultSubPath = player.getSubtitleName();
        int audioTrack = player.getAudioTrack();
        // Played time in seconds, taken from the seek bar, or from the player's microsecond time
        // when there is no seek bar.
        long currentTime = sbSeek != null ? sbSeek.getProgress() : player.getCurrentTime() / 1000000;
        SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {

            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Lists are copied inside the callback, when the surface goes away; an empty or
                // missing playlist becomes a one-item list with the current video.
                ArrayList<VideoMetadata> currentPlaylist = null;
                if(playlist != null) {
                    currentPlaylist = new ArrayList<>();
                    currentPlaylist.addAll(playlist);
                }

                if(currentPlaylist == null || currentPlaylist.isEmpty()) {
                    currentPlaylist = new ArrayList<>();
                    currentPlaylist.add(metadata);
                }

                ArrayList<VideoMetadata> currentShuffleList = null;
                if(shuffleList != null) {
                    currentShuffleList = new ArrayList<>();
                    currentShuffleList.addAll(shuffleList);
                }

                // The played percentage is set to 1 for any positive time and 0 otherwise, not
                // computed from the duration.
                if(currentTime > 0) {
                    metadata._playedPercent = 1;
                } else {
                    metadata._playedPercent = 0;
                }
                metadata._playedTimeSec = currentTime;

                PipInfo pipInfo = new PipInfo(metadata,
                        currentPlaylist,
                        currentShuffleList,
                        networkConfig, speed, type, false,
                        renderMode, audioTrack, originCurrentVideoShown);
                // A service context needs FLAG_ACTIVITY_NEW_TASK to start an activity; the state
                // travels under the fromPip extra.
                Intent mainIntent = new Intent(PopupPlayerService.this, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent.putExtra("fromPip", pipInfo);
                startActivity(mainIntent);
            }
        };
        // The callback must be registered on the same kind of surface that setupRenderView
        // created, so each render view type is handled with its own API.
        if(renderView instanceof FFSurfaceView) {
            FFSurfaceView view = (FFSurfaceView) renderView;
            view.addCallback(callback);
        } else if(renderView instanceof CaptureRenderView) {
            CaptureRenderView view = (CaptureRenderView) renderView;
            view.addSurfaceCallback(callback);
        } else {
            SurfaceView view = (SurfaceView) renderView;
            view.getHolder().addCallback(callback);
        }


        // Releasing and stopping after registering the callback ensures the surface destruction
        // they cause runs the hand-over above.
        player.release();
        stopPopup(this);
    }

    /**
     * Scales the window by the ratio of the current finger distance to the previous one; going
     * from 200 to 220 px gives 1.1, turning 640 by 360 into 704 by 396. Fewer than two pointers
     * ends the gesture.
     */
    public final void pinchResize(MotionEvent event) {
        if(overlayView == null) {
            return;
        }

        if (event.getPointerCount() < 2) {
            touchMode = PopupPlayerService.GestureMode.NONE;
            return;
        }

        hideControllersImmediately();

        float currDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        float scale = currDistance / pinchDistance;

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlayView.getLayoutParams();

        // Growing stops once either side already equals the screen size and shrinking stops once
        // either side is under a third of the shorter screen side; in both cases the distance is
        // still updated so the next step does not jump.
        if (scale > 1) {
            if (params.width == screenWidth || params.height == screenHeight) {
                pinchDistance = currDistance;
                return;
            }
        } else if (scale < 1) {

            int min = (int) (Math.min(screenWidth, screenHeight) / 3f);
            if (params.width < min || params.height < min) {
                pinchDistance = currDistance;
                return;
            }
        }

        // Compound assignment casts the scaled float back to int, dropping the fraction.
        params.width *= scale;
        params.height *= scale;
        clampAndApplySize(params);
        pinchDistance = currDistance;
    }

    /**
     * The group is made visible before the fade-in so the animation is seen, then the five-second
     * auto-hide restarts and subtitles move above the seek bar.
     */
    public final void showControllers() {
        if (isControllerVisible()) {
            return;
        }

        groupController.setVisibility(View.VISIBLE);

        ObjectAnimator anim = ObjectAnimator
                .ofFloat(groupController, View.ALPHA, 0f, 1f);
        anim.setDuration(500);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.start();

        subscribeTimer();

        updateSubtitleMargin();
    }

    /**
     * getRealSize includes the system bars; the shorter side becomes the width at rotation 0 or
     * 180 and the height at 90 or 270, so 1080 by 2340 at rotation 90 gives 2340 by 1080.
     */
    public final void updateScreenSize() {
        WindowManager windowManager =
                (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();

        Point size = new Point();
        display.getRealSize(size);
        int rotation = display.getRotation();
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            screenWidth = Math.min(size.x, size.y);
            screenHeight = Math.max(size.x, size.y);
        } else {
            screenWidth = Math.max(size.x, size.y);
            screenHeight = Math.min(size.x, size.y);
        }
    }

    /**
     * Pauses and releases the current player before loading another video. With fromStart the
     * target is reset and zero progress is saved for it; otherwise the current video's seek
     * position is saved.
     */
    public final void playOtherVideo(VideoMetadata otherVideo, boolean fromStart) {
        Logger.log("playOther - " + otherVideo._fullPath);

        player.pause();
        player.release();

        if (fromStart) {
            otherVideo._playedTimeSec = 0;
            otherVideo._playedPercent = 0;
            saveProgress(otherVideo, 0, player.getCurrentTime() / 1000000);
        } else {
            // Clearing the track makes the next video start with its default audio.
            audioTrack = -1;

            VideoMetadata currentVideo = player.getMetadata();
            currentVideo._playedTimeSec = sbSeek.getProgress();
            // Percentage from the seek bar, for example 30 of 120 seconds gives 25.
            currentVideo._playedPercent = (int) (sbSeek.getProgress() * 100f / sbSeek.getMax());
            saveProgress(currentVideo, currentVideo._playedTimeSec, sbSeek.getMax());
        }

        // The loading view stays until a later status or seek callback hides it.
        groupLoading.setVisibility(View.VISIBLE);

        // Preparing subtitles is what leads, directly or after a download, to setupRenderView and
        // player.prepare for the new video.
        prepareSubtitles(otherVideo);
        if (renderView != null) {
            renderView.post(this::updateSubtitleMargin);
        }
    }

    /**
     * Local videos are prepared at once. Remote videos with a network handler and no subtitle list
     * first download subtitles, and both success and failure then prepare playback; all other
     * cases prepare at once.
     */
    public final void prepareSubtitles(VideoMetadata vData) {
        if(vData._fromLocal) {
            setupRenderView(vData, true);
        } else {
            NetworkManager mgr = getNetworkHandler();
            if (mgr != null && (vData.networkSubPathList == null || vData.networkSubPathList.isEmpty())) {
                Logger.log("downloadSubtitles : try download");
                groupLoading.setVisibility(View.VISIBLE);
                // The subscription joins the composite so onDestroy can clear it if the service
                // ends before the download does.
                subscriptions.add(mgr.downloadSubtitles(networkConfig, vData._displayFileName, vData._dirPath)
                .subscribe(pathList -> onSubtitlesDownloaded(vData, pathList),
                throwable -> onSubtitleDownloadFailed(vData, throwable)));
            } else {
                setupRenderView(vData, true);
            }
        }
    }

    /**
     * Keeps subtitles clear of the controls: with them shown the bottom margin is the seek bar's
     * height, otherwise 0.
     */
    public final void updateSubtitleMargin() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tvSubtitle.getLayoutParams();
        if(isControllerVisible()) {
            params.bottomMargin = groupSeekbar.getHeight();
        } else {
            params.bottomMargin = 0;
        }
        tvSubtitle.setLayoutParams(params);
    }

    /**
     * Order matters: old views are removed, the player is prepared with the pending seek, speed,
     * track and decoder, subtitles are set up, and only then is a render view created and given
     * the player's surface callback. Does nothing without a player.
     */
    public final void setupRenderView(VideoMetadata vData, boolean shouldPlay) {
        if (player == null) {
            Logger.log("setRenderView return");
            return;
        }

        groupSurface.removeAllViews();
        player.prepare(vData, this, shouldPlay, seekPendingUs, speed, audioTrack, decoderType);

        String assignedSubPath = null;
        if(subPathMap.containsKey(vData._fullPath)) {
            assignedSubPath = subPathMap.get(vData._fullPath);
        }

        player.initSubtitles(assignedSubPath, vData.networkSubPathList, vData.defaultSubPath, false, tvSubtitle);

        // The decoder is read back from the player because prepare can choose one when decoderType
        // is null; HWP and EXO use a capture view when the OpenGL developer setting is on,
        // otherwise a plain SurfaceView.
        if(player.getDecoderType() == DecoderType.HWP || player.getDecoderType() == DecoderType.EXO) {
            if (SettingsHelper.getInstance().getBooleanSetting(SettingConst.SettingKey.DEV_ENABLE_OPENGL_RENDER_BOOLEAN)) {
                renderView = new CaptureRenderView(this, this::onPlayerError);
                CaptureRenderView view = (CaptureRenderView) renderView;
                view.addSurfaceCallback(player.getSurfaceCallback());
            } else {
                renderView = new SurfaceView(this);
                SurfaceView view = (SurfaceView) renderView;
                view.getHolder().addCallback(player.getSurfaceCallback());
            }
        } else if(player.getDecoderType() == DecoderType.SW) {
            renderView = new FFSurfaceView(this);
            FFSurfaceView view = (FFSurfaceView) renderView;
            view.addCallback(player.getSurfaceCallback());
        } else {
            renderView = null;
        }

        if(renderView != null) {
            renderView.setOnClickListener(this::onRenderViewClick);
            renderView.setOnTouchListener(new View.OnTouchListener() {
                private long downTime;
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // One finger starts a drag, two start a pinch and more cancel the gesture.
                    boolean consumed = false;
                    int action = MotionEventCompat.getActionMasked(motionEvent);
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN ) {
                        if (motionEvent.getPointerCount() == 1) {
                            downTime = System.currentTimeMillis();
                            touchMode = PopupPlayerService.GestureMode.MOVE;
                            touchX = motionEvent.getRawX();
                            touchY = motionEvent.getRawY();
                            // let the click listener still receive single taps
                            return false;
                        } else if(motionEvent.getPointerCount() == 2) {
                            touchMode = PopupPlayerService.GestureMode.RESIZE;
                            pinchDistance = distance(motionEvent.getX(0), motionEvent.getY(0), motionEvent.getX(1), motionEvent.getY(1));
                        } else {
                            touchMode = PopupPlayerService.GestureMode.NONE;
                        }
                        consumed = true;
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        if (touchMode == PopupPlayerService.GestureMode.MOVE) {
                            dragWindow(motionEvent);
                        } else if (touchMode == PopupPlayerService.GestureMode.RESIZE) {
                            pinchResize(motionEvent);
                        }
                        consumed = true;
                    } else if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if(System.currentTimeMillis() - downTime < 100) {
                            consumed = false;
                        } else {
                            consumed = true;
                        }
                    } else {
                        consumed = true;
                    }

                    return consumed;
                }
            });
            groupSurface.addView(renderView);
        }

        // Later prepares, for example after a seek request or video change, pass null and let the
        // player choose.
        decoderType = null;
    }

    /**
     * Moves the window by how far the finger moved since the last event, then clamps it to the
     * screen using its measured size. Moving from (100,500) to (130,480) adds 30 to x and takes 20
     * from y.
     */
    public final void dragWindow(MotionEvent event) {
        if(overlayView == null) {
            return;
        }

        float vX = event.getRawX() - touchX;
        float vY = event.getRawY() - touchY;

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlayView.getLayoutParams();
        params.x += vX;
        params.y += vY;

        if (params.x < 0) {
            params.x = 0;
        } else if (params.x + overlayView.getMeasuredWidth() > screenWidth) {
            params.x = screenWidth - overlayView.getMeasuredWidth();
        }

        if (params.y < 0) {
            params.y = 0;
        } else if (params.y + overlayView.getMeasuredHeight() > screenHeight) {
            params.y = screenHeight - overlayView.getMeasuredHeight();
        }

        WindowManager windowManager = (WindowManager) ReplayApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        windowManager.updateViewLayout(overlayView, params);
        // Saving the new point makes the next move relative to this event, not to the drag start.
        touchX = event.getRawX();
        touchY = event.getRawY();
    }

    @Override
    public void onProgress(long position, long duration) {
        if(player != null) {
            if(player.isLive()) {
                tvCurrent.setText(TimeFormatter.formatDuration(position));
                tvTotal.setText("00:00");
                sbSeek.setMax(0);
            } else {
                tvTotal.setText(TimeFormatter.formatDuration(duration));
                sbSeek.setMax((int) (duration / 1000));

                // The bar is only written when its seconds differ and no seek runs, so it does not
                // fight a pending seek; 65,400 ms becomes 65.
                if(sbSeek.getProgress() != position / 1000 && !player.isSeeking()) {
                    sbSeek.setProgress((int) (position / 1000));
                }
            }
        }
    }

    @Override
    public void onBufferProgress(long position, long duration) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unAppliedRotationDegrees, boolean changedAspect) {
        if(renderView != null) {
            if(renderView instanceof CaptureRenderView) {
                CaptureRenderView view = (CaptureRenderView) renderView;
                view.setVideoSize(width , height, unAppliedRotationDegrees, changedAspect);
            }

            if(width > 0 && height > 0) {
                videoWidth = width;
                videoHeight = height;

                // updateWindowLayout builds fresh params, so the window also returns to the
                // configured position and x of 0.
                overlayView.post(this::updateWindowLayout);
            }
        }
    }

    @Override
    public void onStatusChanged(PlaybackState.PlaybackStatus status) {
        updatePlayButton();

        if (status == PlaybackState.PlaybackStatus.PLAY) {
            if (audioFocus == null) {
                audioFocus = new AudioFocusHelper(player);
            }
            audioFocus.requestFocus(this);
        }
    }

    @Override
    public void onComplete() {
        // The stop-after flag is one-shot: it is cleared before stopping so the next video is not
        // affected.
        try {
            if (Preferences.getBoolean(Preferences.KEY_TIMER_STOP_AFTER, false)) {
                Preferences.putBoolean(Preferences.KEY_TIMER_STOP_AFTER, false);
                stopPopup(this);
                return;
            }

            // On the last item, or with auto-next off, the popup stops; otherwise the item from
            // getPreviousMetadata is reset to its start and played, and any exception also stops
            // the popup.
            boolean nextPlay = SettingsHelper.getInstance().getBooleanSetting(SettingConst.SettingKey.POPUP_AUTO_NEXT_BOOLEAN);
            if(player != null) {
                if(player.isLast()) {
                    stopPopup(this);
                } else if(nextPlay) {
                    VideoMetadata preVideo = player.getPreviousMetadata();
                    if(preVideo != null) {
                        preVideo._playedPercent = 0;
                        preVideo._playedTimeSec = 0;
                        playOtherVideo(preVideo, false);
                    } else {
                        stopPopup(this);
                    }
                } else {
                    stopPopup(this);
                }
            }
        } catch(Exception e) {
            stopPopup(this);
        }
    }
    @Override
    public void onSeekComplete() {
        // A pending position above one second is sought again one second earlier, for example
        // 90,000,000 µs becomes 89,000,000; the pending value is cleared first so the next
        // completion does not repeat it.
        groupLoading.setVisibility(View.GONE);
        if(seekPendingUs > 0) {
            long seekTime = seekPendingUs - 1000000;
            if(seekTime > 0) {
                seekPendingUs = 0;
                player.seekTo(seekTime);
            }
        }

        // The start track and pending seek apply only to the first seek after a prepare.
        audioTrack = -1;
        seekPendingUs = 0;
    }

    @Override
    public boolean onSeekRequested(long position, boolean needPlay) {
        if (position > 0) {
            seekPendingUs = position;
        }
        if (player == null) {
            return false;
        }
        VideoMetadata vData = player.getMetadata();
        if(vData == null) {
            return false;
        }

        if (renderView == null) {
            setupRenderView(vData, needPlay);
        } else {
            groupSurface.removeAllViews();
            groupSurface.postDelayed(()-> {
                setupRenderView(vData, needPlay);
            }, 1000);
        }
        return true;
    }

    @Override
    public void onLoadingChanged(boolean show, String msg) {

    }

    @Override
    public void onError(String message) {
        ReplayApplication.getInstance().showMessage(message);
        stopPopup(this);
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onMetadataChanged(VideoMetadata metadata) {

    }

    /**
     * ButterKnife routes these view ids here; the close button has no field of its own.
     */
    @OnClick({R.id.iv_next, R.id.iv_play, R.id.iv_prev, R.id.iv_close, R.id.iv_list_back})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.iv_next :
                seekForward();
                break;
            case R.id.iv_play :
                togglePlayPause();
                break;
            case R.id.iv_prev :
                seekBackward();
                break;
            case R.id.iv_close :
                stopPopup(this);
                break;
            case R.id.iv_list_back :
                // Disabling the button stops a second tap from starting another switch while the
                // first is in progress.
                v.setEnabled(false);
                switchToMainActivity(false);
        }
    }

    private void onRenderViewClick(View view) {
        toggleControllers();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateScreenSize();

        try {
            //auto resize
            if (overlayView != null) {
                overlayView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Moves forward by the player's seek interval in seconds.
     */
    public final void seekForward() {
        if(player == null) {
            return;
        }

        seekByOffset(player.getViewSettings().seekInterval);
    }

    /**
     * Offset is in seconds. A target at or past the end is ignored and a negative one becomes 0,
     * so 5 s minus 10 s seeks to 0. Callers check the player for null, this method does not.
     */
    public final void seekByOffset(int offset) {
        if(sbSeek == null) {
            return;
        }

        long progress = sbSeek.getProgress() + offset;
        if(progress >= sbSeek.getMax()) {
            return;
        }

        if(progress < 0) {
            progress = 0;
        }

        // Nothing happens until the player core is ready; a completed video restarts from the
        // start and a target near the end pauses instead of seeking.
        if(player.isCoreReady()) {
            if (player.getState() == PlaybackState.PlaybackStatus.COMPLETE) {
                VideoMetadata currVideo = player.getMetadata();
                currVideo._playedPercent = 0;
                currVideo._playedTimeSec = 0;
                playOtherVideo(currVideo, true);
            } else if (player.isNearEnd(progress * 1000000)) {
                player.pause();
            } else {
                PlaybackState.PlaybackStatus status = player.getState();
                // Paused states use the delayed seek; any other state seeks at once.
                if(status != PlaybackState.PlaybackStatus.PAUSE && status != PlaybackState.PlaybackStatus.SEEKING_PAUSE) {
                    player.seekTo(progress * 1000000);
                } else {
                    player.seekWithDelay(progress * 1000000);
                }
            }
        }
    }

    public final void seekBackward() {
        if(player == null) {
            return;
        }

        seekByOffset(player.getViewSettings().seekInterval * -1);
    }

    /**
     * Takes microseconds; the loading view shows only for remote players when the seek is accepted
     * and hides when it is refused.
     */
    public final void seekToPosition(long progress) {
        if(player == null) {
            return;
        }

        if(player.seekTo(progress)) {
            if(player.isRemote()) {
                groupLoading.setVisibility(View.VISIBLE);
            }
        } else {
            groupLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Finish handler of the countdown timer: stops playback and returns a Kotlin Unit as null.
     */
    private Unit onTimerError(Unit unit) {
        stopPlayback();
        return null;
    }

    /**
     * Each five-second tick hides the controls.
     */
    private void onTimerTick(Long aLong) {
        hideControllers();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("onCreate");

        // Registering once lets receiveTimerEvent get timer events; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        // Pauses playback when the screen turns off, through screenOffReceiver.
        registerReceiver(screenOffReceiver, filter, Context.RECEIVER_EXPORTED);

        LayoutInflater inflater = LayoutInflater.from(this);
        overlayView = inflater.inflate(R.layout.layout_popup, null);
        // Binding must come before any use of the bound fields, including the subtitle styling
        // just below.
        ButterKnife.bind(this, overlayView);

        applySubtitleStyle();

        tvCurrent.setText(TimeFormatter.formatDuration(0));
        tvTotal.setText(TimeFormatter.formatDuration(0));

        sbSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, with the delayed seek and seconds turned into
                // microseconds; the time label updates for every change, program ones included.
                if (fromUser) {
                    if (player != null) {
                        player.seekWithDelay(progress * 1000L * 1000L);
                    }
                }
                tvCurrent.setText(TimeFormatter.formatDuration(progress * 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancelling the auto-hide keeps the controls up while the user drags.
                cancelTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the auto-hide restarts; a completed video replays, a target near the
                // end jumps the bar to its maximum and stops, and any other target seeks.
                long timeUs = seekBar.getProgress() * 1000L * 1000L;
                subscribeTimer();

                if(player != null && player.isCoreReady()) {
                    if (player.getState() == PlaybackState.PlaybackStatus.COMPLETE) {
                        VideoMetadata currVideo = player.getMetadata();
                        if(currVideo == null) {
                            return;
                        }

                        playOtherVideo(currVideo, true);
                    } else if (player.isNearEnd(timeUs)) {
                        seekBar.setProgress(seekBar.getMax());
                        player.stop();
                    } else {
                        seekToPosition(timeUs);
                    }

                }
            }
        });

        // Screen size is known from creation so the first createLayoutParams and drag clamping
        // have values.
        updateScreenSize();

        // init visibility
        overlayView.post(this::hideControllersImmediately);
    }

    @Override
    public void onDestroy() {
        Logger.log("onDestroy");

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        unregisterReceiver(screenOffReceiver);

        if(subscriptions != null) {
            subscriptions.clear();
        }

        if(countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if(player != null) {
            player.release();
        }

        if(audioFocus != null) {
            audioFocus.abandonFocus(this);
            audioFocus = null;
        }

        try {
            // The view is removed only if it was added, which a window token shows.
            if (overlayView.getWindowToken() != null) {
                WindowManager windowManager = (WindowManager) ReplayApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
                windowManager.removeView(overlayView);
            }
            //remove global listener
            overlayView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            cancelTimer();

            overlayView = null;
            player = null;
        } catch (Exception ex) {
            ErrorReporter reporter = ErrorReporter.getInstance();
            reporter.log("E/PopupPlayer: destroy error");
            reporter.recordException(ex);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or action is ignored and returns START_NOT_STICKY.
        if (intent == null || intent.getAction() == null) {
            return START_NOT_STICKY;
        }
        String action = intent.getAction();

        if (action.equals("tv.renlera.replay.service.ACTION_START_FOREGROUND")) {
            // An overlay that already has a parent means the popup is showing, so a repeated start
            // is ignored.
            if(overlayView.getParent() != null) {
                //already added
                return START_STICKY;
            }
            renderMode = (FFSurfaceView.RenderMode) intent.getSerializableExtra("rendermode");
            audioTrack = intent.getIntExtra("audiotrack", -1);
            fromPlayerActivity = intent.getBooleanExtra("fromPlayerActivity", true);

            if (intent.hasExtra("network_config")) {
                networkConfig = (NetworkConfig) intent.getSerializableExtra("network_config");
            }

            speed = intent.getFloatExtra("speed", 0f);
            int videoWidth = intent.getIntExtra("frame_width", 0);
            int videoHeight = intent.getIntExtra("frame_height", 0);
            VideoMetadata vData = (VideoMetadata) intent.getSerializableExtra("video_metadata");
            // A decoder extra wins; without one Exo is used for local playback when its preference
            // is on, else HWP. A video that reports Exo URL support always uses Exo.
            if (intent.hasExtra("decoder")) {
                decoderType = (DecoderType) intent.getSerializableExtra("decoder");
            } else if (Preferences.getBoolean(Preferences.USE_EXO_DECODER, true) && networkConfig == null) {
                decoderType = DecoderType.EXO;
            } else {
                decoderType = DecoderType.HWP;
            }

            if(vData.isExoSupportUrlVideo()) {
                decoderType = DecoderType.EXO;
            }

            // Local files get a clear loading background.
            if(vData._fromLocal) {
                groupLoading.setBackgroundColor(Color.TRANSPARENT);
            }

            if(vData.customSubPath != null && vData._fullPath != null) {
                subPathMap.put(vData._fullPath, vData.customSubPath);
            }

            // The playlist extra is always set by start, so it is copied without a null check; the
            // shuffle list may be missing and then stays null.
            ArrayList<VideoMetadata> videoList = (ArrayList<VideoMetadata>) intent.getSerializableExtra("video_playlist");
            playlist = new ArrayList<>();
            playlist.addAll(videoList);

            ArrayList<VideoMetadata> shuffled = (ArrayList<VideoMetadata>) intent.getSerializableExtra("video_slist");
            shuffleList = null;
            if(shuffled != null) {
                shuffleList = new ArrayList<>();
                shuffleList.addAll(shuffled);
            }
            MediaList mediaList = new MediaList(vData, playlist, shuffleList);
            player = new FxPlayer(vData, mediaList);
            updateSkipIcons();

            // The saved position turns into the pending seek, for example 75 seconds becomes
            // 75,000,000 µs; the metadata is zeroed so it is not applied twice.
            seekPendingUs = vData._playedTimeSec * 1000L * 1000L;
            vData._playedTimeSec = 0;
            vData._playedPercent = 0;

            // Playback is prepared before the window is added; the render view can still be null
            // here while subtitles download.
            prepareSubtitles(vData);
            if (renderView != null) {
                renderView.post(this::updateSubtitleMargin);
            }

            // The first window size comes from the frame size in the intent.
            WindowManager.LayoutParams params = createLayoutParams(videoWidth, videoHeight);

            WindowManager windowManager = (WindowManager) ReplayApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(overlayView, params);

            String NOTIFICATION_CHANNEL_ID = "Popup";
            String channelName = "Popup";
            // Creating a channel that already exists does nothing, so this is done on every start.
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(chan);
            }

            // Tapping the notification sends the stop action back to this service.
            Intent notificationIntent = new Intent(this, PopupPlayerService.class);
            notificationIntent.setAction("tv.renlera.replay.service.ACTION_STOP_FOREGROUND");
            PendingIntent pendingIntent = PendingIntent.getService(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            Notification notification = notificationBuilder.setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.popup_exit_msg))
                    .setSmallIcon(R.drawable.pip_diix_logo)
                    .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .setContentIntent(pendingIntent)
                    .setOngoing(true).build();
            startForeground(FOREGROUND_ID, notification);
        } else if (action.equals("tv.renlera.replay.service.ACTION_STOP_FOREGROUND") && !stopRequested) {
                stopRequested = true;

                hideControllersImmediately();

                // Without a player the service just stops; otherwise it pauses, hides the controls
                // and saves seek-bar progress in seconds before stopping.
                if(player == null) {
                    stopForeground(true);
                    stopSelf();
                    return START_STICKY;
                }

                player.pause();
                groupController.setVisibility(View.GONE);
                saveProgress(player.getMetadata(), sbSeek.getProgress(), sbSeek.getMax());
                stopForeground(true);
                stopSelf();
        }
        return START_STICKY;
    }

    /**
     * Caps the width, else the height, at the screen size while keeping the aspect ratio; growing
     * to 1200 by 675 on a 1080 wide screen gives 1080 by 607. Sizes under a third of the shorter
     * screen side are not pushed to the window.
     */
    public final void clampAndApplySize(WindowManager.LayoutParams params) {
        if (params.width > screenWidth) {
            params.width = screenWidth;
            params.height = (int) (params.width / aspectRatio);
        } else if (params.height > screenHeight) {
            params.height = screenHeight;
            params.width = (int) (params.height * aspectRatio);
        }

        int min = (int) (Math.min(screenWidth, screenHeight) / 3f);

        if (params.width >= min && params.height >= min) {
            WindowManager windowManager = (WindowManager) ReplayApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            windowManager.updateViewLayout(overlayView, params);
        }
    }

    @Override
    public void onGlobalLayout() {
        updateScreenSize();

        if (overlayView != null) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlayView.getLayoutParams();
            clampAndApplySize(params);
            //remove listener after layout update.
            overlayView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * Pauses the player when the screen turns off.
     */
    public BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                if(player != null) player.pause();
            }
        }
    };

    /**
     * Hides the loading view first and shows it again only for SYNC or SEEK_WAIT; any other state
     * keeps the current icon.
     */
    public final void updatePlayButton() {
        groupLoading.setVisibility(View.GONE);

        if(player != null) {
            if (player.getState() == PlaybackState.PlaybackStatus.PLAY) {
                ivPlay.setImageResource(R.drawable.ic_popup_player_pause);
            } else if (player.getState() == PlaybackState.PlaybackStatus.PAUSE) {
                ivPlay.setImageResource(R.drawable.ic_popup_player_play);
            } else if (player.getState() == PlaybackState.PlaybackStatus.COMPLETE) {
                ivPlay.setImageResource(R.drawable.ic_play_ico_refresh);
            } else if (player.getState() == PlaybackState.PlaybackStatus.SYNC ||
                    player.getState() == PlaybackState.PlaybackStatus.SEEK_WAIT) {
                groupLoading.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Picks skip icons to match the seek interval; the default case covers 10 and any interval
     * without its own icons.
     */
    public final void updateSkipIcons() {
        if(player == null) {
            return;
        }

        Drawable dNext = null, dPrev = null;

       switch (player.getViewSettings().seekInterval) {
            case 5:
                dNext = getDrawable(R.drawable.ic_re_fastforward_5_24);
                dPrev = getDrawable(R.drawable.ic_re_rewind_5_24);
                break;
            default:
                dNext = getDrawable(R.drawable.ic_re_fastforward_10_24);
                dPrev = getDrawable(R.drawable.ic_re_rewind_10_24);
                break;
            case 15:
                dNext = getDrawable(R.drawable.ic_re_fastforward_15_24);
                dPrev = getDrawable(R.drawable.ic_re_rewind_15_24);
                break;
            case 20:
                dNext = getDrawable(R.drawable.ic_re_fastforward_20_24);
                dPrev = getDrawable(R.drawable.ic_re_rewind_20_24);
                break;
            case 25:
                dNext = getDrawable(R.drawable.ic_re_fastforward_25_24);
                dPrev = getDrawable(R.drawable.ic_re_rewind_25_24);
                break;
            case 30:
                dNext = getDrawable(R.drawable.ic_re_fastforward_30_24);
                dPrev = getDrawable(R.drawable.ic_re_rewind_30_24);
                break;
            case 60:
                dNext = getDrawable(R.drawable.ic_re_fastforward_60_24);
                dPrev = getDrawable(R.drawable.ic_re_rewind_60_24);
                break;
            case 90:
                dNext = getDrawable(R.drawable.ic_re_fastforward_90_24);
                dPrev = getDrawable(R.drawable.ic_re_rewind_90_24);
                break;
            case 120:
                dNext = getDrawable(R.drawable.ic_re_fastforward_120_24);
                dPrev = getDrawable(R.drawable.ic_re_rewind_120_24);
                break;
        }
        ivNext.setImageDrawable(dNext);
        ivPrev.setImageDrawable(dPrev);
    }

    /**
     * Cancelling first means at most one auto-hide is pending; timer errors are only logged.
     */
    public final void subscribeTimer() {
        cancelTimer();

        timerSubscription = timerObservable
                .subscribe(this::onTimerTick,
                        Logger::logError);
    }

    /**
     * Runs on the main thread. A positive time starts or restarts the countdown. If no stop time
     * is given and now minus the event time is under 10,000 ms, the countdown is dropped and
     * playback stops at once. A time of 0 or less cancels the countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTimerEvent(TimerEvent timerEvent) {
        lastTimerTime = timerEvent.getEndTimeMs();
        if(lastTimerTime > 0) {
            if(countdownTimer == null) {
                countdownTimer = new CountdownTimer();
                // When the countdown finishes, onTimerError stops playback.
                countdownTimer.setOnFinishListener(this::onTimerError);
            }
            // The countdown starts before the remaining time is checked, so an already expired
            // event starts it and then cancels it at once.
            countdownTimer.start(lastTimerTime);

            long stopTime = timerEvent.getRemainingMs();
            if(stopTime <= 0 && System.currentTimeMillis() - lastTimerTime < 10000) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                stopPlayback();
            }
        } else {
            if(countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
        }
    }

    /**
     * Stops the player and drops it so onDestroy skips releasing it, then ends the foreground
     * service.
     */
    public final void stopPlayback() {
        if(player != null) {
            player.stop();
            player = null;
        }
        stopForeground(true);
        stopSelf();
    }

    public final void toggleControllers() {
        if (isControllerVisible()) {
            hideControllers();
        } else {
            showControllers();
        }
    }

    /**
     * Only PLAY, PAUSE and COMPLETE act; a completed video restarts from the start and other
     * states, such as loading or seeking, are ignored.
     */
    public final void togglePlayPause() {
        if (player.getState() == PlaybackState.PlaybackStatus.PLAY) {
            player.pause();
        } else if (player.getState() == PlaybackState.PlaybackStatus.PAUSE) {
            player.play();
        } else if (player.getState() == PlaybackState.PlaybackStatus.COMPLETE) {
            VideoMetadata vData = player.getMetadata();
            if(vData == null) {
                return;
            }

            playOtherVideo(vData, true);
        }
    }

    /**
     * Writes progress through a new repository for each call; callers pass seconds taken from the
     * seek bar.
     */
    public final void saveProgress(VideoMetadata vData, long currentTime, long duration) {
        FileRepository repo = new FileRepository(PlayDatabase.getInstance(ReplayApplication.getInstance()));
        repo.updateProgress(vData, currentTime, duration);
    }

    /**
     * Rebuilds the window from the last video size, which also re-reads the width and position
     * settings.
     */
    public final void updateWindowLayout() {
        WindowManager.LayoutParams params = createLayoutParams(videoWidth, videoHeight);
        if(overlayView != null) {
            if(params != null) {
                WindowManager windowManager = (WindowManager) ReplayApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
                windowManager.updateViewLayout(overlayView, params);
            }
        }
    }

    /**
     * MOVE drags the window, RESIZE pinches it and NONE ignores moves.
     */
    public enum GestureMode {MOVE, RESIZE, NONE}
}
