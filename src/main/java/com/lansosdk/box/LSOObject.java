/*
 * Base class that carries an arbitrary tag and a list of temporary file paths. The files are
 * deleted on release or when the object is finalized.
 */
package com.lansosdk.box;

import java.util.ArrayList;

public class LSOObject {

    private ArrayList<String> tempFiles = new ArrayList<String>();

    protected Object tag=null;

    public void release() {
        deleteTempFiles();
    }
    /**
     * 设置tag
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }
    /**
     *获取tag
     */
    public Object getTag() {
        return tag;
    }

    private void deleteTempFiles() {
        // Setting the list to null after deleting makes a second call, from release or finalize,
        // do nothing.
        if (tempFiles != null) {
            for (String s : tempFiles) {
                FileUtils2.deleteFile(s);
            }
            tempFiles.clear();
            tempFiles = null;
        }
    }
    
    
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        deleteTempFiles();
    }

}
