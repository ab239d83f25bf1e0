// Stand-in for the Tencent IM SDK image element: carries the local file path; sending it lists
// the image with that file's URL.
package com.tencent;

import java.util.ArrayList;

public class TIMImageElem extends TIMElem {

    private String mPath;
    private int mLevel;
    private ArrayList<TIMImage> mImageList = new ArrayList<>();

    public TIMImageElem() {
        mType = TIMElemType.Image;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public ArrayList<TIMImage> getImageList() {
        return mImageList;
    }

    @Override
    void onSend() {
        if (mImageList.isEmpty() && mPath != null) {
            mImageList.add(new TIMImage("file://" + mPath));
        }
    }
}
