/*
 * Keeps the right compound drawable in step with focus and text. init picks the icon and its
 * bounds. The focus and text callbacks re-run updateClearIcon, which shows either mClearDrawable
 * or nothing. onTouchEvent treats a lift inside the icon's strip as a clear. onEditorAction takes
 * over the search action only once a listener is set.
 */
package com.renvezo.serviceapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * A one-line search field. While it has focus and text it shows a clear icon at its end (the
 * right drawable from the layout, or the platform's clear icon); tapping it empties the field.
 * The keyboard's search action hides the keyboard and calls the OnSearchClickListener.
 */
public class SearchEditText extends AppCompatEditText {

    /**
     * Set by init and non-null afterwards, since init falls back to the platform icon. It must
     * already have bounds, because setCompoundDrawables uses the drawables' bounds as they are.
     */
    private Drawable mClearDrawable;
    private OnSearchClickListener mOnSearchClickListener;

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Index 2 of getCompoundDrawables is the right drawable; one supplied by the layout keeps
        // its existing bounds.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
            // Sized from the text size, e.g. a 40px text size gives (int) 48.0 = a 48px square.
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Hides the icon at the start unless the view is already focused and holds text.
        updateClearIcon();
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        mOnSearchClickListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (mClearDrawable == null) {
            // TextView's constructor sets the text before init runs.
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        // Both must hold, so an empty or unfocused field drops the right drawable; the left, top
        // and bottom drawables are passed back unchanged.
        boolean show = hasFocus() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lifting counts, and only while the icon is shown. The hit area spans the
        // full height from right edge minus padding minus icon width, e.g. width 600, padding 20,
        // icon 48 gives x ≥ 532. Returning true keeps this up event from the base class.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        // Without a listener the search action falls through to the base behaviour. With one, the
        // keyboard is hidden before the callback and super is skipped.
        if (actionCode == EditorInfo.IME_ACTION_SEARCH && mOnSearchClickListener != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
            mOnSearchClickListener.onSearchClick(this);
            return;
        }
        super.onEditorAction(actionCode);
    }

    public interface OnSearchClickListener {
        void onSearchClick(View view);
    }
}
