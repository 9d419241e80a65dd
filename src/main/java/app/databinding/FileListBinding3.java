/*
 * Binds a file list layout whose 12 slots hold an empty-state group, a sort header, three
 * output-group icons and a RecyclerView. mapBindings fills the array from the root and the static
 * id table. The array constructor passes slots 1 to 11 to the superclass and keeps the root
 * ConstraintLayout in mboundView0. mDirtyFlags records pending work, which executeBindings clears
 * without evaluating anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.renlera.allformat.player.R;

public class FileListBinding3 extends FileListBindingBase2 {

	@Nullable
	public static final IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static
	{
		sViewsWithIds.put(R.id.emptyList, 1);
		sViewsWithIds.put(R.id.empty_img, 2);
		sViewsWithIds.put(R.id.file_header, 3);
		sViewsWithIds.put(R.id.output_group_video, 4);
		sViewsWithIds.put(R.id.output_group_image, 5);
		sViewsWithIds.put(R.id.output_group_audio, 6);
		sViewsWithIds.put(R.id.file_header_sort_icon, 7);
		sViewsWithIds.put(R.id.file_header_sort_title, 8);
		sViewsWithIds.put(R.id.file_header_line, 9);
		sViewsWithIds.put(R.id.file_header_order, 10);
		sViewsWithIds.put(R.id.fileList, 11);
	}

	/**
	 * Holds the root from slot 0, which is not among the superclass arguments.
	 */
	@NonNull
	public final ConstraintLayout mboundView0;
	/**
	 * -1L, every bit set, means pending until the first executeBindings.
	 */
	public long mDirtyFlags = -1L;


	public FileListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
	{
		// 12 slots: the root plus the 11 ids above.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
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
		requestRebind();
	}


	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
	{
		// Returns false for every change because no fields are observed.
		return false;
	}


	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{

		// Returns true for any variableId and keeps no value.
		return true;
	}


	public FileListBinding3(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Superclass order differs from slot order; for example, slot 2, the empty-state image, is
		// passed first and slot 11, the list, comes after the header views.
		super(bindingComponent
				, root
				, 0
				, (ImageView) bindings[2]
				, (RelativeLayout) bindings[1]
				, (ConstraintLayout) bindings[3]
				, (View) bindings[9]
				, (ImageView) bindings[10]
				, (ImageView) bindings[7]
				, (TextView) bindings[8]
				, (RecyclerView) bindings[11]
				, (ImageView) bindings[6]
				, (ImageView) bindings[5]
				, (ImageView) bindings[4]
		);
		mboundView0 = (ConstraintLayout) bindings[0];
		// Clears the root's mapping tag before setRootTag attaches this binding and invalidateAll
		// schedules the first pass.
		mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
