/*
 * Holds typed references to the views of the side menu layout: row containers, their icons,
 * section titles with arrow images, and a few standalone entries. The class declares no bindable
 * variables and no setters, so it carries no model state. It only receives each view once through
 * the constructor and exposes it as a public final field, and screen code sets clicks, visibility
 * and text on these fields directly. Fields and constructor arguments are both sorted by name, and
 * that order has to be kept when the layout gains or loses a view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the side menu: one row per menu entry with its icon and title.
 */
public abstract class HomeMenuBindingBase extends ViewDataBinding {
    /**
     * Each group* field is a RelativeLayout; the groupSdGroup*Arrow ones share a suffix with the
     * ivSdGroup*Arrow images below, so renaming one of them means renaming its partner too.
     */
    @NonNull
    public final android.widget.RelativeLayout groupHomeMenuArrow;
    @NonNull
    public final android.widget.RelativeLayout groupIndicatorAll;
    @NonNull
    public final android.widget.RelativeLayout groupIndicatorNetwork;
    @NonNull
    public final android.widget.RelativeLayout groupIndicatorVideo;
    @NonNull
    public final android.widget.RelativeLayout groupLogo;
    @NonNull
    public final android.widget.RelativeLayout groupSdGroupNetworkArrow;
    @NonNull
    public final android.widget.RelativeLayout groupSdGroupSearchArrow;
    @NonNull
    public final android.widget.RelativeLayout groupSdGroupStorageArrow;
    @NonNull
    public final android.widget.RelativeLayout groupSdGroupTrendArrow;
    @NonNull
    public final android.widget.RelativeLayout groupSdGroupViewArrow;
    /**
     * ivGroup* images match by suffix with the sdGroup* row layouts further down, for example
     * ivGroupStorageOtg with sdGroupStorageOtg; a new row needs both fields and both constructor
     * arguments.
     */
    @NonNull
    public final android.widget.ImageView ivGroupNetworkAdd;
    @NonNull
    public final android.widget.ImageView ivGroupNetworkList;
    @NonNull
    public final android.widget.ImageView ivGroupSearchLocal;
    @NonNull
    public final android.widget.ImageView ivGroupSearchTrend;
    @NonNull
    public final android.widget.ImageView ivGroupSecret;
    @NonNull
    public final android.widget.ImageView ivGroupStorageAll;
    @NonNull
    public final android.widget.ImageView ivGroupStorageCamera;
    @NonNull
    public final android.widget.ImageView ivGroupStorageExternal;
    @NonNull
    public final android.widget.ImageView ivGroupStorageInternal;
    @NonNull
    public final android.widget.ImageView ivGroupStorageOtg;
    @NonNull
    public final android.widget.ImageView ivGroupStorageOutput;
    @NonNull
    public final android.widget.ImageView ivGroupTrendFavorite;
    @NonNull
    public final android.widget.ImageView ivGroupTrendTop;
    @NonNull
    public final android.widget.ImageView ivGroupViewHistory;
    @NonNull
    public final android.widget.ImageView ivGroupViewMenu;
    @NonNull
    public final android.widget.ImageView ivGroupViewRecent;
    /**
     * The ivHomeIndicator* suffixes are Menu, Network and Video, while the groupIndicator*
     * suffixes are All, Network and Video, so do not match the two sets by name alone.
     */
    @NonNull
    public final android.widget.ImageView ivHomeIndicatorMenu;
    @NonNull
    public final android.widget.ImageView ivHomeIndicatorNetwork;
    @NonNull
    public final android.widget.ImageView ivHomeIndicatorVideo;
    /**
     * ivHomeMenuAll, Home and Network go by suffix with the sdHomeMenu* texts and sdGroupMain*
     * rows; ivHomeMenuArrow instead shares its suffix with groupHomeMenuArrow.
     */
    @NonNull
    public final android.widget.ImageView ivHomeMenuAll;
    @NonNull
    public final android.widget.ImageView ivHomeMenuArrow;
    @NonNull
    public final android.widget.ImageView ivHomeMenuHome;
    @NonNull
    public final android.widget.ImageView ivHomeMenuNetwork;
    /**
     * One arrow image per section, Network, Search, Storage, Trend and View, matching the
     * sdGroup*Title text views of the same section name.
     */
    @NonNull
    public final android.widget.ImageView ivSdGroupNetworkArrow;
    @NonNull
    public final android.widget.ImageView ivSdGroupSearchArrow;
    @NonNull
    public final android.widget.ImageView ivSdGroupStorageArrow;
    @NonNull
    public final android.widget.ImageView ivSdGroupTrendArrow;
    @NonNull
    public final android.widget.ImageView ivSdGroupViewArrow;
    /**
     * sdGroupIap matches by name with tvIap and sdIapArrow, outside the grouped sections.
     */
    @NonNull
    public final android.widget.RelativeLayout sdGroupIap;
    @NonNull
    public final android.widget.RelativeLayout sdGroupMainAll;
    @NonNull
    public final android.widget.RelativeLayout sdGroupMainHome;
    @NonNull
    public final android.widget.RelativeLayout sdGroupMainNetwork;
    @NonNull
    public final android.widget.RelativeLayout sdGroupNetworkAdd;
    @NonNull
    public final android.widget.RelativeLayout sdGroupNetworkList;
    /**
     * Section titles are TextViews placed among RelativeLayout rows; a title swapped with a row in
     * the constructor call fails to compile because the types differ, but two swapped rows compile
     * without error.
     */
    @NonNull
    public final android.widget.TextView sdGroupNetworkTitle;
    @NonNull
    public final android.widget.RelativeLayout sdGroupSearchLocal;
    @NonNull
    public final android.widget.TextView sdGroupSearchTitle;
    @NonNull
    public final android.widget.RelativeLayout sdGroupSearchTrend;
    @NonNull
    public final android.widget.RelativeLayout sdGroupSecret;
    @NonNull
    public final android.widget.RelativeLayout sdGroupStorageAll;
    @NonNull
    public final android.widget.RelativeLayout sdGroupStorageCamera;
    @NonNull
    public final android.widget.RelativeLayout sdGroupStorageExternal;
    @NonNull
    public final android.widget.RelativeLayout sdGroupStorageInternal;
    @NonNull
    public final android.widget.RelativeLayout sdGroupStorageOtg;
    @NonNull
    public final android.widget.RelativeLayout sdGroupStorageOutput;
    @NonNull
    public final android.widget.TextView sdGroupStorageTitle;
    @NonNull
    public final android.widget.RelativeLayout sdGroupTrendFavorite;
    @NonNull
    public final android.widget.TextView sdGroupTrendTitle;
    @NonNull
    public final android.widget.RelativeLayout sdGroupTrendTop;
    @NonNull
    public final android.widget.RelativeLayout sdGroupViewHistory;
    @NonNull
    public final android.widget.RelativeLayout sdGroupViewMenu;
    @NonNull
    public final android.widget.RelativeLayout sdGroupViewRecent;
    @NonNull
    public final android.widget.TextView sdGroupViewTitle;
    @NonNull
    public final android.widget.TextView sdHomeMenuAll;
    @NonNull
    public final android.widget.TextView sdHomeMenuHome;
    @NonNull
    public final android.widget.TextView sdHomeMenuNetwork;
    @NonNull
    public final android.widget.ImageView sdIapArrow;
    @NonNull
    public final android.widget.ImageView sdLogo;
    /**
     * sdSettingHomeTitle has no image or row field with a matching name here.
     */
    @NonNull
    public final android.widget.TextView sdSettingHomeTitle;
    @NonNull
    public final android.widget.TextView tvIap;
    /**
     * videoGuideLink is the only LinearLayout field, so callers get LinearLayout methods on it
     * without a cast.
     */
    @NonNull
    public final android.widget.LinearLayout videoGuideLink;

