package me.rosuh.filepicker.adapter;

/**
 * Stand-in for AndroidFilePicker's list adapter (not served): remembers the one checked row.
 */
public class FileListAdapter {
    private int checked = -1;

    public void singleCheck(int position) {
        checked = checked == position ? -1 : position;
    }

    public int getChecked() {
        return checked;
    }
}
