/*
 * Backs a single-choice list that browses the file system. open() refills the entries for a
 * folder, and each tap either opens a folder or records a file's path. Entries keep a fixed order:
 * the parent folder if readable, then visible sub-folders, then visible files whose lower-cased
 * extension is in the given list. Both groups are sorted by name ignoring case. The selected path
 * is kept while moving between folders, so its row is checked again whenever that file is listed.
 */
package yc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Picks one file from the device: lists a folder's sub-folders (a tap opens one, ".." goes up)
 * and then its files whose extension is one of the given ones (a tap selects one). Hidden entries
 * are left out.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {
    /**
     * Compared with lower-case extensions taken without the dot, so entries must be given that way
     * to match.
     */
    private final List<String> extensions;
    private final List<File> entries = new ArrayList<>();
    private File folder;
    private String selectedPath;

    public FileListAdapter(File folder, List<String> extensions) {
        this.extensions = extensions;
        open(folder);
    }

    /** The chosen file's path, or null while none is chosen. */
    public String getSelectedPath() {
        return selectedPath;
    }

    private void open(File dir) {
        folder = dir;
        entries.clear();
        File parent = dir.getParentFile();
        // A missing or unreadable parent is left out, so such a folder shows no ".." row.
        if (parent != null && parent.canRead()) {
            entries.add(parent);
        }
        // listFiles returns null when dir is not a readable folder; the list then holds at most
        // the parent row.
        File[] files = dir.listFiles();
        if (files != null) {
            // One sort serves both loops, so folders and files each keep name order.
            Arrays.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            for (File f : files) {
                if (!f.isHidden() && f.isDirectory()) entries.add(f);
            }
            for (File f : files) {
                if (!f.isHidden() && f.isFile() && extensions.contains(extensionOf(f))) entries.add(f);
            }
        }
        notifyDataSetChanged();
    }

    private static String extensionOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Takes the text after the last dot, lower-cased: "Movie.MKV" gives "mkv" and
        // "clip.tar.gz" gives "gz".
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /**
     * The parent row is the current folder's parent, which tells it apart from a sub-folder with
     * the same name.
     */
    private boolean isParent(File entry) {
        return entry.equals(folder.getParentFile());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        File entry = entries.get(position);
        holder.text.setText(isParent(entry) ? ".." : entry.isDirectory() ? entry.getName() + "/" : entry.getName());
        // A row is checked when its path equals the selected path, in whichever folder it is
        // listed.
        holder.text.setChecked(entry.getPath().equals(selectedPath));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = (CheckedTextView) itemView;
            itemView.setOnClickListener(this::onClick);
        }

        private void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition is -1 while a rebind is pending, as just after
            // notifyDataSetChanged, so such taps are dropped.
            if (position < 0 || position >= entries.size()) return;
            File entry = entries.get(position);
            // The parent entry is a directory too, so tapping ".." goes up through the same open
            // call.
            if (entry.isDirectory()) {
                open(entry);
            } else {
                selectedPath = entry.getPath();
                // Rebinds every row so the old check is cleared and the new one shown.
                notifyDataSetChanged();
            }
        }
    }
}