    /**
     * Arguments come in the fields' sorted order; most share the RelativeLayout, ImageView or
     * TextView types, so the compiler only catches a swap between different types, never between
     * two of the same type.
     */
    public HomeMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout groupHomeMenuArrow
        , android.widget.RelativeLayout groupIndicatorAll
        , android.widget.RelativeLayout groupIndicatorNetwork
        , android.widget.RelativeLayout groupIndicatorVideo
        , android.widget.RelativeLayout groupLogo
        , android.widget.RelativeLayout groupSdGroupNetworkArrow
        , android.widget.RelativeLayout groupSdGroupSearchArrow
        , android.widget.RelativeLayout groupSdGroupStorageArrow
        , android.widget.RelativeLayout groupSdGroupTrendArrow
        , android.widget.RelativeLayout groupSdGroupViewArrow
        , android.widget.ImageView ivGroupNetworkAdd
        , android.widget.ImageView ivGroupNetworkList
        , android.widget.ImageView ivGroupSearchLocal
        , android.widget.ImageView ivGroupSearchTrend
        , android.widget.ImageView ivGroupSecret
        , android.widget.ImageView ivGroupStorageAll
        , android.widget.ImageView ivGroupStorageCamera
        , android.widget.ImageView ivGroupStorageExternal
        , android.widget.ImageView ivGroupStorageInternal
        , android.widget.ImageView ivGroupStorageOtg
        , android.widget.ImageView ivGroupStorageOutput
        , android.widget.ImageView ivGroupTrendFavorite
        , android.widget.ImageView ivGroupTrendTop
        , android.widget.ImageView ivGroupViewHistory
        , android.widget.ImageView ivGroupViewMenu
        , android.widget.ImageView ivGroupViewRecent
        , android.widget.ImageView ivHomeIndicatorMenu
        , android.widget.ImageView ivHomeIndicatorNetwork
        , android.widget.ImageView ivHomeIndicatorVideo
        , android.widget.ImageView ivHomeMenuAll
        , android.widget.ImageView ivHomeMenuArrow
        , android.widget.ImageView ivHomeMenuHome
        , android.widget.ImageView ivHomeMenuNetwork
        , android.widget.ImageView ivSdGroupNetworkArrow
        , android.widget.ImageView ivSdGroupSearchArrow
        , android.widget.ImageView ivSdGroupStorageArrow
        , android.widget.ImageView ivSdGroupTrendArrow
        , android.widget.ImageView ivSdGroupViewArrow
        , android.widget.RelativeLayout sdGroupIap
        , android.widget.RelativeLayout sdGroupMainAll
        , android.widget.RelativeLayout sdGroupMainHome
        , android.widget.RelativeLayout sdGroupMainNetwork
        , android.widget.RelativeLayout sdGroupNetworkAdd
        , android.widget.RelativeLayout sdGroupNetworkList
        , android.widget.TextView sdGroupNetworkTitle
        , android.widget.RelativeLayout sdGroupSearchLocal
        , android.widget.TextView sdGroupSearchTitle
        , android.widget.RelativeLayout sdGroupSearchTrend
        , android.widget.RelativeLayout sdGroupSecret
        , android.widget.RelativeLayout sdGroupStorageAll
        , android.widget.RelativeLayout sdGroupStorageCamera
        , android.widget.RelativeLayout sdGroupStorageExternal
        , android.widget.RelativeLayout sdGroupStorageInternal
        , android.widget.RelativeLayout sdGroupStorageOtg
        , android.widget.RelativeLayout sdGroupStorageOutput
        , android.widget.TextView sdGroupStorageTitle
        , android.widget.RelativeLayout sdGroupTrendFavorite
        , android.widget.TextView sdGroupTrendTitle
        , android.widget.RelativeLayout sdGroupTrendTop
        , android.widget.RelativeLayout sdGroupViewHistory
        , android.widget.RelativeLayout sdGroupViewMenu
        , android.widget.RelativeLayout sdGroupViewRecent
        , android.widget.TextView sdGroupViewTitle
        , android.widget.TextView sdHomeMenuAll
        , android.widget.TextView sdHomeMenuHome
        , android.widget.TextView sdHomeMenuNetwork
        , android.widget.ImageView sdIapArrow
        , android.widget.ImageView sdLogo
        , android.widget.TextView sdSettingHomeTitle
        , android.widget.TextView tvIap
        , android.widget.LinearLayout videoGuideLink
        ) {
        // Runs before any assignment, as Java requires; it passes the binding component, root view
        // and observed-field count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupHomeMenuArrow = groupHomeMenuArrow;
        this.groupIndicatorAll = groupIndicatorAll;
        this.groupIndicatorNetwork = groupIndicatorNetwork;
        this.groupIndicatorVideo = groupIndicatorVideo;
        this.groupLogo = groupLogo;
        this.groupSdGroupNetworkArrow = groupSdGroupNetworkArrow;
        this.groupSdGroupSearchArrow = groupSdGroupSearchArrow;
        this.groupSdGroupStorageArrow = groupSdGroupStorageArrow;
        this.groupSdGroupTrendArrow = groupSdGroupTrendArrow;
        this.groupSdGroupViewArrow = groupSdGroupViewArrow;
        this.ivGroupNetworkAdd = ivGroupNetworkAdd;
        this.ivGroupNetworkList = ivGroupNetworkList;
        this.ivGroupSearchLocal = ivGroupSearchLocal;
        this.ivGroupSearchTrend = ivGroupSearchTrend;
        this.ivGroupSecret = ivGroupSecret;
        this.ivGroupStorageAll = ivGroupStorageAll;
        this.ivGroupStorageCamera = ivGroupStorageCamera;
        this.ivGroupStorageExternal = ivGroupStorageExternal;
        this.ivGroupStorageInternal = ivGroupStorageInternal;
        this.ivGroupStorageOtg = ivGroupStorageOtg;
        this.ivGroupStorageOutput = ivGroupStorageOutput;
        this.ivGroupTrendFavorite = ivGroupTrendFavorite;
        this.ivGroupTrendTop = ivGroupTrendTop;
        this.ivGroupViewHistory = ivGroupViewHistory;
        this.ivGroupViewMenu = ivGroupViewMenu;
        this.ivGroupViewRecent = ivGroupViewRecent;
        this.ivHomeIndicatorMenu = ivHomeIndicatorMenu;
        this.ivHomeIndicatorNetwork = ivHomeIndicatorNetwork;
        this.ivHomeIndicatorVideo = ivHomeIndicatorVideo;
        this.ivHomeMenuAll = ivHomeMenuAll;
        this.ivHomeMenuArrow = ivHomeMenuArrow;
        this.ivHomeMenuHome = ivHomeMenuHome;
        this.ivHomeMenuNetwork = ivHomeMenuNetwork;
        this.ivSdGroupNetworkArrow = ivSdGroupNetworkArrow;
        this.ivSdGroupSearchArrow = ivSdGroupSearchArrow;
        this.ivSdGroupStorageArrow = ivSdGroupStorageArrow;
        this.ivSdGroupTrendArrow = ivSdGroupTrendArrow;
        this.ivSdGroupViewArrow = ivSdGroupViewArrow;
        this.sdGroupIap = sdGroupIap;
        this.sdGroupMainAll = sdGroupMainAll;
        this.sdGroupMainHome = sdGroupMainHome;
        this.sdGroupMainNetwork = sdGroupMainNetwork;
        this.sdGroupNetworkAdd = sdGroupNetworkAdd;
        this.sdGroupNetworkList = sdGroupNetworkList;
        this.sdGroupNetworkTitle = sdGroupNetworkTitle;
        this.sdGroupSearchLocal = sdGroupSearchLocal;
        this.sdGroupSearchTitle = sdGroupSearchTitle;
        this.sdGroupSearchTrend = sdGroupSearchTrend;
        this.sdGroupSecret = sdGroupSecret;
        this.sdGroupStorageAll = sdGroupStorageAll;
        this.sdGroupStorageCamera = sdGroupStorageCamera;
        this.sdGroupStorageExternal = sdGroupStorageExternal;
        this.sdGroupStorageInternal = sdGroupStorageInternal;
        this.sdGroupStorageOtg = sdGroupStorageOtg;
        this.sdGroupStorageOutput = sdGroupStorageOutput;
        this.sdGroupStorageTitle = sdGroupStorageTitle;
        this.sdGroupTrendFavorite = sdGroupTrendFavorite;
        this.sdGroupTrendTitle = sdGroupTrendTitle;
        this.sdGroupTrendTop = sdGroupTrendTop;
        this.sdGroupViewHistory = sdGroupViewHistory;
        this.sdGroupViewMenu = sdGroupViewMenu;
        this.sdGroupViewRecent = sdGroupViewRecent;
        this.sdGroupViewTitle = sdGroupViewTitle;
        this.sdHomeMenuAll = sdHomeMenuAll;
        this.sdHomeMenuHome = sdHomeMenuHome;
        this.sdHomeMenuNetwork = sdHomeMenuNetwork;
        this.sdIapArrow = sdIapArrow;
        this.sdLogo = sdLogo;
        this.sdSettingHomeTitle = sdSettingHomeTitle;
        this.tvIap = tvIap;
        // Each field is final, so each must be assigned exactly once in this constructor or the
        // class does not compile.
        this.videoGuideLink = videoGuideLink;
    }
}
