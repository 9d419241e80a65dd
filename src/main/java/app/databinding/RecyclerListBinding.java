/*
 * Binds a layout made of a RelativeLayout root and one RecyclerView. mapBindings fills a 2-slot
 * array; the RecyclerView in slot 1 goes to the superclass, and the root in slot 0 is kept in
 * rootView. The only state is mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.renlera.allformat.player.R;

public class RecyclerListBinding extends RecyclerListBindingBase {

	@Nullable
	public static final IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static
	{
		// Slot 1 is the list; slot 0 is reserved for the root view.
		sViewsWithIds.put(R.id.rv_list, 1);
	}

	/**
	 * Every bit set by -1L, so hasPendingBindings returns true before the first executeBindings.
	 */
	public long mDirtyFlags = -1L;
	@NonNull
	public final RelativeLayout rootView;


	public RecyclerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
	{
		// Two slots: the root and rv_list.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
	}


	@Override
	public void executeBindings() {
		synchronized(this)
		{
			// Nothing to evaluate; resetting the flag under the lock is the whole rebind.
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
		// Always false, since no fields are observed.
		return false;
	}


	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{

		// Returns true for any id and stores nothing.
		return true;
	}


	public RecyclerListBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent
				, root
				, 0
				, (RecyclerView) bindings[1]
		);
		rootView = (RelativeLayout) bindings[0];
		// Clears the root's tag, stores this binding on root, then marks it dirty so a first pass
		// is scheduled.
		rootView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
