/*
 * A popup numeric keypad that builds a simple arithmetic expression of digits, dots, "x" and "÷"
 * in a TextView while it is open. Each key press is checked against the current text, so that the
 * string stays parseable: no leading zeros, no doubled operators or dots, no operator after a zero
 * divisor. The popup closes on OK or on an outside touch. On closing, the expression is evaluated
 * with JEP, the result goes to the registered listener, and the display is cleared for the next
 * use.
 */
package com.renvezo.serviceapp.view;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.utils.StringUtils;

import org.cheffo.jeplite.JEP;
import org.cheffo.jeplite.util.DoubleStack;

public class CalculatorPad extends PopupWindow implements PopupWindow.OnDismissListener {

    @BindView(R.id.number_1)
    Button mBtnNum1;
    @BindView(R.id.number_2)
    Button mBtnNum2;
    @BindView(R.id.number_3)
    Button mBtnNum3;
    @BindView(R.id.number_4)
    Button mBtnNum4;
    @BindView(R.id.number_5)
    Button mBtnNum5;
    @BindView(R.id.number_6)
    Button mBtnNum6;
    @BindView(R.id.number_7)
    Button mBtnNum7;
    @BindView(R.id.number_8)
    Button mBtnNum8;
    @BindView(R.id.number_9)
    Button mBtnNum9;
    @BindView(R.id.number_del)
    Button mBtnNumDel;
    @BindView(R.id.number_0)
    Button mBtnNum0;
    @BindView(R.id.number_dot)
    Button mBtnNumDot;
    @BindView(R.id.multi)
    Button mBtnMulti;
    @BindView(R.id.divide)
    Button mBtnDivide;
    @BindView(R.id.calculator_value)
    TextView mTvValue;
    @BindView(R.id.ok)
    Button mBtnOk;
    private int mHeight;
    private Context mContext;
    private Object mTag;
    private OnCalculatorCompleteListener mCompleteListener;

    public CalculatorPad(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Inflates the layout, binds the views, and sizes the popup to the content's natural size;
     * measure(0, 0) passes UNSPECIFIED specs for both dimensions. setAttachedInDecor exists only
     * from API 22, hence the version check.
     */
    private void initView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_calculatorpad_layout, null);
        ButterKnife.bind(this, view);
        setFocusable(true);
        setTouchable(true);

        // 测量View的宽高
        view.measure(0, 0);
        mHeight = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();

