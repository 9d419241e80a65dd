/*
 * Holds typed references to the views of the home screen layout and declares three bindable model
 * slots: a file list handler, a recent list model and a network view model. A subclass passes
 * every view once through the constructor, and screen code reaches them through public final
 * fields without id lookups. The model slots are protected and are set only through the abstract
 * setters, which accept null. Fields and constructor arguments are both in name-sorted order, and
 * a new view has to go into the same sorted place in both lists.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.actions.NetworkViewModel;
import app.recent.RecentListModel;
import app.replay.files.FileListHandler;

/**
 * Views of the home screen with the three models it binds.
 */
public abstract class HomeFragmentBase extends ViewDataBinding {
    /**
     * The box* frames match by suffix with an ico* image and a tv* label each (Album, All, Device,
     * Output, Sdcard, Secret); add or remove the three fields of one entry together so the
     * constructor list stays in step.
     */
    @NonNull
    public final android.widget.FrameLayout boxAlbum;
    @NonNull
    public final android.widget.FrameLayout boxAll;
    @NonNull
    public final android.widget.FrameLayout boxDevice;
    @NonNull
    public final android.widget.FrameLayout boxOutput;
    @NonNull
    public final android.widget.FrameLayout boxSdcard;
    @NonNull
    public final android.widget.FrameLayout boxSecret;
    /**
     * Each trend card pairs by suffix with an iv* image, a tv* title, a tv*Video label and a
     * group* layout, Favorite or Top.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardTrendFavorite;
    @NonNull
    public final androidx.cardview.widget.CardView cardTrendTop;
    /**
     * clearBtn, imgBtn and urlInputText sit far apart from each other only because the fields are
     * sorted by name.
     */
    @NonNull
    public final android.widget.ImageView clearBtn;
    @NonNull
    public final android.widget.RelativeLayout groupNetworkHeader;
    @NonNull
    public final android.widget.RelativeLayout groupRecentHeader;
    @NonNull
    public final android.widget.RelativeLayout groupTrendFavorite;
    @NonNull
    public final android.widget.RelativeLayout groupTrendTop;
    @NonNull
    public final android.widget.ImageView icNextNext;
    @NonNull
    public final android.widget.ImageView icRecentNext;
    @NonNull
    public final android.widget.ImageView icoAlbum;
    @NonNull
    public final android.widget.ImageView icoAll;
    @NonNull
    public final android.widget.ImageView icoDevice;
    @NonNull
    public final android.widget.ImageView icoOutput;
    @NonNull
    public final android.widget.ImageView icoSdcard;
    @NonNull
    public final android.widget.ImageView icoSecret;
    @NonNull
    public final android.widget.ImageView imgBtn;
    @NonNull
    public final android.widget.ImageView ivTrendFavorite;
    @NonNull
    public final android.widget.ImageView ivTrendTop;
    @NonNull
    public final android.widget.ImageView ivYtbSearch;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ntHeader;
    /**
     * Nothing in this class attaches an adapter or layout manager to either list; whoever uses the
     * binding has to supply them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNetworkList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecentList;
    @NonNull
    public final android.widget.TextView titleNetwork;
    @NonNull
    public final android.widget.RelativeLayout trendGroup;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout trendGroupInner;
    @NonNull
    public final android.widget.RelativeLayout trendTitle;
    @NonNull
    public final android.widget.TextView tvAlbum;
    @NonNull
    public final android.widget.TextView tvAll;
    @NonNull
    public final android.widget.TextView tvDevice;
    @NonNull
    public final android.widget.TextView tvOutput;
    @NonNull
    public final android.widget.TextView tvRecentVideo;
    @NonNull
    public final android.widget.TextView tvSdcard;
    @NonNull
    public final android.widget.TextView tvSecret;
    @NonNull
    public final android.widget.TextView tvTrendFavorite;
    @NonNull
    public final android.widget.TextView tvTrendFavoriteVideo;
    @NonNull
    public final android.widget.TextView tvTrendTop;
    @NonNull
    public final android.widget.TextView tvTrendTopVideo;
    @NonNull
    public final android.widget.TextView tvYtbSearch;
    /**
     * Typed AppCompatEditText, so callers get the AppCompat text field methods without a cast.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText urlInputText;
    @Bindable
    protected FileListHandler mViewModel;
    @Bindable
    protected RecentListModel mRecentModel;
    @Bindable
    protected NetworkViewModel mTrendModel;

    /**
     * Every view comes in positionally, in the same sorted order as the fields; many arguments
     * share a type, so a misordered call compiles and binds the wrong view.
     */
    public HomeFragmentBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout boxAlbum
        , android.widget.FrameLayout boxAll
        , android.widget.FrameLayout boxDevice
        , android.widget.FrameLayout boxOutput
        , android.widget.FrameLayout boxSdcard
        , android.widget.FrameLayout boxSecret
        , androidx.cardview.widget.CardView cardTrendFavorite
        , androidx.cardview.widget.CardView cardTrendTop
        , android.widget.ImageView clearBtn
        , android.widget.RelativeLayout groupNetworkHeader
        , android.widget.RelativeLayout groupRecentHeader
        , android.widget.RelativeLayout groupTrendFavorite
        , android.widget.RelativeLayout groupTrendTop
        , android.widget.ImageView icNextNext
        , android.widget.ImageView icRecentNext
        , android.widget.ImageView icoAlbum
        , android.widget.ImageView icoAll
        , android.widget.ImageView icoDevice
        , android.widget.ImageView icoOutput
        , android.widget.ImageView icoSdcard
        , android.widget.ImageView icoSecret
        , android.widget.ImageView imgBtn
        , android.widget.ImageView ivTrendFavorite
        , android.widget.ImageView ivTrendTop
        , android.widget.ImageView ivYtbSearch
        , androidx.constraintlayout.widget.ConstraintLayout ntHeader
        , androidx.recyclerview.widget.RecyclerView rvNetworkList
        , androidx.recyclerview.widget.RecyclerView rvRecentList
        , android.widget.TextView titleNetwork
        , android.widget.RelativeLayout trendGroup
        , androidx.constraintlayout.widget.ConstraintLayout trendGroupInner
        , android.widget.RelativeLayout trendTitle
        , android.widget.TextView tvAlbum
        , android.widget.TextView tvAll
        , android.widget.TextView tvDevice
        , android.widget.TextView tvOutput
        , android.widget.TextView tvRecentVideo
        , android.widget.TextView tvSdcard
        , android.widget.TextView tvSecret
        , android.widget.TextView tvTrendFavorite
        , android.widget.TextView tvTrendFavoriteVideo
        , android.widget.TextView tvTrendTop
        , android.widget.TextView tvTrendTopVideo
        , android.widget.TextView tvYtbSearch
        , androidx.appcompat.widget.AppCompatEditText urlInputText
        ) {
        // The super call has to come first; _localFieldCount tells ViewDataBinding how many
        // observable values the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.boxAlbum = boxAlbum;
        this.boxAll = boxAll;
        this.boxDevice = boxDevice;
        this.boxOutput = boxOutput;
        this.boxSdcard = boxSdcard;
        this.boxSecret = boxSecret;
        this.cardTrendFavorite = cardTrendFavorite;
        this.cardTrendTop = cardTrendTop;
        this.clearBtn = clearBtn;
        this.groupNetworkHeader = groupNetworkHeader;
        this.groupRecentHeader = groupRecentHeader;
        this.groupTrendFavorite = groupTrendFavorite;
        this.groupTrendTop = groupTrendTop;
        this.icNextNext = icNextNext;
        this.icRecentNext = icRecentNext;
        this.icoAlbum = icoAlbum;
        this.icoAll = icoAll;
        this.icoDevice = icoDevice;
        this.icoOutput = icoOutput;
        this.icoSdcard = icoSdcard;
        this.icoSecret = icoSecret;
        this.imgBtn = imgBtn;
        this.ivTrendFavorite = ivTrendFavorite;
        this.ivTrendTop = ivTrendTop;
        this.ivYtbSearch = ivYtbSearch;
        this.ntHeader = ntHeader;
        this.rvNetworkList = rvNetworkList;
        this.rvRecentList = rvRecentList;
        this.titleNetwork = titleNetwork;
        this.trendGroup = trendGroup;
        this.trendGroupInner = trendGroupInner;
        this.trendTitle = trendTitle;
        this.tvAlbum = tvAlbum;
        this.tvAll = tvAll;
        this.tvDevice = tvDevice;
        this.tvOutput = tvOutput;
        this.tvRecentVideo = tvRecentVideo;
        this.tvSdcard = tvSdcard;
        this.tvSecret = tvSecret;
        this.tvTrendFavorite = tvTrendFavorite;
        this.tvTrendFavoriteVideo = tvTrendFavoriteVideo;
        this.tvTrendTop = tvTrendTop;
        this.tvTrendTopVideo = tvTrendTopVideo;
        this.tvYtbSearch = tvYtbSearch;
        this.urlInputText = urlInputText;
    }

    /**
     * The parameter is nullable, so an implementation must handle a null handler without failing.
     */
    public abstract void setViewModel(@Nullable FileListHandler viewModel);

    /**
     * Nullable like the other setters; the stored value may be null when bindings run.
     */
    public abstract void setRecentModel(@Nullable RecentListModel recentModel);

    /**
     * Nullable as well; an implementation that dereferences the model has to check it first.
     */
    public abstract void setTrendModel(@Nullable NetworkViewModel trendModel);
}
