/*
 * Shows one group of settings as a list of rows and turns taps on those rows into setting changes,
 * dialogs and app actions. The row kind comes from each SettingModel's view type, whose ordinal
 * both picks the layout in onCreateViewHolder and picks the bind branch in onBindViewHolder.
 * Values are read from and written to the SettingsHelper singleton, and some changes go on to the
 * MainActivityViewModel to refresh lists, clear history or toggle fullscreen. Codec install, codec
 * scan and history clearing run multi-step dialog flows. The scan and the history clearing share
 * the progressDialog field, which each flow creates, shows and then dismisses and nulls when its
 * work ends.
 */
package pe;

import app.vod.VodRepository;
import app.settings.labels.Preferences;
import app.settings.labels.SettingsHelper;
import app.fileutil.FileUtils;
import app.fileutil.ThemeUtil;
import app.fileutil.ThumbnailCache;
import app.fileutil.VersionInfo;
import app.main.MainActivityViewModel;
import app.media.db.FileRepository;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger;

import ed.CodecScanTask;

import qe.HeaderViewHolder;
import qe.NormalViewHolder;
import qe.SelectViewHolder;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.renlera.allformat.player.R;
import tv.renlera.fplayer.model.SettingConst;
import tv.renlera.fplayer.model.SettingModel;
import tv.renlera.replay.PasswordActivity;
import tv.renlera.replay.ReplayApplication;
import tv.renlera.replay.database.PlayDatabase;
import tv.renlera.replay.trends.room.VodDatabase;
import tv.renlera.replay.ui.setting.holder.AbsSettingDetailViewHolder;
import tv.renlera.replay.ui.setting.holder.SettingCheckViewHolder;
import tv.renlera.replay.ui.setting.holder.SettingVersionViewHolder;

