/*
 * Binds a server list row: an icon, a name-and-address group with two text views, and a radio
 * button inside a LinearLayout root. mapBindings fills 6 slots from the root and the id table. The
 * array constructor casts slots 1 to 5 in the superclass's argument order and keeps slot 0 in
 * mboundView0. mDirtyFlags tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public class ServerItemBinding3 extends ItemSmbScanBinding {

	@Nullable
	public static final IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * The fully qualified ids resolve through the same R class as the imported one; slots 1 to 5
	 * match the casts in the array constructor.
	 */
	static
	{
		sViewsWithIds.put(R.id.icon, 1);
		sViewsWithIds.put(tv.renlera.allformat.player.R.id.server_name_and_ip, 2);
		sViewsWithIds.put(tv.renlera.allformat.player.R.id.displayerName, 3);
		sViewsWithIds.put(tv.renlera.allformat.player.R.id.ipAddress, 4);
		sViewsWithIds.put(tv.renlera.allformat.player.R.id.radioBtn, 5);
	}

	@NonNull
	public final LinearLayout mboundView0;
	/**
	 * -1L, every bit set, keeps the binding pending until executeBindings first runs.
	 */
	public long mDirtyFlags = -1L;


	public ServerItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
	{
		// 6 slots: the root plus five mapped ids.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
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
			// Nonzero means pending: -1 before the first pass, 1 after invalidateAll.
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
		// Returns false every time, because no fields are observed.
		return false;
	}


	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{

		// Returns true for any variableId and does not keep the value.
		return true;
	}


	public ServerItemBinding3(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The display name in slot 3 is the first argument and the container in slot 2 is the
		// last, so the casts follow the superclass signature.
		super(bindingComponent
				, root
				, 0
				, (TextView) bindings[3]
				, (ImageView) bindings[1]
				, (TextView) bindings[4]
				, (RadioButton) bindings[5]
				, (LinearLayout) bindings[2]
		);
		mboundView0 = (LinearLayout) bindings[0];
		// Clears the root's tag, then setRootTag and invalidateAll attach this binding and
		// schedule its first pass.
		mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
