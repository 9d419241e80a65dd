/*
 * Turns a layout id plus an inflated root view into the matching binding object, and answers the
 * reverse lookups that `DataBinderMapper` asks for. A static table first converts each R.layout
 * constant into a local id from 1 to 115. `getDataBinder` uses that local id to pick one of three
 * range methods. Each range method checks the root view's tag against a fixed `"layout/<name>_0"`
 * string and either builds the binding or throws. `LayoutTags` maps those same tag strings back to
 * layout ids for `getLayoutId`, and `BrIdNames` maps variable ids 0 to 10 to names. All tables are
 * filled in static initializers when the class loads, so no setup call is needed before any
 * lookup.
 */
package tv.renlera.replay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.renlera.allformat.player.R;

import app.databinding.ActionButtonBinding;
import app.databinding.AddFolderDialogBinding;
import app.databinding.AspectRatioDialogBinding;
import app.databinding.AudioTrackDialogBinding;
import app.databinding.AudioTrackPanelBinding;
import app.databinding.BottomSheetBinding;
import app.databinding.BottomSheetMenuBinding;
import app.databinding.BottomSheetSourceBinding;
import app.databinding.BrightControlBinding;
import app.databinding.BrowserBinding;
import app.databinding.BrowserBinding2;
import app.databinding.CastModeBinding;
import app.databinding.CastPanelBinding;
import app.databinding.ControllerBottomBinding2;
import app.databinding.DeviceListBinding;
import app.databinding.DownloadGuideBinding;
import app.databinding.DownloadItemBindingImpl;
import app.databinding.DownloadListBinding;
import app.databinding.EncoderBinding;
import app.databinding.EncoderFragmentBindingImpl;
import app.databinding.EqualizerPanelBinding;
import app.databinding.EqualizerPanelBinding2;
import app.databinding.ExitDialogBinding;
import app.databinding.FileBrowserBinding;
import app.databinding.FileInfoBinding;
import app.databinding.FileItemBinding;
import app.databinding.FileItemBinding2;
import app.databinding.FileItemBinding3;
import app.databinding.FileItemBinding4;
import app.databinding.FileItemBinding5;
import app.databinding.FileListBinding;
import app.databinding.FileListBinding2;
import app.databinding.FileListBinding3;
import app.databinding.FileListBindingImpl;
import app.databinding.FileRowBinding;
import app.databinding.FileSelectionBinding;
import app.databinding.FolderPasswordBinding;
import app.databinding.FolderSelectBinding;
import app.databinding.PlayerOverlayBinding;
import app.databinding.GridHouseBinding;
import app.databinding.GridItemBinding;
import app.databinding.GridItemBindingImpl;
import app.databinding.HomeFragmentBinding;
import app.databinding.HouseItemBinding;
import app.databinding.IapAdfreeBinding;
import app.databinding.IapDialogBinding;
import app.databinding.IapRetryBinding;
import app.databinding.InvalidCodecBindingImpl;
import app.databinding.ItemPlayerOptionSettingBindingImpl;
import app.databinding.ListFragmentBinding;
import app.databinding.ListHeaderMiddleBindingImpl;
import app.databinding.ListItemPlaylistBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MainListBinding;
import databinding.ModalFbDebugSheetBinding;
import app.databinding.MoreMenuBinding;
import app.databinding.MoreMenuBinding2;
import app.databinding.NagDialogBindingImpl;
import app.databinding.OptionMoreBinding;
import app.databinding.PermissionDialogBinding;
import app.databinding.PermissionInfoBinding;
import app.databinding.PinEntryBinding;
import app.databinding.PlayLateBinding;
import app.databinding.PlayerControlBinding;
import app.databinding.PlayerMainBinding;
import app.databinding.PlayerPreloadBinding;
import app.databinding.PlayerScreenBinding;
import app.databinding.PlaybackControlBinding;
import app.databinding.PlaylistBinding;
import app.databinding.ProgressDialogBinding;
import app.databinding.QuickMenuItemBinding;
import app.databinding.QuickMenuItemBinding3;
import app.databinding.RangePinBinding;
import app.databinding.RangedProgressBarOverlayBinding;
import app.databinding.RateBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.RecyclerListBinding2;
import app.databinding.RecyclerLoadingBinding;
import app.databinding.RegionCodeBinding;
import app.databinding.RegionDialogBinding;
import app.databinding.RegionItemBindingImpl;
import app.databinding.RegionListBinding;
import app.databinding.ResetOptionsBindingImpl;
import app.databinding.RootOnlyBinding;
import app.databinding.ServerItemBinding;
import app.databinding.ServerItemBinding3;
import app.databinding.ServerItemBindingImpl;
import app.databinding.ServerListBinding;
import app.databinding.SeekBarBinding;
import app.databinding.SidebarMenuBinding;
import app.databinding.SimpleSeekBarBinding;
import app.databinding.StreamCompBinding;
import app.databinding.StreamFolderBinding;
import app.databinding.StreamItemBinding;
import app.databinding.StreamItemBinding2;
import app.databinding.SubsSelectBinding;
import app.databinding.SubsTrackBinding;
import app.databinding.SubsTrackBinding2;
import app.databinding.SubsTrackBinding3;
import app.databinding.SubtitleSettingsBinding;
import app.databinding.SubtitleViewBinding;
import app.databinding.SyncSettingBinding;
import app.databinding.TrackItemBinding;
import app.databinding.TrendGridListRowBinding;
import app.databinding.UpdateDialogBinding;
import app.databinding.UpdateDialogBinding2;
import app.databinding.UrlInputBinding;
import app.databinding.VideoCutBinding;
import app.databinding.VideoCutBinding2;
import app.databinding.VideoEncoderBinding;
import app.databinding.VideoItemBinding;
import app.databinding.VideoItemBinding2;
import app.databinding.VideoItemBindingImpl;
import app.databinding.VolumeBinding;
import app.databinding.WebPageBinding;

