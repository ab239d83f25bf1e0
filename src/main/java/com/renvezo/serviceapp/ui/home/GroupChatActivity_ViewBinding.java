/*
 * Finds the views of a GroupChatActivity in a given tree, assigns twelve of them to the activity's
 * fields, and sends clicks on seven views to the activity's single onClick(View). Some views are
 * field-only: the good, coin, and fri layouts are looked up but get no listener here. The option
 * layout, by contrast, is both a field and a click target. unbind clears all twelve fields and
 * detaches all seven listeners, and it throws if it is called a second time.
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

public class GroupChatActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null once unbind has run, which makes any later unbind throw.
   */
  private GroupChatActivity target;

  /**
   * The seven View fields each keep one view that received a click listener, so that unbind can
   * detach it. They are not read anywhere else.
   */
  private View view2131230780;

  private View view2131231300;

  private View view2131230775;

  private View view2131231299;

  private View view2131231297;

  private View view2131231290;

  private View view2131231296;

  @UiThread
  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be present
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.pigChatRv = Utils.findRequiredViewAsType(source, R.id.pig_chat_rv, "field 'pigChatRv'", RecyclerView.class);
    target.pigChatXrv = Utils.findRequiredViewAsType(source, R.id.pig_chat_xrv, "field 'pigChatXrv'", XRefreshView.class);
    target.pigChatInputEt = Utils.findRequiredViewAsType(source, R.id.pig_chat_input_et, "field 'pigChatInputEt'", EditText.class);
    target.voiceSendingView = Utils.findRequiredViewAsType(source, R.id.pig_chat_coin_voice_sending, "field 'voiceSendingView'", VoiceSendingView.class);
    target.pigChatAudioInputTv = Utils.findRequiredViewAsType(source, R.id.pig_chat_audio_input_tv, "field 'pigChatAudioInputTv'", TextView.class);
    // These two layouts are bound only as fields. Taps on them reach onClick only if the activity
    // attaches its own listener.
    target.pigChatGoodLl = Utils.findRequiredViewAsType(source, R.id.pig_chat_good_ll, "field 'pigChatGoodLl'", LinearLayout.class);
    target.pigChatCoinLl = Utils.findRequiredViewAsType(source, R.id.pig_chat_coin_ll, "field 'pigChatCoinLl'", LinearLayout.class);
    target.baseOptionTv = Utils.findRequiredViewAsType(source, R.id.base_option_tv, "field 'baseOptionTv'", TextView.class);
    // Found once without a type, then cast. The field and the listener therefore share one
    // instance, which unbind detaches later.
    view = Utils.findRequiredView(source, R.id.base_option_layout, "field 'baseOptionLayout' and method 'onClick'");
    target.baseOptionLayout = Utils.castView(view, R.id.base_option_layout, "field 'baseOptionLayout'", LinearLayout.class);
    view2131230780 = view;
    // Every listener forwards to the same onClick, so the activity must branch on the clicked
    // view. The debouncing base class drops repeat taps until its reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only, with no click handling here.
    target.pigChatFriLl = Utils.findRequiredViewAsType(source, R.id.pig_chat_fri_ll, "field 'pigChatFriLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pig_chat_vd_ll, "field 'pigChatVdLl' and method 'onClick'");
    target.pigChatVdLl = Utils.castView(view, R.id.pig_chat_vd_ll, "field 'pigChatVdLl'", LinearLayout.class);
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back layout only takes clicks and gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.base_back_layout, "method 'onClick'");
    view2131230775 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy and nulls the field first, so a second call hits the null check and
    // throws instead of clearing again.
    GroupChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. Activity code that runs after this point sees
    // null in every one of these fields.
    target.baseTitleTv = null;
    target.pigChatRv = null;
    target.pigChatXrv = null;
    target.pigChatInputEt = null;
    target.voiceSendingView = null;
    target.pigChatAudioInputTv = null;
    target.pigChatGoodLl = null;
    target.pigChatCoinLl = null;
    target.baseOptionTv = null;
    target.baseOptionLayout = null;
    target.pigChatFriLl = null;
    target.pigChatVdLl = null;

    // Each listener is removed before its reference is released, so the view stops holding the
    // listener and, through it, the activity.
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131231299.setOnClickListener(null);
    view2131231299 = null;
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
  }
}