import yc.FileListAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order, loaded once by the constructor; position and view type are both
     * looked up by index here, so the list must not change without notifying the adapter.
     */
    public List<SettingModel> settings;
    /**
     * Holds the progress dialog of whichever long task is running (codec scan or history
     * clearing); set to null once that task's completion callback has dismissed it.
     */
    public ProgressDialog progressDialog;

    /**
     * Receives the actions that reach beyond settings storage: list refreshes, history clearing,
     * fullscreen changes, rating and recommend prompts, and the cast subtitle setting.
     */
    public MainActivityViewModel player;

    /**
     * The category names the settings group to load; the list is fetched only here, so rows added
     * to that group later are not shown until a new adapter is built.
     */
    public SettingAdapter(String category, MainActivityViewModel player) {
        this.settings = SettingsHelper.getInstance().getSettingsForGroup(category);
        this.player = player;
    }

    /**
     * Fills a recycled row from the setting at this position. Because holders are reused, every
     * branch sets its text, visibility and click listener again, so no value or listener from an
     * earlier setting stays on the row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingModel settingModel = settings.get(position);
        int viewType = getItemViewType(position);
        Context context = holder.itemView.getContext();

        // Version rows show the installed version and compare it with the latest version stored
        // under this row's setting key.
        if (viewType == SettingConst.ViewType.VERSION.ordinal()) {
            SettingVersionViewHolder vh = (SettingVersionViewHolder) holder;
            String currentVersion;

            try {
                // Builds the label from the installed version name with a fixed suffix; if
                // building it throws, the label is built again without the suffix.
                currentVersion = context.getString(R.string.version_prefix, ReplayApplication.getVersionName()) + " (11)";
            } catch (Exception e) {
                currentVersion = context.getString(R.string.version_prefix, ReplayApplication.getVersionName());
            }

            vh.tvCurrent.setText(currentVersion);
            vh.btnUpdate.setOnClickListener(SettingAdapter::checkForUpdate);

            // Both version strings go through VersionInfo so that the comparison is done by
            // compareTo rather than by plain string order.
            VersionInfo currentVersionInfo = new VersionInfo(ReplayApplication.getVersionName());
            VersionInfo latestVersionInfo = new VersionInfo(
                    SettingsHelper.getInstance().getStringSetting(
                            settingModel.getKeyType()
                    )
            );

            // The install counts as latest when the stored version is not greater than it; for
            // example, equal versions give compareTo 0, so the row shows the latest message and
            // hides the update button.
            boolean isLatest = latestVersionInfo.compareTo(currentVersionInfo) <= 0;
            // An empty release date, which is also the default when none is stored, leaves the
            // release date line off in both branches.
            String releaseDate = Preferences.getString(Preferences.KEY_RELEASE_DATE, "");

            if (!isLatest) {
                String newVer = context.getString(R.string.setting_version_not_latest);
                if (releaseDate.isEmpty()) {
                    vh.tvNew.setText(newVer);
                } else {
                    vh.tvNew.setText(newVer + "\nRelease Date : " + releaseDate);
                }

                vh.btnUpdate.setVisibility(View.VISIBLE);
            } else {
                String newVer = context.getString(R.string.setting_version_latest);
                if (releaseDate.isEmpty()) {
                    vh.tvNew.setText(newVer);
                } else {
                    vh.tvNew.setText(newVer + "\nRelease Date : " + releaseDate);
                }

                vh.btnUpdate.setVisibility(View.GONE);
            }
        } else {
            // Every other view type goes through the shared detail holder with title, subtitle and
            // value views; the checkbox and option list types then add their own parts.
            AbsSettingDetailViewHolder vh = (AbsSettingDetailViewHolder) holder;
            vh.tvTitle.setText(settingModel.displayNameText());

            String subtitle = settingModel.displayDetailText();

            // The subtitle line is hidden when the detail text is null or empty, so rows without a
            // detail take less height.
            if (subtitle != null && subtitle.length() > 0) {
                vh.tvSub.setText(subtitle);
                vh.tvSub.setVisibility(View.VISIBLE);
            } else {
                vh.tvSub.setVisibility(View.GONE);
            }

            if (viewType == SettingConst.ViewType.CHECK.ordinal()) {
                SettingCheckViewHolder checkViewHolder = (SettingCheckViewHolder) holder;
                boolean isChecked = SettingsHelper.getInstance().getBooleanSetting(
                        settingModel.getKeyType()
                );

                // Detaching the old listener before setChecked keeps the listener of a recycled
                // row from firing for the new setting and writing its value under the wrong key.
                checkViewHolder.checkBox.setOnCheckedChangeListener(null);
                checkViewHolder.checkBox.setChecked(isChecked);
                checkViewHolder.checkBox.setOnCheckedChangeListener(
                        (buttonView, state) -> onCheckChanged(settingModel, buttonView, state)
                );
            } else if (viewType == SettingConst.ViewType.SELECT.ordinal()) {
                // The stored string is an option key; the row shows its label, not the raw key.
                String value = SettingsHelper.getInstance().getStringSetting(
                        settingModel.getKeyType()
                );

                // A name that two enums share takes the label its own setting offers.
                String label = SettingsHelper.getInstance().getDisplayName(value);
                // The loop does not break, so when several options carry the key, the last match
                // wins; the match is case-sensitive, while showOptionDialog matches keys ignoring
                // case.
                for (Pair<String, String> option : SettingsHelper.getInstance().getOptions(settingModel.getKeyType())) {
                    if (option.first.equals(value)) label = option.second;
                }
                vh.tvValue.setText(label);
                // The lambda keeps the value and position from this bind; the row is rebound
                // through notifyItemChanged after a change, so the captured value stays current.
                holder.itemView.setOnClickListener(
                        view -> showOptionDialog(settingModel, value, context, position, view)
                );
            } else {

                // The codec row shows enabled or disabled from the stored boolean; a tap opens the
                // codec file picker instead of toggling the value here.
                if (settingModel.getKeyType() == SettingConst.SettingKey.CODEC_BOOLEAN) {
                    boolean codecValue = SettingsHelper.getInstance().getBooleanSetting(settingModel.getKeyType());
                    vh.tvValue.setText(
                            codecValue ? R.string.setting_enum_codec_enable : R.string.setting_enum_codec_disable
                    );

                    holder.itemView.setOnClickListener(view -> openCodecPicker(context, view));
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.CODEC_GUIDE) {
                    // Link rows read their URL at bind time with a default when none is stored; a
                    // tap opens the URL read at the last bind.
                    String codecUrl = Preferences.getString(Preferences.KEY_CODEC_GUIDE_URL, Preferences.DEFAULT_CODEC_GUIDE_URL);
                    holder.itemView.setOnClickListener(view -> openCodecGuide(codecUrl, view));
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.TRANSLATION_PARTICIPATION) {
                    String transUrl = Preferences.getString(Preferences.KEY_TRANSLATION_PARTICIPATION_URL, Preferences.HOMEPAGE_URL);
                    holder.itemView.setOnClickListener(view -> openTranslationParticipation(transUrl, view));
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.TRANSLATION_CONTRIBUTORS) {
                    String contributorUrl = Preferences.getString(Preferences.KEY_TRANSLATION_CONTRIBUTORS_URL, Preferences.HOMEPAGE_URL);
                    holder.itemView.setOnClickListener(view -> openTranslationContributors(contributorUrl, view));
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.SECRET_PASSWORD) {

                    holder.itemView.setOnClickListener(view -> openPasswordSetting(context, view));
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.CAST_SUBTITLE) {
                    holder.itemView.setOnClickListener(this::toggleCastSubtitle);
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.DEL_HISTORY_THUMB) {
                    holder.itemView.setOnClickListener(view -> confirmClearHistory(context, view));
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.RESET_VALUE) {
                    holder.itemView.setOnClickListener(view -> confirmReset(context, view));
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.LICENSE) {
                    String licenseUrl = Preferences.getString(Preferences.KEY_LICENSE_URL, Preferences.DEFAULT_LICENSE_URL);
                    holder.itemView.setOnClickListener(view -> openLicense(licenseUrl, view));
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.HOMEPAGE) {
                    String homeUrl = Preferences.getString(Preferences.HOMEPAGE_URL, Preferences.DEFAULT_HOMEPAGE_URL);
                    holder.itemView.setOnClickListener(view -> openHomepage(homeUrl, view));
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.RATING) {
                    holder.itemView.setOnClickListener(this::rateApp);
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.RECOMMEND) {
                    holder.itemView.setOnClickListener(this::recommendApp);
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.PRIVACY) {
                    String privacyUrl = Preferences.getString(Preferences.KEY_PRIVACY_URL, Preferences.DEFAULT_PRIVACY_URL);
                    holder.itemView.setOnClickListener(view -> openPrivacyPolicy(privacyUrl, view));
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.SPEED_FLOAT) {
                    // Speed is stored as a float and shown with an "x" suffix, for example 1.5
                    // shows as "1.5x".
                    vh.tvValue.setText(
                            SettingsHelper.getInstance().getFloatSetting(settingModel.getKeyType())
                                    + "x"
                    );

                    holder.itemView.setOnClickListener(view -> showSpeedDialog(settingModel, context, vh, view));
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.SUBTITLE_FONT_SIZE) {
                    // The font size is stored as a float but shown as an int; the cast truncates,
                    // so a stored 18.7 would show as "18pt".
                    int speedValue = (int) SettingsHelper.getInstance().getFloatSetting(
                            settingModel.getKeyType()
                    );

                    vh.tvValue.setText(speedValue + "pt");
                    holder.itemView.setOnClickListener(view -> showFontSizeDialog(settingModel, context, vh, view));
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.SUBTITLE_ALIGN_INT) {
                    holder.itemView.setOnClickListener(view -> showAlignDialog(settingModel, context, view));
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.DEV_REVIEW_RESET) {
                    holder.itemView.setOnClickListener(view -> confirmDevReset(context, view));
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.DEV_WEB_FOLDER_SET) {
                    holder.itemView.setOnClickListener(this::onWebFolderClicked);
                } else if (settingModel.getKeyType() == SettingConst.SettingKey.HEADER_EXTERNAL_CODEC) {
                }
            }
        }
    }

    /**
     * Starts the codec install flow by opening the file picker; the row view itself is not used.
     */
    private void openCodecPicker(Context context, View view) {
        showCodecFilePicker(context);
    }

    /**
     * This opener and the similar URL openers below only hand the URL to the application object;
     * the view argument lets them be used as click listeners.
     */
    public static void openCodecGuide(String codecGuideUrl, View view) {
        ReplayApplication.getInstance().openUrl(codecGuideUrl);
    }

    public static void openTranslationParticipation(String translationParticipationUrl, View view) {
        ReplayApplication.getInstance().openUrl(translationParticipationUrl);
    }

    public static void openTranslationContributors(String translationContributorUrl, View view) {
        ReplayApplication.getInstance().openUrl(translationContributorUrl);
    }

    /**
     * Runs when OK is pressed in the file picker; a null or empty selected path gives an error
     * toast and nothing is installed.
     */
    private void onCodecFileChosen(FileListAdapter adapter, Context context, DialogInterface dialog, int which) {
        if (adapter.getSelectedPath() != null && adapter.getSelectedPath().length() >= 1) {
            handleCodecPath(context, adapter.getSelectedPath());
        } else {
            ReplayApplication.getInstance().showToast(context.getString(R.string.explorer_popup_err_msg));
        }
    }

    /**
     * Chooses how to install by the file name: a path ending in "zip" in any case, such as
     * "codec.ZIP", is extracted, and any other path is copied as is. Only when that step reports
     * success is the codec setting turned on and the restart dialog shown.
     */
    public final void handleCodecPath(Context context, String filePath) {
        boolean success;

        if (filePath.toLowerCase().endsWith("zip")) {
            success = FileUtils.extractFfmpegFromZip(filePath);
        } else {
            success = FileUtils.copyFfmpegLib(filePath);
        }

        // The restart dialog cannot be cancelled, so after a successful install its only way out
        // is the OK button, which restarts the app.
        if (success) {
            SettingsHelper.getInstance().setBooleanSetting(SettingConst.SettingKey.CODEC_BOOLEAN, true);

            new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                    .setMessage(R.string.external_codec_msg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, SettingAdapter::restartAfterCodecInstall)
                    .show();
        } else {
            ReplayApplication.getInstance().showToast(context.getString(R.string.codec_invalid_msg));
        }
    }

    /**
     * Restarts the app after the codec setting has been turned on; codec install and codec scan
     * each use their own method, and both do the same thing.
     */
    public static void restartAfterCodecInstall(DialogInterface dialog, int which) {
        ReplayApplication.getInstance().restartApp();
    }

    public static void restartAfterCodecScan(DialogInterface dialog, int which) {
        ReplayApplication.getInstance().restartApp();
    }

    /**
     * Asks before an automatic codec scan; only the Scan button starts it, and Cancel just closes
     * the dialog.
     */
    public final void showCodecPopup(Context context) {
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setMessage(R.string.setting_enum_codec_popup_msg)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.scan, (dialog, which) -> startCodecScan(context, dialog, which))
                .show();
    }

    /**
     * Lists files with "so" or "zip" extensions in a dialog, beginning in the public Downloads
     * folder. OK installs the selected file, and the neutral button switches to the automatic
     * scan.
     */
    public final void showCodecFilePicker(Context context) {
        RecyclerView fileList = new RecyclerView(context);
        fileList.setLayoutManager(new LinearLayoutManager(context));
        fileList.setItemAnimator(null);

        // Falls back to the root of external storage when the Downloads folder is null, is not a
        // directory or does not exist.
        File codecPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        FileListAdapter fileListAdapter;

        if (codecPath != null && codecPath.isDirectory() && codecPath.exists()) {
            fileListAdapter = new FileListAdapter(
                    codecPath,
                    Arrays.asList("so", "zip")
            );
        } else {
            fileListAdapter = new FileListAdapter(
                    Environment.getExternalStorageDirectory(),
                    Arrays.asList("so", "zip")
            );
        }

        fileList.setAdapter(fileListAdapter);

        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setView(fileList)
                .setTitle(R.string.setting_codec_select)
                .setPositiveButton(R.string.ok, (dialog, which) -> onCodecFileChosen(fileListAdapter, context, dialog, which))
                .setNegativeButton(R.string.cancel, null)
                .setNeutralButton(R.string.auto_codec_search, (dialog, which) -> scanCodecAutomatically(context, dialog, which))
                .show();
    }

    /**
     * Runs CodecScanTask on the io scheduler and delivers its result or error on the main thread,
     * since both handlers touch dialogs and views.
     */
    private void startCodecScan(Context context, DialogInterface dialog, int which) {
        Subscription scanTask = Observable.create(new CodecScanTask())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        success -> onCodecScanFinished(context, success),
                        error -> onCodecScanFailed(context, error)
                );

        // The progress dialog is created after subscribing, so it must exist before the main
        // thread can run the result handlers; those handlers dismiss it, and the result is posted
        // to the main thread after this method returns.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.scan_codec_progress_msg));
        // Cancelling the progress dialog (for example with Back) unsubscribes, so neither result
        // handler runs and no codec setting is changed.
        progressDialog.setOnCancelListener(dlg -> cancelCodecScan(scanTask, dlg));
        progressDialog.show();
    }

    public static void cancelCodecScan(Subscription scanTask, DialogInterface dlg) {
        scanTask.unsubscribe();
    }

    private void scanCodecAutomatically(Context context, DialogInterface dialog, int which) {
        showCodecPopup(context);
    }

    /**
     * Closes and clears the shared progress dialog first, then acts on the result: true turns on
     * the codec setting and asks for a restart, and false shows the same invalid codec toast as a
     * failed file install.
     */
    private void onCodecScanFinished(Context context, Boolean success) {
        progressDialog.hide();
        progressDialog.dismiss();
        progressDialog = null;

        if (success) {
            SettingsHelper.getInstance().setBooleanSetting(SettingConst.SettingKey.CODEC_BOOLEAN, true);

            new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                    .setMessage(R.string.external_codec_msg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, SettingAdapter::restartAfterCodecScan)
                    .show();
        } else {
            ReplayApplication.getInstance().showToast(context.getString(R.string.codec_invalid_msg));
        }
    }

    /**
     * An error from the scan is treated like a false result for the user (toast), and the
     * throwable is also logged.
     */
    private void onCodecScanFailed(Context context, Throwable error) {
        progressDialog.hide();
        progressDialog.dismiss();
        progressDialog = null;

        ReplayApplication.getInstance().showToast(context.getString(R.string.codec_invalid_msg));
        Logger.error(error);
    }

    /**
     * Hands the update action to the application; shown only when the stored version is newer than
     * the installed one.
     */
    public static void checkForUpdate(View view) {
        ReplayApplication.getInstance().openUpdatePage();
    }

    public static void openPasswordSetting(Context context, View v) {
        PasswordActivity.startModifyMode(context);
    }

    /**
     * The cast subtitle setting is handled by the view model, not stored through SettingsHelper
     * here.
     */
    private void toggleCastSubtitle(View view) {
        player.showCastSubtitleSetting();
    }

    /**
     * Asks first because clearing removes play history, recent media, cached thumbnails, stored
     * history rows and the cached history preference entries.
     */
    private void confirmClearHistory(Context context, View view) {
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setMessage(R.string.del_history_msg)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> startClearHistory(context, dialog, which))
                .show();
    }

    /**
     * The progress dialog cannot be cancelled, since the thumbnail cache clearing finishes through
     * a callback that does the remaining work.
     */
    private void startClearHistory(Context context, DialogInterface ignore, int which) {
        progressDialog = new ProgressDialog(context);

        progressDialog.setMessage(context.getString(R.string.del_history_progress_msg));
        progressDialog.setCancelable(false);
        progressDialog.show();

        player.clearPlayHistory();
        player.setRecentMedia(null, false);
        // clearCachedData is passed as the completion callback, so the database and preference
        // clearing happens only after the cache has been cleared.
        ThumbnailCache.getInstance().clearCache(this::clearCachedData);
    }

    /**
     * The success flag is not checked: the dialog is closed and the stored history is cleared
     * whatever the cache reported. The null check lets the method run when the dialog is already
     * gone.
     */
    private void clearCachedData(Boolean success) {
        if (progressDialog != null) {
            progressDialog.hide();
            progressDialog.dismiss();
            progressDialog = null;
        }

        new FileRepository(PlayDatabase.getDatabase(ReplayApplication.getAppContext())).clearHistory();
        new VodRepository(VodDatabase.getDatabase(ReplayApplication.getAppContext()).getVodDao()).clearAll();
        // Emptying all four history cache slots keeps stale entries from being shown from
        // preferences after the database rows are gone.
        Preferences.putString(Preferences.KEY_HISTORY_CACHE_FIRST, "");
        Preferences.putString(Preferences.KEY_HISTORY_CACHE_SECOND, "");
        Preferences.putString(Preferences.KEY_HISTORY_CACHE_THIRD, "");
        Preferences.putString(Preferences.KEY_HISTORY_CACHE_FOURTH, "");
    }

    /**
     * Asks before restoring default settings and wiping both the file and the video databases.
     */
    private void confirmReset(Context context, View view) {
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setMessage(R.string.del_reset_setting)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> resetAllSettings(dialog, which))
                .show();
    }

    /**
     * Uses clearAll on the file repository, not the clearHistory call that history clearing uses,
     * and then refreshes the media list so the view matches the emptied data.
     */
    private void resetAllSettings(DialogInterface dialog, int which) {
        SettingsHelper.getInstance().resetSettings();
        new FileRepository(PlayDatabase.getDatabase(ReplayApplication.getAppContext())).clearAll();
        new VodRepository(VodDatabase.getDatabase(ReplayApplication.getAppContext()).getVodDao()).clearAll();
        player.refreshMediaList();
    }

    public static void openLicense(String licenseUrl, View view) {
        ReplayApplication.getInstance().openUrl(licenseUrl);
    }

    public static void openHomepage(String homepageUrl, View view) {
        ReplayApplication.getInstance().openUrl(homepageUrl);
    }

    /**
     * The boolean passed to showRating and showRecommend is handed to the view model unchanged.
     */
    private void rateApp(View view) {
        player.showRating(false);
    }

    private void recommendApp(View view) {
        player.showRecommend(true);
    }

    public static void openPrivacyPolicy(String privacyPolicyUrl, View view) {
        ReplayApplication.getInstance().openUrl(privacyPolicyUrl);
    }

    /**
     * Edits playback speed with a seek bar that is not linear: the center is 1x, the left end 0.5x
     * and the right end 4x, and each half is scaled on its own. The value only changes when OK is
     * pressed.
     */
    private void showSpeedDialog(SettingModel settingModel, Context context, AbsSettingDetailViewHolder viewHolder, View view) {
        float currentSpeed = SettingsHelper.getInstance().getFloatSetting(settingModel.getKeyType());

        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_setting_speed, null);
        TextView speedText = contentView.findViewById(R.id.tv_speed);
        speedText.setText(currentSpeed + "x");

        SeekBar seekBar = contentView.findViewById(R.id.sb_seek);
        // The midpoint comes from the bar's maximum as defined in the layout, so the mapping
        // follows whatever maximum that layout sets.
        int center = seekBar.getMax() / 2;

        // Left half of the bar maps to 0.5x-1x, right half to 1x-4x
        if (currentSpeed == 1.0f) {
            seekBar.setProgress(center);
        } else if (currentSpeed == 0.5f) {
            seekBar.setProgress(0);
        } else if (currentSpeed == 4.0f) {
            seekBar.setProgress(seekBar.getMax());
        } else {
            // Worked example with a maximum of 100 (center 50): 0.75x gives 50 - 100 * 0.25 = 25
            // and 2x gives 50 + 16.67 * 1, truncated to 66. The progress is set before the
            // listener is attached, so this setup writes no tag.
            if (currentSpeed < 1.0f) {
                seekBar.setProgress((int) (center - (center / 0.5f) * (1 - currentSpeed)));
            } else {
                seekBar.setProgress((int) (center + (center / 3f) * (currentSpeed - 1)));
            }
        }

        // Turns each progress change back into a speed with the inverse of the mapping above,
        // pinning the center and both ends to exact values.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float speed;
                if (progress == center) {
                    speed = 1.0f;
                } else if (progress == 0) {
                    speed = 0.5f;
                } else if (progress == seekBar.getMax()) {
                    speed = 4.0f;
                } else if (progress < center) {
                    // With center 50, progress 25 gives 1 - 0.01 * 25 = 0.75, which matches the
                    // forward example.
                    speed = 1.0f - 0.5f / center * (center - progress);
                } else {
                    speed = 3f / center * (progress - center) + 1;
                }

                // Rounds to two decimals, for example 1.9666 becomes 1.97, so the label and the
                // stored value do not carry long fractions.
                speed = Math.round(speed * 100) / 100f;

                speedText.setText(speed + "x");
                // The tag carries the chosen speed to the OK handler; it stays null until the
                // progress actually changes.
                speedText.setTag(speed);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The three preset labels jump the bar to 0.5x, 4x or 1x; each jump goes through the
        // listener, which updates the label and the tag.
        contentView.findViewById(R.id.tv_slow).setOnClickListener(view1 -> seekToSlowSpeed(seekBar, view1));

        contentView.findViewById(R.id.tv_fast).setOnClickListener(view12 -> seekToFastSpeed(seekBar, view12));

        contentView.findViewById(R.id.tv_default).setOnClickListener(view13 -> seekToDefaultSpeed(seekBar, view13));

        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle(R.string.setting_speed)
                .setView(contentView)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> applySpeed(speedText, viewHolder, settingModel, dialog, which))
                .show();
    }

    public static void seekToSlowSpeed(SeekBar seekBar, View v) {
        seekBar.setProgress(0);
    }

    public static void seekToFastSpeed(SeekBar seekBar, View v) {
        seekBar.setProgress(seekBar.getMax());
    }

    public static void seekToDefaultSpeed(SeekBar seekBar, View v) {
        seekBar.setProgress(seekBar.getMax() / 2);
    }

    /**
     * Saves only when the tag was set, meaning the bar moved; pressing OK without moving it keeps
     * the stored speed and the row text unchanged.
     */
    public static void applySpeed(TextView speedTv, AbsSettingDetailViewHolder viewHolder,
                                  SettingModel settingModel, DialogInterface dialog, int which) {
        if (speedTv.getTag() != null) {
            float currentSpeed = (Float) speedTv.getTag();
            viewHolder.tvValue.setText(currentSpeed + "x");
            SettingsHelper.getInstance().setFloatSetting(settingModel.getKeyType(), currentSpeed);
        }
    }

    /**
     * Reuses the speed dialog layout for subtitle font size, relabeling its title and preset
     * buttons, with a bar from 0 to 30 that maps to 10pt through 40pt.
     */
    private void showFontSizeDialog(SettingModel model, Context context, AbsSettingDetailViewHolder viewHolder, View view) {
        int currentSize = (int) SettingsHelper.getInstance().getFloatSetting(model.getKeyType());

        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_setting_speed, null);

        TextView title = contentView.findViewById(R.id.tv_speed_holder);
        title.setText(R.string.setting_subtitle_font_size);

        TextView sizeText = contentView.findViewById(R.id.tv_speed);

        // The size label is written with the colon after the number in right-to-left layouts and
        // before it otherwise, using fixed US number formatting.
        if (ReplayApplication.getInstance().isRtl()) {
            sizeText.setText(String.format(Locale.US, "%spt :", currentSize));
        } else {
            sizeText.setText(String.format(Locale.US, " : %spt", currentSize));
        }

        SeekBar sizeSeek = contentView.findViewById(R.id.sb_seek);
        // The maximum is set here in code rather than taken from the layout, so the center is 15.
        sizeSeek.setMax(30);

        int center = sizeSeek.getMax() / 2;

        // Sizes of 10, 20 and 40 go straight to the start, the center and the end; every other
        // size is placed at size - 10, for example 14pt at progress 4.
        if (currentSize == 20) {
            sizeSeek.setProgress(center);
        } else if (currentSize == 10) {
            sizeSeek.setProgress(0);
        } else if (currentSize == 40) {
            sizeSeek.setProgress(sizeSeek.getMax());
        } else {
            sizeSeek.setProgress(currentSize - 10);
        }

        sizeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int size;

                if (progress == center) {
                    size = 20;
                } else if (progress == 0) {
                    size = 10;
                } else if (progress == seekBar.getMax()) {
                    size = 40;
                } else {
                    // Besides the pinned center (20pt) and ends, progress maps back by adding 10,
                    // so progress 29 gives 39pt.
                    size = progress + 10;
                }

                String formatted;

                if (ReplayApplication.getInstance().isRtl()) {
                    formatted = String.format(Locale.US, "%spt :", size);
                } else {
                    formatted = String.format(Locale.US, " : %spt", size);
                }

                sizeText.setText(formatted);
                // The Integer tag hands the chosen size to applyFontSize, which casts it back.
                sizeText.setTag(size);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        TextView slowText = contentView.findViewById(R.id.tv_slow);
        slowText.setText(R.string.subtitle_font_size_small);
        TextView defaultTxt = contentView.findViewById(R.id.tv_default);
        defaultTxt.setText(R.string.subtitle_font_size_default);
        TextView fastTxt = contentView.findViewById(R.id.tv_fast);
        fastTxt.setText(R.string.subtitle_font_size_big);

        // The small, default and big labels jump the bar to 10pt, 20pt and 40pt through the same
        // listener.
        slowText.setOnClickListener(view1 -> seekToSmallFont(sizeSeek, view1));

        defaultTxt.setOnClickListener(view12 -> seekToDefaultFont(sizeSeek, view12));

        fastTxt.setOnClickListener(view13 -> seekToBigFont(sizeSeek, view13));

        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle(R.string.setting_subtitle_font_size)
                .setView(contentView)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> applyFontSize(sizeText, viewHolder, model, dialog, which))
                .show();
    }

    public static void seekToSmallFont(SeekBar sizeSeek, View view) {
        sizeSeek.setProgress(0);
    }

    public static void seekToDefaultFont(SeekBar sizeSeek, View view) {
        sizeSeek.setProgress(sizeSeek.getMax() / 2);
    }

    public static void seekToBigFont(SeekBar sizeSeek, View view) {
        sizeSeek.setProgress(sizeSeek.getMax());
    }

    /**
     * Saves only when the bar moved; the int size is stored through the float setting, the same
     * way it was read.
     */
    public static void applyFontSize(TextView currentSizeText, AbsSettingDetailViewHolder viewHolder,
                                     SettingModel settingModel, DialogInterface dialog, int which) {
        if (currentSizeText.getTag() != null) {
            int newSize = (Integer) currentSizeText.getTag();
            viewHolder.tvValue.setText(newSize + "pt");
            SettingsHelper.getInstance().setFloatSetting(settingModel.getKeyType(), newSize);
        }
    }

    /**
     * Lets the user pick one of three subtitle alignments, kept as stored indexes 0, 1 and 2; the
     * choice is written only on OK.
     */
    public static void showAlignDialog(SettingModel settingModel, Context context, View view) {
        View alignView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_setting_subtitle_align, null);

        TextView leftAlignTv = alignView.findViewById(R.id.tv_left);
        leftAlignTv.setSelected(false);
        TextView centerAlignTv = alignView.findViewById(R.id.tv_center);
        centerAlignTv.setSelected(false);
        TextView rightAlignTv = alignView.findViewById(R.id.tv_right);
        rightAlignTv.setSelected(false);

        int currentAlignIndex = SettingsHelper.getInstance().getIntSetting(settingModel.getKeyType());

        // A stored 0 selects left and 1 selects center; any other value, including one out of
        // range, selects right.
        if (currentAlignIndex == 0) {
            leftAlignTv.setSelected(true);
        } else if (currentAlignIndex == 1) {
            centerAlignTv.setSelected(true);
        } else {
            rightAlignTv.setSelected(true);
        }

        // One listener serves all three options and leaves only the tapped view selected, so at
        // most one is selected at a time.
        View.OnClickListener listener = view1 -> selectAlignView(leftAlignTv, centerAlignTv, rightAlignTv, view1);

        leftAlignTv.setOnClickListener(listener);
        centerAlignTv.setOnClickListener(listener);
        rightAlignTv.setOnClickListener(listener);

        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle(R.string.setting_subtitle_align)
                .setView(alignView)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> applyAlign(leftAlignTv, centerAlignTv, settingModel, dialog, which))
                .show();
    }

    /**
     * Clears all three before selecting the tapped view, which keeps the selection single.
     */
    public static void selectAlignView(TextView leftAlignTv, TextView centerAlignTv,
                                       TextView rightAlignTv, View selectedView) {
        leftAlignTv.setSelected(false);
        centerAlignTv.setSelected(false);
        rightAlignTv.setSelected(false);

        selectedView.setSelected(true);
    }

    /**
     * Reads the selection back in the same order as showAlignDialog reads the stored value, so
     * with neither left nor center selected it stores 2.
     */
    public static void applyAlign(TextView leftAlignTv, TextView centerAlignTv,
                                  SettingModel settingModel, DialogInterface dialog, int which) {
        int alignIndex;

        if (leftAlignTv.isSelected()) {
            alignIndex = 0;
        } else if (centerAlignTv.isSelected()) {
            alignIndex = 1;
        } else {
            alignIndex = 2;
        }

        SettingsHelper.getInstance().setIntSetting(settingModel.getKeyType(), alignIndex);
    }

    /**
     * Asks before removing the three stored review state entries.
     */
    public static void confirmDevReset(Context context, View view) {
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setMessage(context.getString(R.string.setting_dev_reset_review_desc))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> resetDevSettings(dialog, which))
                .show();
    }

    private void onWebFolderClicked(View view) {
        openWebFolderSettings();
    }

    public final void openWebFolderSettings() {
    }

    /**
     * Removes the entries instead of writing values, so each one goes back to whatever default its
     * reader uses.
     */
    public static void resetDevSettings(DialogInterface dlg, int which) {
        Preferences.remove(Preferences.KEY_REVIEW_STATE_FIRST);
        Preferences.remove(Preferences.KEY_REVIEW_STATE_SECOND);
        Preferences.remove(Preferences.KEY_REVIEW_STATE_THIRD);
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }

    /**
     * Returns the enum ordinal, so onCreateViewHolder and onBindViewHolder compare against the
     * same ordinals; the order of that enum must stay fixed.
     */
    @Override
    public int getItemViewType(int position) {
        return settings.get(position).getViewType().ordinal();
    }

    /**
     * Creates the holder class that onBindViewHolder later casts to for each view type; check and
     * version rows need their own holder classes for those casts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SettingConst.ViewType.CHECK.ordinal()) {
            View checkView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_check_row, parent, false);
            return new SettingCheckViewHolder(checkView);
        }

        if (viewType == SettingConst.ViewType.SELECT.ordinal()) {
            View selectView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_select_row, parent, false);
            return new SelectViewHolder(selectView);
        }

        if (viewType == SettingConst.ViewType.NORMAL.ordinal()) {
            View normalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_normal_row, parent, false);
            return new NormalViewHolder(normalView);
        }

        if (viewType == SettingConst.ViewType.VERSION.ordinal()) {
            View select = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_version_row, parent, false);
            return new SettingVersionViewHolder(select);
        }

        if (viewType == SettingConst.ViewType.HEADER.ordinal()) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_header_row, parent, false);
            return new HeaderViewHolder(headerView);
        }

        return null;
    }

    /**
     * Shows the setting's options as a single-choice list with the current key preselected; when
     * no key matches, the first option is preselected.
     */
    private void showOptionDialog(SettingModel settingModel, String currentValue, Context context, int position, View view) {
        List<Pair<String, String>> options = SettingsHelper.getInstance().getOptions(settingModel.getKeyType());
        String[] optionNames = new String[options.size()];

        int selectedIndex = 0;

        for (int i = 0; i < options.size(); i++) {
            optionNames[i] = options.get(i).second;

            // Keys are compared ignoring case, and without a break the last matching option is the
            // one preselected.
            if (options.get(i).first.equalsIgnoreCase(currentValue)) {
                selectedIndex = i;
            }
        }

        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setSingleChoiceItems(
                        optionNames,
                        selectedIndex,
                        (dialog, which) -> applySelectedOption(settingModel, options, position, context, dialog, which)
                )
                .show();
    }

    /**
     * The tapped index points into the same options list that built the dialog, so
     * options.get(which).first is the key that gets stored.
     */
    private void applySelectedOption(SettingModel settingModel, List<Pair<String, String>> options,
                                     int position, Context context, DialogInterface dialog, int which) {
        // Closes the list dialog before the change takes effect, since a single-choice list has no
        // OK button of its own.
        dialog.cancel();
        dialog.dismiss();

        SettingsHelper.getInstance().setStringSetting(
                settingModel.getKeyType(),
                options.get(which).first
        );

        // Rebinding the row makes it read the new stored value and show the new label.
        notifyItemChanged(position);

        // The theme is applied at once after its key is stored; a language change instead asks for
        // a restart, through a dialog that cannot be cancelled.
        if (settingModel.getKeyType() == SettingConst.SettingKey.SYSTEM_THEME_MODE_STRING) {
            ThemeUtil.applyTheme();
        }

        if (settingModel.getKeyType() == SettingConst.SettingKey.USER_LANG_STRING) {
            new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                    .setMessage(R.string.setting_user_language_restart)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, SettingAdapter::restartApp)
                    .show();
        }
    }

    /**
     * Restart hook for the language change dialog; it does the same thing as the two codec restart
     * hooks.
     */
    public static void restartApp(DialogInterface dlg, int which) {
        ReplayApplication.getInstance().restartApp();
    }

    /**
     * Stores the new checkbox state first, then runs any side effect for the key. Hiding media
     * folders refreshes the media list, and full UI sets fullscreen to the new state.
     */
    private void onCheckChanged(SettingModel settingModel, CompoundButton buttonView, boolean state) {
        SettingConst.SettingKey keyType = settingModel.getKeyType();
        SettingsHelper.getInstance().setBooleanSetting(keyType, state);

        if (keyType == SettingConst.SettingKey.HIDE_INTERNAL_NOMEDIA_BOOLEAN ||
                keyType == SettingConst.SettingKey.HIDE_EXTERNAL_NOMEDIA_BOOLEAN) {
            // A failing refresh is logged, not thrown, so the stored value remains changed even
            // when the list could not be refreshed.
            try {
                player.refreshMediaList();
            } catch (Exception e) {
                Logger.error(e);
            }
        } else {
            if (keyType == SettingConst.SettingKey.SYSTEM_FULL_UI_BOOLEAN) {
                player.postFullscreen(state);
            }
        }
    }
}
