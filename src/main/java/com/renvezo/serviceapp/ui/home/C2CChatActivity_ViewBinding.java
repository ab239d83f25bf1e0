/*
 * Looks up the views of a C2CChatActivity in a given view tree, stores them in the activity's
 * fields, and routes clicks on ten of those views to the activity's one onClick(View) method. The
 * constructor does all the lookups and attaches all the listeners, failing at once if any required
 * view is absent. unbind reverses both steps. Because every listener calls the same onClick, the
 * activity has to tell the clicks apart by the View it receives. The constructors are marked for
 * the UI thread, and unbind may succeed only once per instance.
 */
package com.renvezo.serviceapp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.view.chat.VoiceSendingView;

public class C2CChatActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private C2CChatActivity target;

  /**
   * Each View field below holds one view that got a click listener in the constructor. It is kept
   * only so unbind can remove that listener. The ten fields match the ten setOnClickListener calls
   * one to one.
   */
  private View view2131231294;

  private View view2131231291;

  private View view2131231300;

  private View view2131230775;

  private View view2131230780;

  private View view2131231299;

  private View view2131231297;

  private View view2131231290;

  private View view2131231296;

  private View view2131231293;

  @UiThread
  public C2CChatActivity_ViewBinding(C2CChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C2CChatActivity_ViewBinding(final C2CChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws rather than returning null when the id is missing or the view
    // has another type. The quoted field name goes into the exception message.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.pigChatRv = Utils.findRequiredViewAsType(source, R.id.pig_chat_rv, "field 'pigChatRv'", RecyclerView.class);
    target.pigChatXrv = Utils.findRequiredViewAsType(source, R.id.pig_chat_xrv, "field 'pigChatXrv'", XRefreshView.class);
    target.pigChatInputEt = Utils.findRequiredViewAsType(source, R.id.pig_chat_input_et, "field 'pigChatInputEt'", EditText.class);
    target.voiceSendingView = Utils.findRequiredViewAsType(source, R.id.pig_chat_coin_voice_sending, "field 'voiceSendingView'", VoiceSendingView.class);
    target.pigChatAudioInputTv = Utils.findRequiredViewAsType(source, R.id.pig_chat_audio_input_tv, "field 'pigChatAudioInputTv'", TextView.class);
    target.baseOptionTv = Utils.findRequiredViewAsType(source, R.id.base_option_tv, "field 'baseOptionTv'", TextView.class);
    // A view that is both a field and a click target is found once, then cast. That way the same
    // instance is stored in the field, gets the listener, and is later detached.
    view = Utils.findRequiredView(source, R.id.pig_chat_good_ll, "field 'pigChatGoodLl' and method 'onClick'");
    target.pigChatGoodLl = Utils.castView(view, R.id.pig_chat_good_ll, "field 'pigChatGoodLl'", LinearLayout.class);
    view2131231294 = view;
    // DebouncingOnClickListener calls doClick and ignores further clicks until its posted reset
    // has run on the main thread, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pig_chat_coin_ll, "field 'pigChatCoinLl' and method 'onClick'");
    target.pigChatCoinLl = Utils.castView(view, R.id.pig_chat_coin_ll, "field 'pigChatCoinLl'", LinearLayout.class);
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pig_chat_vd_ll, "field 'pigChatVdLl' and method 'onClick'");
    target.pigChatVdLl = Utils.castView(view, R.id.pig_chat_vd_ll, "field 'pigChatVdLl'", LinearLayout.class);
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and option layouts only take clicks. The activity gets no field for them, so only
    // the private View field keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.base_back_layout, "method 'onClick'");
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_option_layout, "method 'onClick'");
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pig_chat_send_tv, "method 'onClick'");
    view2131231299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pig_chat_pic_ll, "method 'onClick'");
    view2131231297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pig_chat_cam_ll, "method 'onClick'");
    view2131231290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pig_chat_mic_ll, "method 'onClick'");
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pig_chat_fri_ll, "method 'onClick'");
    view2131231293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything, so an exception part
    // way through still leaves this binder marked as unbound.
    C2CChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that uses these fields gets null. Code running after
    // unbind must check for that.
    target.baseTitleTv = null;
    target.pigChatRv = null;
    target.pigChatXrv = null;
    target.pigChatInputEt = null;
    target.voiceSendingView = null;
    target.pigChatAudioInputTv = null;
    target.baseOptionTv = null;
    target.pigChatGoodLl = null;
    target.pigChatCoinLl = null;
    target.pigChatVdLl = null;

    // Each listener is removed before the reference is dropped. Otherwise the view would keep the
    // anonymous listener, and through it the activity.
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131231299.setOnClickListener(null);
    view2131231299 = null;
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131231293.setOnClickListener(null);
    view2131231293 = null;
  }
}