/**
 * The three lookup structures and the switch blocks must stay in step. A layout given local id N
 * in `localIdByLayout` needs a case N inside the range method chosen by `(N - 1) / 50`, and its
 * tag string must appear both in that case and in `LayoutTags`. If any one of these is missing,
 * the lookups still run without complaint. They simply return null or 0, or throw for a tag that
 * does not match, at the point the layout is bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout constants and values are local ids. `SparseIntArray.get` returns 0 for a
     * key that was never put, so 0 serves as the "not one of ours" marker. That is why the
     * numbering starts at 1 rather than 0. The capacity of 115 equals the number of entries put
     * below, so the array holds them all without growing. The field is public and mutable, so a
     * put from anywhere else would change how every later call resolves.
     */
    public static final SparseIntArray localIdByLayout = new SparseIntArray(115);

    static {
        // Local ids are handed out consecutively in the order of these lines, and that order
        // decides which range method binds a layout. For example, `activity_downloader` gets 1,
        // and `(1 - 1) / 50` is 0, so it is bound in `bindLayouts1To50`. Inserting a line in the
        // middle would shift every later id. Every matching switch case would then have to be
        // renumbered with it.
        localIdByLayout.put(R.layout.activity_downloader, 1);
        localIdByLayout.put(R.layout.activity_downloader_list, 2);
        localIdByLayout.put(R.layout.activity_iap_ad, 3);
        localIdByLayout.put(R.layout.activity_main, 4);
        localIdByLayout.put(R.layout.activity_network_smbscan, 5);
        localIdByLayout.put(R.layout.activity_web_guide, 6);
        localIdByLayout.put(R.layout.dialog_dl_folder, 7);
        localIdByLayout.put(R.layout.dialog_dl_guide, 8);
        localIdByLayout.put(R.layout.dialog_exit_admob, 9);
        localIdByLayout.put(R.layout.dialog_notice, 10);
        localIdByLayout.put(R.layout.dialog_permission, 11);
        localIdByLayout.put(R.layout.dialog_share_app, 12);
        localIdByLayout.put(R.layout.dialog_trend_setup, 13);
        localIdByLayout.put(R.layout.fragment_album, 14);
        localIdByLayout.put(R.layout.fragment_cast_alert, 15);
        localIdByLayout.put(R.layout.fragment_device, 16);
        localIdByLayout.put(R.layout.fragment_document_alert, 17);
        localIdByLayout.put(R.layout.fragment_download, 18);
        localIdByLayout.put(R.layout.fragment_file, 19);
        localIdByLayout.put(R.layout.fragment_full_eq, 20);
        localIdByLayout.put(R.layout.fragment_home, 21);
        localIdByLayout.put(R.layout.fragment_home_side_menu, 22);
        localIdByLayout.put(R.layout.fragment_iap_ad_purchase, 23);
        localIdByLayout.put(R.layout.fragment_iap_ad_retry, 24);
        localIdByLayout.put(R.layout.fragment_main, 25);
        localIdByLayout.put(R.layout.fragment_network, 26);
        localIdByLayout.put(R.layout.fragment_network_file, 27);
        localIdByLayout.put(R.layout.fragment_network_stream, 28);
        localIdByLayout.put(R.layout.fragment_option_audio_track, 29);
        localIdByLayout.put(R.layout.fragment_option_bright, 30);
        localIdByLayout.put(R.layout.fragment_option_cast_setting, 31);
        localIdByLayout.put(R.layout.fragment_option_cast_track, 32);
        localIdByLayout.put(R.layout.fragment_option_equalizer, 33);
        localIdByLayout.put(R.layout.fragment_option_full_eq, 34);
        localIdByLayout.put(R.layout.fragment_option_info, 35);
        localIdByLayout.put(R.layout.fragment_option_more, 36);
        localIdByLayout.put(R.layout.fragment_option_play_list, 37);
        localIdByLayout.put(R.layout.fragment_option_play_rate, 38);
        localIdByLayout.put(R.layout.fragment_option_screen_ratio, 39);
        localIdByLayout.put(R.layout.fragment_option_setting, 40);
        localIdByLayout.put(R.layout.fragment_option_subs_track, 41);
        localIdByLayout.put(R.layout.fragment_option_sync, 42);
        localIdByLayout.put(R.layout.fragment_option_timer, 43);
        localIdByLayout.put(R.layout.fragment_option_volume, 44);
        localIdByLayout.put(R.layout.fragment_otg_file, 45);
        localIdByLayout.put(R.layout.fragment_output, 46);
        localIdByLayout.put(R.layout.fragment_password, 47);
        localIdByLayout.put(R.layout.fragment_player, 48);
        localIdByLayout.put(R.layout.fragment_player_encoder_create_gif, 49);
        // Local id 50 is the last one the first block covers, because `(50 - 1) / 50` is 0. The
        // next entry, 51, gives `50 / 50` equal to 1 and moves to `bindLayouts51To100`.
        localIdByLayout.put(R.layout.fragment_player_encoder_cut_video, 50);
        localIdByLayout.put(R.layout.fragment_player_encoder_extract_audio, 51);
        localIdByLayout.put(R.layout.fragment_player_repeat, 52);
        localIdByLayout.put(R.layout.fragment_player_repeat_landscape, 53);
        localIdByLayout.put(R.layout.fragment_player_subtitle_select, 54);
        localIdByLayout.put(R.layout.fragment_progress_alert, 55);
        localIdByLayout.put(R.layout.fragment_search, 56);
        localIdByLayout.put(R.layout.fragment_select_file, 57);
        localIdByLayout.put(R.layout.fragment_setting, 58);
        localIdByLayout.put(R.layout.fragment_setting_detail, 59);
        localIdByLayout.put(R.layout.fragment_storage_alert, 60);
        localIdByLayout.put(R.layout.fragment_stream_complete, 61);
        localIdByLayout.put(R.layout.fragment_stream_list_sheet, 62);
        localIdByLayout.put(R.layout.fragment_stream_select_sheet, 63);
        localIdByLayout.put(R.layout.fragment_trend_favorite, 64);
        localIdByLayout.put(R.layout.fragment_trend_player, 65);
        localIdByLayout.put(R.layout.fragment_trends, 66);
        localIdByLayout.put(R.layout.item_dl_folder_grid, 67);
        localIdByLayout.put(R.layout.item_downloader_list, 68);
        localIdByLayout.put(R.layout.item_player_option_setting, 69);
        localIdByLayout.put(R.layout.item_region_dialog_row, 70);
        localIdByLayout.put(R.layout.item_region_list, 71);
        localIdByLayout.put(R.layout.item_smb_scan, 72);
        localIdByLayout.put(R.layout.item_stream_dialog_row, 73);
        localIdByLayout.put(R.layout.item_stream_list_row, 74);
        localIdByLayout.put(R.layout.item_trend_grid_list_row, 75);
        localIdByLayout.put(R.layout.item_trend_list_row, 76);
        localIdByLayout.put(R.layout.item_video, 77);
        localIdByLayout.put(R.layout.layout_center_seek_time, 78);
        localIdByLayout.put(R.layout.layout_controller_bottom, 79);
        localIdByLayout.put(R.layout.layout_controller_center, 80);
        localIdByLayout.put(R.layout.layout_controller_reset, 81);
        // Local id 82 is the only id that the `View[]` overload of `getDataBinder` also handles.
        // It is bound in `bindLayouts51To100` because `(82 - 1) / 50` is 1.
        localIdByLayout.put(R.layout.layout_controller_top, 82);
        localIdByLayout.put(R.layout.layout_gesture_consume, 83);
        localIdByLayout.put(R.layout.layout_invalid_codec, 84);
        localIdByLayout.put(R.layout.layout_lock, 85);
        localIdByLayout.put(R.layout.layout_player_option, 86);
        localIdByLayout.put(R.layout.layout_player_overlay_cast, 87);
        localIdByLayout.put(R.layout.layout_subtitle, 88);
        localIdByLayout.put(R.layout.layout_trends_player, 89);
        localIdByLayout.put(R.layout.list_grid_item_file, 90);
        localIdByLayout.put(R.layout.list_grid_item_folder, 91);
        localIdByLayout.put(R.layout.list_header_file, 92);
        localIdByLayout.put(R.layout.list_header_file_grid, 93);
        localIdByLayout.put(R.layout.list_header_middle, 94);
        localIdByLayout.put(R.layout.list_item_file, 95);
        localIdByLayout.put(R.layout.list_item_folder, 96);
        localIdByLayout.put(R.layout.list_item_networklist, 97);
        localIdByLayout.put(R.layout.list_item_option_play_rate, 98);
        localIdByLayout.put(R.layout.list_item_option_track, 99);
        localIdByLayout.put(R.layout.list_item_otg, 100);
        // Local id 101 opens the third block, since `(101 - 1) / 50` is 2. Ids 101 through 115 are
        // therefore bound in `bindLayouts101To115`.
        localIdByLayout.put(R.layout.list_item_play_inlist, 101);
        localIdByLayout.put(R.layout.list_item_player_option, 102);
        localIdByLayout.put(R.layout.list_item_playlist, 103);
        localIdByLayout.put(R.layout.list_item_quick_menu, 104);
        localIdByLayout.put(R.layout.list_item_recent_server, 105);
        localIdByLayout.put(R.layout.list_item_recent_video, 106);
        localIdByLayout.put(R.layout.list_item_server, 107);
        localIdByLayout.put(R.layout.list_item_server_empty, 108);
        localIdByLayout.put(R.layout.modal_content_more_sheer, 109);
        localIdByLayout.put(R.layout.modal_fb_debug_sheet, 110);
        localIdByLayout.put(R.layout.modal_network_select_sheet, 111);
        localIdByLayout.put(R.layout.modal_storage_alert_more, 112);
        localIdByLayout.put(R.layout.modal_trend_more_sheet, 113);
        localIdByLayout.put(R.layout.modal_video_more_sheet, 114);
        // Local id 115 is the highest in use. An entry with id 116 would still reach
        // `bindLayouts101To115` through `(116 - 1) / 50 = 2`, but it would find no case there and
        // come back null. An id of 151 or more would give 3, match no branch of the dispatch
        // switch, and also end in null.
        localIdByLayout.put(R.layout.ranged_progress_bar_overlay, 115);
    }

    /**
     * Returns a new one-element list on every call, holding a fresh instance of the androidx base
     * adapters mapper. Nothing is cached, so repeated calls produce distinct instances. The list
     * capacity of 1 matches the single add.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves the layout id to a local id, requires the root view to carry a tag, and then hands
     * off to one of three range methods. The range method checks the tag and constructs the
     * binding. An unknown layout id yields null. A known layout id with a missing tag or the wrong
     * tag throws instead.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id absent from the table reads back as 0, so the `> 0` test below skips
        // straight to the null return. The tag is not even read in that case.
        int localizedLayoutId = localIdByLayout.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for layouts this class knows. A null tag on a known layout is
            // reported as an error rather than treated as a miss, so a caller cannot confuse a
            // bare view with an unknown layout.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Local ids are handled in blocks of 50 per method.
            switch ((localizedLayoutId - 1) / 50) {
                // The block index is the local id minus one, divided by 50 with integer division.
                // For example, local 1 gives 0, local 50 gives `49 / 50 = 0`, local 51 gives `50 /
                // 50 = 1`, local 100 gives 1, and local 115 gives `114 / 50 = 2`. The subtraction
                // keeps 50 and 100 in the lower block. Without it, 50 would land in the second
                // method, which has no case for it.
                case 0:
                    return bindLayouts1To50(component, view, localizedLayoutId, tag);
                // The second range method holds cases 51 to 100, and that includes the single-view
                // path for local id 82.
                case 1:
                    return bindLayouts51To100(component, view, localizedLayoutId, tag);
                // The third range method holds only cases 101 to 115. That is why its name ends at
                // 115 rather than 150.
                case 2:
                    return bindLayouts101To115(component, view, localizedLayoutId, tag);
            }
        }
        // Null is returned here when the layout id is unknown. It is also returned when a range
        // method's switch matches nothing and falls through to its own null return.
        return null;
    }

    /**
     * Reverse lookup from a tag string to an R.layout constant. A null tag and a tag missing from
     * `LayoutTags` both give 0, which callers must read as "no layout". For example,
     * `"layout/fragment_home_0"` returns R.layout.fragment_home, and `"layout/fragment_home_1"`
     * returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // The null check comes before the map lookup, so a null tag returns 0 without touching
        // `layoutIdByTag`.
        if (tag == null) {
            return 0;
        }
        // The lookup is held as a boxed `Integer`, and it is unboxed only after the null test on
        // the next line. Returning `map.get(tag)` straight into an `int` would throw
        // `NullPointerException` for any unknown tag.
        Integer tmpVal = LayoutTags.layoutIdByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Overload for a binding built from several root views. It returns null for a null or empty
     * array, and also for any layout id it does not handle. Only the tag of the first view is
     * read. Tags on `views[1]` and later are never checked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Returning early here guards the `views[0]` access below against an
        // `ArrayIndexOutOfBoundsException` on an empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        // The same table and the same 0-means-unknown rule as the single-view overload apply here.
        int localizedLayoutId = localIdByLayout.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // This switch has a single case. Every other known local id falls out of it to the
            // null return, even ids that the single-view overload binds without trouble. For
            // example, local id 48 returns null on this path but a binding on the other.
            switch (localizedLayoutId) {
                case 82: {
                    // This is the same tag literal that case 82 of `bindLayouts51To100` checks.
                    // The two paths therefore accept exactly the same tag for this layout.
                    if ("layout/layout_controller_top_0".equals(tag)) {
                        // The caller's array is passed to the constructor as it is, so every view
                        // in it, not just the first, reaches the binding.
                        return new PlayerControlBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_controller_top is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * `SparseArray.get` returns null for a key it does not hold. Any id outside 0 to 10, including
     * negative ids, therefore yields null rather than throwing.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.namesById.get(localId);
    }

    /**
     * Binds local ids 1 to 50 and expects a non-null tag, which `getDataBinder` guarantees before
     * calling. Each case calls `equals` on its string literal with the tag as the argument. A tag
     * that is not a `String`, or a string that differs in any character, fails the test and
     * reaches the throw. The message is built with string concatenation, so it shows the tag's
     * `toString` output.
     */
    public final ViewDataBinding bindLayouts1To50(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Trace of one call: the layout id for `activity_downloader` maps to local 1, the
            // block index is 0, and this case runs. If the tag equals
            // `"layout/activity_downloader_0"`, a `BrowserBinding` is built on the view. Any other
            // tag throws.
            case 1: {
                if ("layout/activity_downloader_0".equals(tag)) {
                    return new BrowserBinding(component, view);
                }
                // The exception names the layout this case expected and the tag actually found. A
                // tag left over from a different layout is therefore easy to spot in the stack
                // trace.
                throw new IllegalArgumentException("The tag for activity_downloader is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/activity_downloader_list_0".equals(tag)) {
                    return new DownloadListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_downloader_list is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/activity_iap_ad_0".equals(tag)) {
                    return new IapDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_iap_ad is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new MainActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_network_smbscan_0".equals(tag)) {
                    return new MainListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_network_smbscan is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/activity_web_guide_0".equals(tag)) {
                    return new WebPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_guide is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/dialog_dl_folder_0".equals(tag)) {
                    return new AddFolderDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_dl_folder is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/dialog_dl_guide_0".equals(tag)) {
                    return new DownloadGuideBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_dl_guide is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/dialog_exit_admob_0".equals(tag)) {
                    return new ExitDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_exit_admob is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/dialog_notice_0".equals(tag)) {
                    return new UpdateDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/dialog_permission_0".equals(tag)) {
                    return new UpdateDialogBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/dialog_share_app_0".equals(tag)) {
                    return new NagDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_share_app is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/dialog_trend_setup_0".equals(tag)) {
                    return new RegionDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_trend_setup is invalid. Received: " + tag);
            }
            // Cases from here on follow the same pattern: one expected tag, one constructor,
            // otherwise a throw naming that layout.
            case 14: {
                if ("layout/fragment_album_0".equals(tag)) {
                    return new FileListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/fragment_cast_alert_0".equals(tag)) {
                    return new CastPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cast_alert is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/fragment_device_0".equals(tag)) {
                    return new FolderPasswordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/fragment_document_alert_0".equals(tag)) {
                    return new PermissionInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_document_alert is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/fragment_download_0".equals(tag)) {
                    return new BrowserBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/fragment_file_0".equals(tag)) {
                    return new FileListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_file is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/fragment_full_eq_0".equals(tag)) {
                    return new EqualizerPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_full_eq is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new HomeFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/fragment_home_side_menu_0".equals(tag)) {
                    return new SidebarMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_side_menu is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/fragment_iap_ad_purchase_0".equals(tag)) {
                    return new IapAdfreeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_iap_ad_purchase is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/fragment_iap_ad_retry_0".equals(tag)) {
                    return new IapRetryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_iap_ad_retry is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/fragment_main_0".equals(tag)) {
                    return new RootOnlyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/fragment_network_0".equals(tag)) {
                    return new ServerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_network is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/fragment_network_file_0".equals(tag)) {
                    return new DeviceListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_network_file is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/fragment_network_stream_0".equals(tag)) {
                    return new UrlInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_network_stream is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/fragment_option_audio_track_0".equals(tag)) {
                    return new AudioTrackDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_audio_track is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/fragment_option_bright_0".equals(tag)) {
                    return new BrightControlBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_bright is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/fragment_option_cast_setting_0".equals(tag)) {
                    return new SubtitleSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_cast_setting is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/fragment_option_cast_track_0".equals(tag)) {
                    return new SubsTrackBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_cast_track is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/fragment_option_equalizer_0".equals(tag)) {
                    return new AudioTrackPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_equalizer is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/fragment_option_full_eq_0".equals(tag)) {
                    return new EqualizerPanelBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_full_eq is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/fragment_option_info_0".equals(tag)) {
                    return new FileInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_info is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/fragment_option_more_0".equals(tag)) {
                    return new OptionMoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_more is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/fragment_option_play_list_0".equals(tag)) {
                    return new PlaylistBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_play_list is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/fragment_option_play_rate_0".equals(tag)) {
                    return new PlayLateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_play_rate is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/fragment_option_screen_ratio_0".equals(tag)) {
                    return new AspectRatioDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_screen_ratio is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/fragment_option_setting_0".equals(tag)) {
                    return new BottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_setting is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/fragment_option_subs_track_0".equals(tag)) {
                    return new SubsTrackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_subs_track is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/fragment_option_sync_0".equals(tag)) {
                    return new SyncSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_sync is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/fragment_option_timer_0".equals(tag)) {
                    return new SubsTrackBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_timer is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/fragment_option_volume_0".equals(tag)) {
                    return new VolumeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_volume is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/fragment_otg_file_0".equals(tag)) {
                    return new RecyclerLoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_otg_file is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/fragment_output_0".equals(tag)) {
                    return new FileListBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_output is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/fragment_password_0".equals(tag)) {
                    return new PinEntryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/fragment_player_0".equals(tag)) {
                    return new PlayerMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/fragment_player_encoder_create_gif_0".equals(tag)) {
                    return new VideoCutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player_encoder_create_gif is invalid. Received: " + tag);
            }
            // This is the last case in this method. Local id 51 never arrives here through
            // `getDataBinder`, because the dispatch sends it to the next method.
            case 50: {
                if ("layout/fragment_player_encoder_cut_video_0".equals(tag)) {
                    return new VideoCutBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player_encoder_cut_video is invalid. Received: " + tag);
            }
        }
        // This null return is reached only for a local id outside 1 to 50. `getDataBinder` never
        // passes such an id, so only a direct caller of this public method can get here.
        return null;
    }

    /**
     * Binds local ids 51 to 100 under the same rules: a non-null tag, an exact string match,
     * otherwise `IllegalArgumentException`. Local id 82 is the one case that builds its binding
     * from an array.
     */
    public final ViewDataBinding bindLayouts51To100(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // This is the first case of this block, and it is reached when `(localizedLayoutId -
            // 1) / 50` equals 1.
            case 51: {
                if ("layout/fragment_player_encoder_extract_audio_0".equals(tag)) {
                    return new EncoderFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player_encoder_extract_audio is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/fragment_player_repeat_0".equals(tag)) {
                    return new VideoEncoderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player_repeat is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/fragment_player_repeat_landscape_0".equals(tag)) {
                    return new EncoderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player_repeat_landscape is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/fragment_player_subtitle_select_0".equals(tag)) {
                    return new SubsSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player_subtitle_select is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/fragment_progress_alert_0".equals(tag)) {
                    return new ProgressDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_progress_alert is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/fragment_search_0".equals(tag)) {
                    return new FileBrowserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/fragment_select_file_0".equals(tag)) {
                    return new FileSelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_file is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/fragment_setting_0".equals(tag)) {
                    return new ListFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/fragment_setting_detail_0".equals(tag)) {
                    return new RecyclerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting_detail is invalid. Received: " + tag);
            }
            case 60: {
                if ("layout/fragment_storage_alert_0".equals(tag)) {
                    return new PermissionDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_storage_alert is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/fragment_stream_complete_0".equals(tag)) {
                    return new StreamCompBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_stream_complete is invalid. Received: " + tag);
            }
            case 62: {
                if ("layout/fragment_stream_list_sheet_0".equals(tag)) {
                    return new FolderSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_stream_list_sheet is invalid. Received: " + tag);
            }
            case 63: {
                if ("layout/fragment_stream_select_sheet_0".equals(tag)) {
                    return new StreamFolderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_stream_select_sheet is invalid. Received: " + tag);
            }
            case 64: {
                if ("layout/fragment_trend_favorite_0".equals(tag)) {
                    return new FileListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trend_favorite is invalid. Received: " + tag);
            }
            case 65: {
                if ("layout/fragment_trend_player_0".equals(tag)) {
                    return new PlayerScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trend_player is invalid. Received: " + tag);
            }
            case 66: {
                if ("layout/fragment_trends_0".equals(tag)) {
                    return new RegionListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trends is invalid. Received: " + tag);
            }
            case 67: {
                if ("layout/item_dl_folder_grid_0".equals(tag)) {
                    return new GridItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dl_folder_grid is invalid. Received: " + tag);
            }
            case 68: {
                if ("layout/item_downloader_list_0".equals(tag)) {
                    return new DownloadItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_downloader_list is invalid. Received: " + tag);
            }
            case 69: {
                if ("layout/item_player_option_setting_0".equals(tag)) {
                    return new ItemPlayerOptionSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_player_option_setting is invalid. Received: " + tag);
            }
            case 70: {
                if ("layout/item_region_dialog_row_0".equals(tag)) {
                    return new RegionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_region_dialog_row is invalid. Received: " + tag);
            }
            case 71: {
                if ("layout/item_region_list_0".equals(tag)) {
                    return new RegionCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_region_list is invalid. Received: " + tag);
            }
            case 72: {
                if ("layout/item_smb_scan_0".equals(tag)) {
                    return new ServerItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_smb_scan is invalid. Received: " + tag);
            }
            case 73: {
                if ("layout/item_stream_dialog_row_0".equals(tag)) {
                    return new StreamItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_stream_dialog_row is invalid. Received: " + tag);
            }
            case 74: {
                if ("layout/item_stream_list_row_0".equals(tag)) {
                    return new StreamItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_stream_list_row is invalid. Received: " + tag);
            }
            case 75: {
                if ("layout/item_trend_grid_list_row_0".equals(tag)) {
                    return new TrendGridListRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_trend_grid_list_row is invalid. Received: " + tag);
            }
            case 76: {
                if ("layout/item_trend_list_row_0".equals(tag)) {
                    return new FileRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_trend_list_row is invalid. Received: " + tag);
            }
            case 77: {
                if ("layout/item_video_0".equals(tag)) {
                    return new VideoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
            }
            case 78: {
                if ("layout/layout_center_seek_time_0".equals(tag)) {
                    return new SeekBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_center_seek_time is invalid. Received: " + tag);
            }
            case 79: {
                if ("layout/layout_controller_bottom_0".equals(tag)) {
                    return new ControllerBottomBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_controller_bottom is invalid. Received: " + tag);
            }
            case 80: {
                if ("layout/layout_controller_center_0".equals(tag)) {
                    return new PlaybackControlBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_controller_center is invalid. Received: " + tag);
            }
            case 81: {
                if ("layout/layout_controller_reset_0".equals(tag)) {
                    return new ResetOptionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_controller_reset is invalid. Received: " + tag);
            }
            // The single view is wrapped in a one-element array, so this path uses the same
            // `View[]` constructor as the array overload of `getDataBinder`. A binding for this
            // layout is therefore built from an array on both paths.
            case 82: {
                if ("layout/layout_controller_top_0".equals(tag)) {
                    return new PlayerControlBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_controller_top is invalid. Received: " + tag);
            }
            case 83: {
                if ("layout/layout_gesture_consume_0".equals(tag)) {
                    return new PlayerOverlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_gesture_consume is invalid. Received: " + tag);
            }
            case 84: {
                if ("layout/layout_invalid_codec_0".equals(tag)) {
                    return new InvalidCodecBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_invalid_codec is invalid. Received: " + tag);
            }
            case 85: {
                if ("layout/layout_lock_0".equals(tag)) {
                    return new SimpleSeekBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_lock is invalid. Received: " + tag);
            }
            case 86: {
                if ("layout/layout_player_option_0".equals(tag)) {
                    return new RecyclerListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_player_option is invalid. Received: " + tag);
            }
            case 87: {
                if ("layout/layout_player_overlay_cast_0".equals(tag)) {
                    return new CastModeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_player_overlay_cast is invalid. Received: " + tag);
            }
            case 88: {
                if ("layout/layout_subtitle_0".equals(tag)) {
                    return new SubtitleViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_subtitle is invalid. Received: " + tag);
            }
            case 89: {
                if ("layout/layout_trends_player_0".equals(tag)) {
                    return new PlayerPreloadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_trends_player is invalid. Received: " + tag);
            }
            case 90: {
                if ("layout/list_grid_item_file_0".equals(tag)) {
                    return new GridItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_grid_item_file is invalid. Received: " + tag);
            }
            case 91: {
                if ("layout/list_grid_item_folder_0".equals(tag)) {
                    return new FileItemBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for list_grid_item_folder is invalid. Received: " + tag);
            }
            case 92: {
                if ("layout/list_header_file_0".equals(tag)) {
                    return new HouseItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_header_file is invalid. Received: " + tag);
            }
            case 93: {
                if ("layout/list_header_file_grid_0".equals(tag)) {
                    return new GridHouseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_header_file_grid is invalid. Received: " + tag);
            }
            case 94: {
                if ("layout/list_header_middle_0".equals(tag)) {
                    return new ListHeaderMiddleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_header_middle is invalid. Received: " + tag);
            }
            case 95: {
                if ("layout/list_item_file_0".equals(tag)) {
                    return new FileItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_file is invalid. Received: " + tag);
            }
            case 96: {
                if ("layout/list_item_folder_0".equals(tag)) {
                    return new FileItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_folder is invalid. Received: " + tag);
            }
            case 97: {
                if ("layout/list_item_networklist_0".equals(tag)) {
                    return new VideoItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_networklist is invalid. Received: " + tag);
            }
            case 98: {
                if ("layout/list_item_option_play_rate_0".equals(tag)) {
                    return new RateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_option_play_rate is invalid. Received: " + tag);
            }
            case 99: {
                if ("layout/list_item_option_track_0".equals(tag)) {
                    return new TrackItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_option_track is invalid. Received: " + tag);
            }
            // Local id 100 is the last case here, because `(100 - 1) / 50` is 1. Id 101 moves to
            // `bindLayouts101To115`.
            case 100: {
                if ("layout/list_item_otg_0".equals(tag)) {
                    return new FileItemBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_otg is invalid. Received: " + tag);
            }
        }
        // Null is returned here only for a local id outside 51 to 100, which can happen only when
        // this method is called directly.
        return null;
    }

    /**
     * Binds local ids 101 to 115 with the same exact-tag rule. There are only 15 cases because the
     * table ends at 115.
     */
    public final ViewDataBinding bindLayouts101To115(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case 101: {
                if ("layout/list_item_play_inlist_0".equals(tag)) {
                    return new VideoItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_play_inlist is invalid. Received: " + tag);
            }
            case 102: {
                if ("layout/list_item_player_option_0".equals(tag)) {
                    return new QuickMenuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_player_option is invalid. Received: " + tag);
            }
            case 103: {
                if ("layout/list_item_playlist_0".equals(tag)) {
                    return new ListItemPlaylistBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_playlist is invalid. Received: " + tag);
            }
            case 104: {
                if ("layout/list_item_quick_menu_0".equals(tag)) {
                    return new QuickMenuItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_quick_menu is invalid. Received: " + tag);
            }
            case 105: {
                if ("layout/list_item_recent_server_0".equals(tag)) {
                    return new ServerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_recent_server is invalid. Received: " + tag);
            }
            case 106: {
                if ("layout/list_item_recent_video_0".equals(tag)) {
                    return new FileItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_recent_video is invalid. Received: " + tag);
            }
            case 107: {
                if ("layout/list_item_server_0".equals(tag)) {
                    return new ServerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_server is invalid. Received: " + tag);
            }
            case 108: {
                if ("layout/list_item_server_empty_0".equals(tag)) {
                    return new ActionButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_server_empty is invalid. Received: " + tag);
            }
            case 109: {
                if ("layout/modal_content_more_sheer_0".equals(tag)) {
                    return new MoreMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_content_more_sheer is invalid. Received: " + tag);
            }
            // Local id 110 follows the same tag rule as every other case, even though its binding
            // class is imported from a different package.
            case 110: {
                if ("layout/modal_fb_debug_sheet_0".equals(tag)) {
                    return new ModalFbDebugSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_fb_debug_sheet is invalid. Received: " + tag);
            }
            case 111: {
                if ("layout/modal_network_select_sheet_0".equals(tag)) {
                    return new BottomSheetSourceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_network_select_sheet is invalid. Received: " + tag);
            }
            case 112: {
                if ("layout/modal_storage_alert_more_0".equals(tag)) {
                    return new RangePinBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_storage_alert_more is invalid. Received: " + tag);
            }
            case 113: {
                if ("layout/modal_trend_more_sheet_0".equals(tag)) {
                    return new BottomSheetMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_trend_more_sheet is invalid. Received: " + tag);
            }
            case 114: {
                if ("layout/modal_video_more_sheet_0".equals(tag)) {
                    return new MoreMenuBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for modal_video_more_sheet is invalid. Received: " + tag);
            }
            // Local id 115 is the highest case in the whole class, so it must stay in step with
            // the last entry of `localIdByLayout`.
            case 115: {
                if ("layout/ranged_progress_bar_overlay_0".equals(tag)) {
                    return new RangedProgressBarOverlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for ranged_progress_bar_overlay is invalid. Received: " + tag);
            }
        }
        // Null is returned here for any local id outside 101 to 115. That covers 116 to 150, which
        // the dispatch in `getDataBinder` would still route into this method.
        return null;
    }

    /**
     * Holds the id-to-name table read by `convertBrIdToString`. Ids run consecutively from 0 to
     * 10, and the capacity of 11 matches that count.
     */
    public static class BrIdNames {
        public static final SparseArray<String> namesById = new SparseArray<String>(11);

        static {
            // Id 0 maps to `"_all"`, so a lookup of 0 returns that string rather than null.
            namesById.put(0, "_all");
            namesById.put(1, "clickListener");
            namesById.put(2, "content");
            namesById.put(3, "encoderViewModel");
            namesById.put(4, "fileViewModel");
            namesById.put(5, "homeViewModel");
            namesById.put(6, "isLocalMode");
            namesById.put(7, "networkViewModel");
            namesById.put(8, "searchViewModel");
            namesById.put(9, "server");
            // Id 10 is the highest key. `convertBrIdToString(11)` finds nothing and returns null.
            namesById.put(10, "settingViewModel");
        }
    }

    /**
     * The inverse of the tag checks in the range methods. Each key is the same literal that one
     * switch case compares against, and each value is the R.layout constant for that case.
     * `getLayoutId` reads only this map. A tag added to a case but not here would bind correctly,
     * yet `getLayoutId` would still return 0 for it.
     */
    public static class LayoutTags {
        /**
         * Both the capacity of 115 and the key count of 115 match `localIdByLayout`. For a
         * `HashMap` the capacity is only a sizing hint, and the map grows as needed while the
         * entries are put. Because `put` overwrites, a key listed twice would keep only its last
         * layout id.
         */
        public static final HashMap<String, Integer> layoutIdByTag
                = new HashMap<String, Integer>(115);

        static {
            // Round trip for one layout: `getLayoutId("layout/activity_downloader_0")` returns
            // R.layout.activity_downloader. That id maps to local 1 in `localIdByLayout`, and case
            // 1 of `bindLayouts1To50` accepts exactly this tag.
            layoutIdByTag.put("layout/activity_downloader_0", R.layout.activity_downloader);
            layoutIdByTag.put("layout/activity_downloader_list_0", R.layout.activity_downloader_list);
            layoutIdByTag.put("layout/activity_iap_ad_0", R.layout.activity_iap_ad);
            layoutIdByTag.put("layout/activity_main_0", R.layout.activity_main);
            layoutIdByTag.put("layout/activity_network_smbscan_0", R.layout.activity_network_smbscan);
            layoutIdByTag.put("layout/activity_web_guide_0", R.layout.activity_web_guide);
            layoutIdByTag.put("layout/dialog_dl_folder_0", R.layout.dialog_dl_folder);
            layoutIdByTag.put("layout/dialog_dl_guide_0", R.layout.dialog_dl_guide);
            layoutIdByTag.put("layout/dialog_exit_admob_0", R.layout.dialog_exit_admob);
            layoutIdByTag.put("layout/dialog_notice_0", R.layout.dialog_notice);
            layoutIdByTag.put("layout/dialog_permission_0", R.layout.dialog_permission);
            layoutIdByTag.put("layout/dialog_share_app_0", R.layout.dialog_share_app);
            layoutIdByTag.put("layout/dialog_trend_setup_0", R.layout.dialog_trend_setup);
            layoutIdByTag.put("layout/fragment_album_0", R.layout.fragment_album);
            layoutIdByTag.put("layout/fragment_cast_alert_0", R.layout.fragment_cast_alert);
            layoutIdByTag.put("layout/fragment_device_0", R.layout.fragment_device);
            layoutIdByTag.put("layout/fragment_document_alert_0", R.layout.fragment_document_alert);
            layoutIdByTag.put("layout/fragment_download_0", R.layout.fragment_download);
            layoutIdByTag.put("layout/fragment_file_0", R.layout.fragment_file);
            layoutIdByTag.put("layout/fragment_full_eq_0", R.layout.fragment_full_eq);
            layoutIdByTag.put("layout/fragment_home_0", R.layout.fragment_home);
            layoutIdByTag.put("layout/fragment_home_side_menu_0", R.layout.fragment_home_side_menu);
            layoutIdByTag.put("layout/fragment_iap_ad_purchase_0", R.layout.fragment_iap_ad_purchase);
            layoutIdByTag.put("layout/fragment_iap_ad_retry_0", R.layout.fragment_iap_ad_retry);
            layoutIdByTag.put("layout/fragment_main_0", R.layout.fragment_main);
            layoutIdByTag.put("layout/fragment_network_0", R.layout.fragment_network);
            layoutIdByTag.put("layout/fragment_network_file_0", R.layout.fragment_network_file);
            layoutIdByTag.put("layout/fragment_network_stream_0", R.layout.fragment_network_stream);
            layoutIdByTag.put("layout/fragment_option_audio_track_0", R.layout.fragment_option_audio_track);
            layoutIdByTag.put("layout/fragment_option_bright_0", R.layout.fragment_option_bright);
            layoutIdByTag.put("layout/fragment_option_cast_setting_0", R.layout.fragment_option_cast_setting);
            layoutIdByTag.put("layout/fragment_option_cast_track_0", R.layout.fragment_option_cast_track);
            layoutIdByTag.put("layout/fragment_option_equalizer_0", R.layout.fragment_option_equalizer);
            layoutIdByTag.put("layout/fragment_option_full_eq_0", R.layout.fragment_option_full_eq);
            layoutIdByTag.put("layout/fragment_option_info_0", R.layout.fragment_option_info);
            layoutIdByTag.put("layout/fragment_option_more_0", R.layout.fragment_option_more);
            layoutIdByTag.put("layout/fragment_option_play_list_0", R.layout.fragment_option_play_list);
            layoutIdByTag.put("layout/fragment_option_play_rate_0", R.layout.fragment_option_play_rate);
            layoutIdByTag.put("layout/fragment_option_screen_ratio_0", R.layout.fragment_option_screen_ratio);
            layoutIdByTag.put("layout/fragment_option_setting_0", R.layout.fragment_option_setting);
            layoutIdByTag.put("layout/fragment_option_subs_track_0", R.layout.fragment_option_subs_track);
            layoutIdByTag.put("layout/fragment_option_sync_0", R.layout.fragment_option_sync);
            layoutIdByTag.put("layout/fragment_option_timer_0", R.layout.fragment_option_timer);
            layoutIdByTag.put("layout/fragment_option_volume_0", R.layout.fragment_option_volume);
            layoutIdByTag.put("layout/fragment_otg_file_0", R.layout.fragment_otg_file);
            layoutIdByTag.put("layout/fragment_output_0", R.layout.fragment_output);
            layoutIdByTag.put("layout/fragment_password_0", R.layout.fragment_password);
            layoutIdByTag.put("layout/fragment_player_0", R.layout.fragment_player);
            layoutIdByTag.put("layout/fragment_player_encoder_create_gif_0", R.layout.fragment_player_encoder_create_gif);
            layoutIdByTag.put("layout/fragment_player_encoder_cut_video_0", R.layout.fragment_player_encoder_cut_video);
            layoutIdByTag.put("layout/fragment_player_encoder_extract_audio_0", R.layout.fragment_player_encoder_extract_audio);
            layoutIdByTag.put("layout/fragment_player_repeat_0", R.layout.fragment_player_repeat);
            layoutIdByTag.put("layout/fragment_player_repeat_landscape_0", R.layout.fragment_player_repeat_landscape);
            layoutIdByTag.put("layout/fragment_player_subtitle_select_0", R.layout.fragment_player_subtitle_select);
            layoutIdByTag.put("layout/fragment_progress_alert_0", R.layout.fragment_progress_alert);
            layoutIdByTag.put("layout/fragment_search_0", R.layout.fragment_search);
            layoutIdByTag.put("layout/fragment_select_file_0", R.layout.fragment_select_file);
            layoutIdByTag.put("layout/fragment_setting_0", R.layout.fragment_setting);
            layoutIdByTag.put("layout/fragment_setting_detail_0", R.layout.fragment_setting_detail);
            layoutIdByTag.put("layout/fragment_storage_alert_0", R.layout.fragment_storage_alert);
            layoutIdByTag.put("layout/fragment_stream_complete_0", R.layout.fragment_stream_complete);
            layoutIdByTag.put("layout/fragment_stream_list_sheet_0", R.layout.fragment_stream_list_sheet);
            layoutIdByTag.put("layout/fragment_stream_select_sheet_0", R.layout.fragment_stream_select_sheet);
            layoutIdByTag.put("layout/fragment_trend_favorite_0", R.layout.fragment_trend_favorite);
            layoutIdByTag.put("layout/fragment_trend_player_0", R.layout.fragment_trend_player);
            layoutIdByTag.put("layout/fragment_trends_0", R.layout.fragment_trends);
            layoutIdByTag.put("layout/item_dl_folder_grid_0", R.layout.item_dl_folder_grid);
            layoutIdByTag.put("layout/item_downloader_list_0", R.layout.item_downloader_list);
            layoutIdByTag.put("layout/item_player_option_setting_0", R.layout.item_player_option_setting);
            layoutIdByTag.put("layout/item_region_dialog_row_0", R.layout.item_region_dialog_row);
            layoutIdByTag.put("layout/item_region_list_0", R.layout.item_region_list);
            layoutIdByTag.put("layout/item_smb_scan_0", R.layout.item_smb_scan);
            layoutIdByTag.put("layout/item_stream_dialog_row_0", R.layout.item_stream_dialog_row);
            layoutIdByTag.put("layout/item_stream_list_row_0", R.layout.item_stream_list_row);
            layoutIdByTag.put("layout/item_trend_grid_list_row_0", R.layout.item_trend_grid_list_row);
            layoutIdByTag.put("layout/item_trend_list_row_0", R.layout.item_trend_list_row);
            layoutIdByTag.put("layout/item_video_0", R.layout.item_video);
            layoutIdByTag.put("layout/layout_center_seek_time_0", R.layout.layout_center_seek_time);
            layoutIdByTag.put("layout/layout_controller_bottom_0", R.layout.layout_controller_bottom);
            layoutIdByTag.put("layout/layout_controller_center_0", R.layout.layout_controller_center);
            layoutIdByTag.put("layout/layout_controller_reset_0", R.layout.layout_controller_reset);
            // This is the tag of the only layout served by both `getDataBinder` overloads. Its
            // layout id maps to local 82 in both switches.
            layoutIdByTag.put("layout/layout_controller_top_0", R.layout.layout_controller_top);
            layoutIdByTag.put("layout/layout_gesture_consume_0", R.layout.layout_gesture_consume);
            layoutIdByTag.put("layout/layout_invalid_codec_0", R.layout.layout_invalid_codec);
            layoutIdByTag.put("layout/layout_lock_0", R.layout.layout_lock);
            layoutIdByTag.put("layout/layout_player_option_0", R.layout.layout_player_option);
            layoutIdByTag.put("layout/layout_player_overlay_cast_0", R.layout.layout_player_overlay_cast);
            layoutIdByTag.put("layout/layout_subtitle_0", R.layout.layout_subtitle);
            layoutIdByTag.put("layout/layout_trends_player_0", R.layout.layout_trends_player);
            layoutIdByTag.put("layout/list_grid_item_file_0", R.layout.list_grid_item_file);
            layoutIdByTag.put("layout/list_grid_item_folder_0", R.layout.list_grid_item_folder);
            layoutIdByTag.put("layout/list_header_file_0", R.layout.list_header_file);
            layoutIdByTag.put("layout/list_header_file_grid_0", R.layout.list_header_file_grid);
            layoutIdByTag.put("layout/list_header_middle_0", R.layout.list_header_middle);
            layoutIdByTag.put("layout/list_item_file_0", R.layout.list_item_file);
            layoutIdByTag.put("layout/list_item_folder_0", R.layout.list_item_folder);
            layoutIdByTag.put("layout/list_item_networklist_0", R.layout.list_item_networklist);
            layoutIdByTag.put("layout/list_item_option_play_rate_0", R.layout.list_item_option_play_rate);
            layoutIdByTag.put("layout/list_item_option_track_0", R.layout.list_item_option_track);
            layoutIdByTag.put("layout/list_item_otg_0", R.layout.list_item_otg);
            layoutIdByTag.put("layout/list_item_play_inlist_0", R.layout.list_item_play_inlist);
            layoutIdByTag.put("layout/list_item_player_option_0", R.layout.list_item_player_option);
            layoutIdByTag.put("layout/list_item_playlist_0", R.layout.list_item_playlist);
            layoutIdByTag.put("layout/list_item_quick_menu_0", R.layout.list_item_quick_menu);
            layoutIdByTag.put("layout/list_item_recent_server_0", R.layout.list_item_recent_server);
            layoutIdByTag.put("layout/list_item_recent_video_0", R.layout.list_item_recent_video);
            layoutIdByTag.put("layout/list_item_server_0", R.layout.list_item_server);
            layoutIdByTag.put("layout/list_item_server_empty_0", R.layout.list_item_server_empty);
            layoutIdByTag.put("layout/modal_content_more_sheer_0", R.layout.modal_content_more_sheer);
            layoutIdByTag.put("layout/modal_fb_debug_sheet_0", R.layout.modal_fb_debug_sheet);
            layoutIdByTag.put("layout/modal_network_select_sheet_0", R.layout.modal_network_select_sheet);
            layoutIdByTag.put("layout/modal_storage_alert_more_0", R.layout.modal_storage_alert_more);
            layoutIdByTag.put("layout/modal_trend_more_sheet_0", R.layout.modal_trend_more_sheet);
            layoutIdByTag.put("layout/modal_video_more_sheet_0", R.layout.modal_video_more_sheet);
            // This is the last of the 115 entries and matches local id 115. A new layout needs a
            // line here as well as an entry in `localIdByLayout` and a switch case.
            layoutIdByTag.put("layout/ranged_progress_bar_overlay_0", R.layout.ranged_progress_bar_overlay);
        }
    }
}
