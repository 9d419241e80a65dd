/*
 * Gives the equalizer panel's views typed fields for a superclass that takes them through its
 * constructor; the layout declares no variables. mapBindings fills a 39-slot array, using the
 * static id table for the numbered slots and the root for slot 0. The array constructor then casts
 * and reorders those slots into the superclass arguments. After that, only mDirtyFlags changes:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

import tv.renlera.allformat.player.R;

public class EqualizerPanelBinding extends PlayerSettingsBinding {

	@Nullable
	public static final IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Slots 1 to 38 are listed here and slot 0 is the root. Unlike the audio track table, the
	 * bottom text views take the slots before each slider, so the casts below must use these exact
	 * indices.
	 */
	static
	{
		sViewsWithIds.put(R.id.eq_frame_layout, 1);
		sViewsWithIds.put(R.id.topTitleLayout, 2);
		sViewsWithIds.put(R.id.input_file_path_textview, 3);
		sViewsWithIds.put(R.id.tv_onoff, 4);
		sViewsWithIds.put(R.id.eq_switch, 5);
		sViewsWithIds.put(R.id.btnClose, 6);
		sViewsWithIds.put(R.id.hor_scroll, 7);
		sViewsWithIds.put(R.id.type_custom, 8);
		sViewsWithIds.put(R.id.type_normal, 9);
		sViewsWithIds.put(R.id.type_classic, 10);
		sViewsWithIds.put(R.id.type_dance, 11);
		sViewsWithIds.put(R.id.type_metal, 12);
		sViewsWithIds.put(R.id.type_hiphop, 13);
		sViewsWithIds.put(R.id.type_jazz, 14);
		sViewsWithIds.put(R.id.type_pop, 15);
		sViewsWithIds.put(R.id.type_rock, 16);
		sViewsWithIds.put(R.id.group_slider, 17);
		sViewsWithIds.put(R.id.frame_section1, 18);
		sViewsWithIds.put(R.id.tv_section1_top, 19);
		sViewsWithIds.put(R.id.tv_section1_bottom, 20);
		sViewsWithIds.put(R.id.seekbar1, 21);
		sViewsWithIds.put(R.id.frame_section2, 22);
		sViewsWithIds.put(R.id.tv_section2_top, 23);
		sViewsWithIds.put(R.id.tv_section2_bottom, 24);
		sViewsWithIds.put(R.id.seekbar2, 25);
		sViewsWithIds.put(R.id.frame_section3, 26);
		sViewsWithIds.put(R.id.tv_section3_top, 27);
		sViewsWithIds.put(R.id.tv_section3_bottom, 28);
		sViewsWithIds.put(R.id.seekbar3, 29);
		sViewsWithIds.put(R.id.frame_section4, 30);
		sViewsWithIds.put(R.id.tv_section4_top, 31);
		sViewsWithIds.put(R.id.tv_section4_bottom, 32);
		sViewsWithIds.put(R.id.seekbar4, 33);
		sViewsWithIds.put(R.id.frame_section5, 34);
		sViewsWithIds.put(R.id.tv_section5_top, 35);
		sViewsWithIds.put(R.id.tv_section5_bottom, 36);
		sViewsWithIds.put(R.id.seekbar5, 37);
		sViewsWithIds.put(R.id.groupBlock, 38);
	}

	/**
	 * Starts at -1L, every bit set, so a new binding reports pending work until executeBindings
	 * runs once.
	 */
	public long mDirtyFlags = -1L;


	public EqualizerPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
	{
		// 39 covers the root plus the 38 mapped ids; a smaller size would leave the high slots out
		// of the array.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 39, sIncludes, sViewsWithIds));
	}


	@Override
	public void executeBindings() {
		// Locks this, like hasPendingBindings and invalidateAll, so flag reads and writes do not
		// interleave.
		synchronized(this)
		{
			mDirtyFlags = 0;
		}
	}


	@Override
	public boolean hasPendingBindings() {
		synchronized(this)
		{
			// Any nonzero value counts as pending, whether it is the initial -1 or the 1 from
			// invalidateAll.
			if(mDirtyFlags != 0)
			{
				return true;
			}
		}

		return false;
	}


	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			mDirtyFlags = 1;
		}
		// Called after the lock is released, so scheduling the rebind does not hold it.
		requestRebind();
	}


	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
	{
		// Nothing is observed, so this always reports no change.
		return false;
	}


	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{

		// Accepts any variableId and ignores the value.
		return true;
	}


	public EqualizerPanelBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The root FrameLayout from slot 0 is the fifth argument and the ConstraintLayout from
		// slot 2 comes after the sliders. Reordering a line here changes which view each
		// superclass field receives.
		super(bindingComponent
				, root
				, 0
				, (ImageView) bindings[6]
				, (FrameLayout) bindings[0]
				, (ConstraintLayout) bindings[1]
				, (Switch) bindings[5]
				, (FrameLayout) bindings[18]
				, (FrameLayout) bindings[22]
				, (FrameLayout) bindings[26]
				, (FrameLayout) bindings[30]
				, (FrameLayout) bindings[34]
				, (RelativeLayout) bindings[38]
				, (RelativeLayout) bindings[17]
				, (HorizontalScrollView) bindings[7]
				, (TextView) bindings[3]
				, (Slider) bindings[21]
				, (Slider) bindings[25]
				, (Slider) bindings[29]
				, (Slider) bindings[33]
				, (Slider) bindings[37]
				, (ConstraintLayout) bindings[2]
				, (TextView) bindings[4]
				, (TextView) bindings[20]
				, (TextView) bindings[19]
				, (TextView) bindings[24]
				, (TextView) bindings[23]
				, (TextView) bindings[28]
				, (TextView) bindings[27]
				, (TextView) bindings[32]
				, (TextView) bindings[31]
				, (TextView) bindings[36]
				, (TextView) bindings[35]
				, (Button) bindings[10]
				, (Button) bindings[8]
				, (Button) bindings[11]
				, (Button) bindings[13]
				, (Button) bindings[14]
				, (Button) bindings[12]
				, (Button) bindings[9]
				, (Button) bindings[15]
				, (Button) bindings[16]
		);
		// Drops the layout tag used while mapping, stores this binding on root, and marks it dirty
		// so a first rebind is scheduled.
		audioPanel.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
