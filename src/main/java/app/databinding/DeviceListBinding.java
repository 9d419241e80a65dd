/*
 * Connects a device list layout to its views with no data binding. mapBindings fills a nine-slot
 * array using the eight-entry id table, and the long constructor passes slots 1 to 8 to the
 * superclass while keeping slot 0 as this class's own rootLayout field. The dirty-flag methods
 * only record that a rebind is pending, and executeBindings clears it without updating any view.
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

public class DeviceListBinding extends DeviceListLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    /**
     * Root ConstraintLayout taken from slot 0, which has no entry in the id table.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIdsMap.put(R.id.device_header, 1);
        viewIdsMap.put(R.id.device_header_upfoler_icon, 2);
        viewIdsMap.put(R.id.device_header_sort_icon, 3);
        viewIdsMap.put(R.id.device_header_sort_title, 4);
        viewIdsMap.put(R.id.device_header_line, 5);
        viewIdsMap.put(R.id.device_header_order, 6);
        viewIdsMap.put(R.id.rv_list, 7);
        viewIdsMap.put(R.id.pb_loading, 8);
    }

    public DeviceListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdsMap));
    }

    public DeviceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slot 1 (device_header) goes
        // first, and slot 8 (pb_loading) is cast to RelativeLayout and passed between the
        // ImageView and RecyclerView slots.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (View) bindings[5], (ImageView) bindings[6], (ImageView) bindings[3],
                (TextView) bindings[4], (ImageView) bindings[2], (RelativeLayout) bindings[8], (RecyclerView) bindings[7]);
        // Assigned after super because Java lets this class set its own final fields only once the
        // superclass constructor has returned.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Non-zero means pending; the field starts at -1 and the constructor sets 1, so a
            // fresh binding reports pending until executeBindings runs.
            mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
