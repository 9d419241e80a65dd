/*
 * Binds a lock icon and a compact seek bar group holding current-time and duration views.
 * mapBindings fills 6 slots from the RelativeLayout root and the id table. The array constructor
 * passes slots 1 to 5 to the superclass as the app's custom view types and keeps slot 0 in
 * rootView. A single dirty flag, set by invalidateAll and cleared by executeBindings, is the only
 * binding state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;
import tv.renlera.fplayer.view.component.CurrentTextView;
import tv.renlera.fplayer.view.component.DurationTextView;
import tv.renlera.fplayer.view.component.SimpleProgressSeekBar;

public class SimpleSeekBarBinding extends LayoutLockBinding {

	@Nullable
	public static final IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Slot 1 is the lock icon, slots 2 to 5 are the seek group and its children, and slot 0 is
	 * left for the root.
	 */
	static
	{
		sViewsWithIds.put(R.id.iv_lock, 1);
		sViewsWithIds.put(R.id.group_seekbar_simple, 2);
		sViewsWithIds.put(R.id.tv_current_simple, 3);
		sViewsWithIds.put(R.id.tv_total_simple, 4);
		sViewsWithIds.put(R.id.sb_seek_simple, 5);
	}

	/**
	 * Starts at -1L, so the binding reports pending work until its first executeBindings.
	 */
	public long mDirtyFlags = -1L;
	@NonNull
	public final RelativeLayout rootView;


	public SimpleSeekBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
	{
		// 6 slots: the root plus the five ids above.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
	}


	@Override
	public void executeBindings() {
		synchronized(this)
		{
			// Clears the flag under the same lock that invalidateAll uses to set it.
			mDirtyFlags = 0;
		}
	}


	@Override
	public boolean hasPendingBindings() {
		synchronized(this)
		{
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
		requestRebind();
	}


	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
	{
		// No fields are observed, so the result is always false.
		return false;
	}


	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{

		// Returns true for any variableId and ignores the value.
		return true;
	}


	public SimpleSeekBarBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Each cast must match the view type at that id in the layout, or construction throws
		// ClassCastException; the group in slot 2 is the first argument.
		super(bindingComponent
				, root
				, 0
				, (RelativeLayout) bindings[2]
				, (ImageView) bindings[1]
				, (SimpleProgressSeekBar) bindings[5]
				, (CurrentTextView) bindings[3]
				, (DurationTextView) bindings[4]
		);
		rootView = (RelativeLayout) bindings[0];
		// Clears the root's tag, attaches this binding to root, and invalidates it so the first
		// pass is scheduled.
		rootView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
