/*
 * Connects a CalculatorPad to its popup layout: the constructor finds each key and the value text
 * in source by id, stores them in the pad's fields, and gives every key a debounced listener that
 * calls target.onClick with the tapped view. The binding keeps the key views so that unbind can
 * later clear the pad's fields, detach every listener and drop its own references. The constructor
 * must run before the pad uses any of these fields, and unbind may run only once.
 */
package com.renvezo.serviceapp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

/**
 * Binds CalculatorPad's keys (all to onClick) and value text in its popup layout.
 */
public class CalculatorPad_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private CalculatorPad target;

  /**
   * Kept only so unbind can remove each key's click listener; the pad's own fields are nulled
   * separately.
   */
  private View number1View;
  private View number2View;
  private View number3View;
  private View number4View;
  private View number5View;
  private View number6View;
  private View number7View;
  private View number8View;
  private View number9View;
  private View numberDelView;
  private View number0View;
  private View numberDotView;
  private View multiView;
  private View divideView;
  private View okView;

  /**
   * Binds the keys one at a time in a fixed order; every id must exist in source and be a Button,
   * or the constructor throws.
   */
  @UiThread
  public CalculatorPad_ViewBinding(final CalculatorPad target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.number_1, "field 'mBtnNum1' and method 'onClick'");
    // castView checks that the view is a Button and throws, naming the field, when it isn't.
    target.mBtnNum1 = Utils.castView(view, R.id.number_1, "field 'mBtnNum1'", Button.class);
    number1View = view;
    // DebouncingOnClickListener drops a click on any debounced view that comes before the main
    // thread runs its posted re-enable, so a fast double tap registers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All keys share this one handler, so onClick must tell them apart by the id of p0.
        target.onClick(p0);
      }
    });
    // Key 2 follows the same four steps: find, cast into mBtnNum2, keep the view, attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.number_2, "field 'mBtnNum2' and method 'onClick'");
    target.mBtnNum2 = Utils.castView(view, R.id.number_2, "field 'mBtnNum2'", Button.class);
    number2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_3, "field 'mBtnNum3' and method 'onClick'");
    target.mBtnNum3 = Utils.castView(view, R.id.number_3, "field 'mBtnNum3'", Button.class);
    number3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_4, "field 'mBtnNum4' and method 'onClick'");
    target.mBtnNum4 = Utils.castView(view, R.id.number_4, "field 'mBtnNum4'", Button.class);
    number4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_5, "field 'mBtnNum5' and method 'onClick'");
    target.mBtnNum5 = Utils.castView(view, R.id.number_5, "field 'mBtnNum5'", Button.class);
    number5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_6, "field 'mBtnNum6' and method 'onClick'");
    target.mBtnNum6 = Utils.castView(view, R.id.number_6, "field 'mBtnNum6'", Button.class);
    number6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_7, "field 'mBtnNum7' and method 'onClick'");
    target.mBtnNum7 = Utils.castView(view, R.id.number_7, "field 'mBtnNum7'", Button.class);
    number7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_8, "field 'mBtnNum8' and method 'onClick'");
    target.mBtnNum8 = Utils.castView(view, R.id.number_8, "field 'mBtnNum8'", Button.class);
    number8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_9, "field 'mBtnNum9' and method 'onClick'");
    target.mBtnNum9 = Utils.castView(view, R.id.number_9, "field 'mBtnNum9'", Button.class);
    number9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete key has no handler of its own; it reaches the same onClick as the digits.
    view = Utils.findRequiredView(source, R.id.number_del, "field 'mBtnNumDel' and method 'onClick'");
    target.mBtnNumDel = Utils.castView(view, R.id.number_del, "field 'mBtnNumDel'", Button.class);
    numberDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_0, "field 'mBtnNum0' and method 'onClick'");
    target.mBtnNum0 = Utils.castView(view, R.id.number_0, "field 'mBtnNum0'", Button.class);
    number0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dot key also goes to onClick; the binding itself does no input checks.
    view = Utils.findRequiredView(source, R.id.number_dot, "field 'mBtnNumDot' and method 'onClick'");
    target.mBtnNumDot = Utils.castView(view, R.id.number_dot, "field 'mBtnNumDot'", Button.class);
    numberDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Multiply and divide are bound as plain Buttons too; there is no add or subtract key in this
    // binding.
    view = Utils.findRequiredView(source, R.id.multi, "field 'mBtnMulti' and method 'onClick'");
    target.mBtnMulti = Utils.castView(view, R.id.multi, "field 'mBtnMulti'", Button.class);
    multiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divide, "field 'mBtnDivide' and method 'onClick'");
    target.mBtnDivide = Utils.castView(view, R.id.divide, "field 'mBtnDivide'", Button.class);
    divideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The value text is found and cast in one step and gets no listener, so unbind has no kept
    // view to clear for it.
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.calculator_value, "field 'mTvValue'", TextView.class);
    // OK is the last key bound and goes to the same onClick.
    view = Utils.findRequiredView(source, R.id.ok, "field 'mBtnOk' and method 'onClick'");
    target.mBtnOk = Utils.castView(view, R.id.ok, "field 'mBtnOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculatorPad target = this.target;
    // A second unbind fails fast instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call sees null and throws.
    this.target = null;

    // The fields are nulled so the pad holds no views after unbind; using them afterwards gives
    // NullPointerException.
    target.mBtnNum1 = null;
    target.mBtnNum2 = null;
    target.mBtnNum3 = null;
    target.mBtnNum4 = null;
    target.mBtnNum5 = null;
    target.mBtnNum6 = null;
    target.mBtnNum7 = null;
    target.mBtnNum8 = null;
    target.mBtnNum9 = null;
    target.mBtnNumDel = null;
    target.mBtnNum0 = null;
    target.mBtnNumDot = null;
    target.mBtnMulti = null;
    target.mBtnDivide = null;
    target.mTvValue = null;
    target.mBtnOk = null;

    // Each kept key view loses its listener, which captures target, so the views no longer reach
    // the pad.
    number1View.setOnClickListener(null);
    number1View = null;
    number2View.setOnClickListener(null);
    number2View = null;
    number3View.setOnClickListener(null);
    number3View = null;
    number4View.setOnClickListener(null);
    number4View = null;
    number5View.setOnClickListener(null);
    number5View = null;
    number6View.setOnClickListener(null);
    number6View = null;
    number7View.setOnClickListener(null);
    number7View = null;
    number8View.setOnClickListener(null);
    number8View = null;
    number9View.setOnClickListener(null);
    number9View = null;
    numberDelView.setOnClickListener(null);
    numberDelView = null;
    number0View.setOnClickListener(null);
    number0View = null;
    numberDotView.setOnClickListener(null);
    numberDotView = null;
    multiView.setOnClickListener(null);
    multiView = null;
    divideView.setOnClickListener(null);
    divideView = null;
    okView.setOnClickListener(null);
    // After this the binding holds no references to the pad or its views.
    okView = null;
  }
}