        setContentView(view);
        setWidth(width);
        setHeight(mHeight);
        setOnDismissListener(this);
        setOutsideTouchable(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            setAttachedInDecor(true);
        }
    }

    @OnClick({R.id.number_0, R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4,
            R.id.number_5, R.id.number_6, R.id.number_7, R.id.number_8, R.id.number_9,
            R.id.number_del, R.id.number_dot, R.id.multi, R.id.divide, R.id.ok})
    public void onClick(View view) {
        // Every key is judged against the trimmed text already on screen, never against a separate
        // model, so the TextView is the only state.
        String result = mTvValue.getText().toString().trim();
        switch (view.getId()) {
            case R.id.number_0:
                // Digit keys are refused after a lone "0" or an operand that is just "0", so "0"
                // then "5" stays "0", while "0" then "." still gives "0.".
                if (isLastCharZero(result)) {
                    return;
                }
                result += "0";
                mTvValue.setText(result);
                break;
            case R.id.number_1:
                if (isLastCharZero(result)) {
                    return;
                }
                result += "1";
                mTvValue.setText(result);
                break;
            case R.id.number_2:
                if (isLastCharZero(result)) {
                    return;
                }
                result += "2";
                mTvValue.setText(result);
                break;
            case R.id.number_3:
                if (isLastCharZero(result)) {
                    return;
                }
                result += "3";
                mTvValue.setText(result);
                break;
            case R.id.number_4:
                if (isLastCharZero(result)) {
                    return;
                }
                result += "4";
                mTvValue.setText(result);
                break;
            case R.id.number_5:
                if (isLastCharZero(result)) {
                    return;
                }
                result += "5";
                mTvValue.setText(result);
                break;
            case R.id.number_6:
                if (isLastCharZero(result)) {
                    return;
                }
                result += "6";
                mTvValue.setText(result);
                break;
            case R.id.number_7:
                if (isLastCharZero(result)) {
                    return;
                }
                result += "7";
                mTvValue.setText(result);
                break;
            case R.id.number_8:
                if (isLastCharZero(result)) {
                    return;
                }
                result += "8";
                mTvValue.setText(result);
                break;
            case R.id.number_9:
                if (isLastCharZero(result)) {
                    return;
                }
                result += "9";
                mTvValue.setText(result);
                break;
            case R.id.number_dot:
                if (isLastChar(result)) {
                    return;
                }
                // A dot is refused when the last dot comes after every operator, meaning the
                // current operand already has one. For "3.5x2", lastDot=1 and lastMulti=3, so
                // "3.5x2." is allowed; for "3.5", lastDot=1 exceeds both -1 values, so it is
                // refused.
                int lastDot = result.lastIndexOf(".");
                int lastDiv = result.lastIndexOf("÷");
                int lastMulti = result.lastIndexOf("x");
                if (lastDot > 0) {
                    if (lastDot > lastDiv && lastDot > lastMulti) {
                        return;
                    }
                }
                result += ".";
                mTvValue.setText(result);
                break;
            case R.id.divide:
                if (isLastChar(result)) {
                    return;
                }
                // An operator cannot follow an operand after "÷" that evaluates to zero, so "8÷0"
                // cannot grow into "8÷0x3".
                if (isLastDivAndZero(result)) {
                    return;
                }
                result += "÷";
                mTvValue.setText(result);
                break;
            case R.id.multi:
                if (isLastChar(result)) {
                    return;
                }
                if (isLastDivAndZero(result)) {
                    return;
                }
                result += "x";
                mTvValue.setText(result);
                break;
            case R.id.number_del:
                // Delete removes one character and does nothing on empty text.
                if (result.length() > 0) {
                    result = result.substring(0, result.length() - 1);
                    mTvValue.setText(result);
                }
                break;
            case R.id.ok:
                // Dismissing triggers onDismiss, which delivers the result; the OK key does
                // nothing else.
                dismiss();
                break;
        }
    }

    /**
     * True for "0" alone or an operand of "0" after "x" or "÷"; used to block a second digit after
     * a leading zero.
     */
    private boolean isLastCharZero(String result) {
        return result.endsWith("x0") || result.endsWith("÷0") || "0".equals(result);
    }

    /**
     * True when the text is blank or ends in ".", "÷" or "x", where another dot or operator would
     * make the expression malformed.
     */
    private boolean isLastChar(String result) {
        return StringUtils.isTrimEmpty(result) || result.endsWith(".")
                || result.endsWith("÷") || result.endsWith("x");
    }

    //上一个 除数是0
    private boolean isLastDivAndZero(String result) {
        // Only a "÷" later than any "x" is checked, and only when it is not the first character.
        // The text after it is parsed as a number. Callers run isLastChar first, so this text is
        // never empty and never ends in a dot. Example: "6x4÷0.0" gives lastDiv=3 and lastMulti=1;
        // "0.0" parses to 0, so it returns true.
        int lastDiv = result.lastIndexOf("÷");
        int lastMulti = result.lastIndexOf("x");
        if (lastDiv > 0) {
            if (lastMulti < lastDiv) {
                double zero = Double.parseDouble(result.substring(lastDiv + 1, result.length()));
                if (zero < 0.000000001) {
                    return true;
                }
            }
        }
        return false;
    }

    private double calculate() {
        try {
            // The display symbols become the parser's operators: "2x3÷4" becomes "2*3/4" and
            // evaluates to 1.5.
            String calExpStr = mTvValue.getText().toString().trim().replaceAll("x", "*").replaceAll("÷", "/");
            JEP jep = new JEP();
            jep.parseExpression(calExpStr);
            DoubleStack stack = new DoubleStack();
            return jep.getValue(stack);
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or evaluation failure, including an empty expression, yields 0 instead of
            // an exception.
            return 0;
        }
    }

    /**
     * Lets a caller attach any object to the pad and read it back inside the listener, which
     * receives the pad itself.
     */
    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    public void setCompleteListener(OnCalculatorCompleteListener listener) {
        mCompleteListener = listener;
    }

    @Override
    public void onDismiss() {
        // The expression is evaluated before the text is cleared. The listener fires on every
        // dismissal, whether by OK or by an outside touch.
        if (mCompleteListener != null) {
            mCompleteListener.onCalculateComplete(this, calculate());
        }
        mTvValue.setText("");
    }

    public interface OnCalculatorCompleteListener {
        void onCalculateComplete(CalculatorPad calculatorPad, double result);
    }
}
