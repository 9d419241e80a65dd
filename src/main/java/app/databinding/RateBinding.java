/*
 * Binds a play-rate list item made of an image and a title under a root ConstraintLayout.
 * mapBindings fills a 3-slot array, the constructor passes slots 1 and 2 to the superclass, and it
 * keeps slot 0 in mboundView0. The dirty flag is set by invalidateAll, cleared by executeBindings,
 * and tested by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public class RateBinding extends ListItemOptionPlayRateBinding {

	@Nullable
	public static final IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * The rate image gets slot 1 and the title slot 2; slot 0 stays free for the root.
	 */
	static
	{
		sViewsWithIds.put(R.id.rate_image, 1);
		sViewsWithIds.put(R.id.rate_title, 2);
	}

	@NonNull
	public final ConstraintLayout mboundView0;
	/**
	 * -1L marks the binding pending until the first executeBindings.
	 */
	public long mDirtyFlags = -1L;


	public RateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
	{
		// 3 covers the root plus the two mapped ids.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
	}


	@Override
	public void executeBindings() {
		synchronized(this)
		{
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
		// Requests a rebind after releasing the lock.
		requestRebind();
	}


	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
	{
		return false;
	}


	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{

		// Any variableId is reported as set and the value is ignored.
		return true;
	}


	public RateBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent
				, root
				, 0
				, (ImageView) bindings[1]
				, (TextView) bindings[2]
		);
		mboundView0 = (ConstraintLayout) bindings[0];
		// Clears the root's mapping tag, then attaches this binding to root and schedules the
		// first rebind.
		mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
