/*
 * Checks, in one Robolectric test, that the app's layouts and its view bindings agree with the
 * code. Every file under src/main/res/layout is inflated under Theme_APP. Each BINDINGS pair
 * inflates a layout, wrapped in act_base when marked with "+", and runs the class's _ViewBinding
 * constructor on it. Each LOOKUPS line inflates a layout and checks that every listed id exists as
 * an instance of the named type. Errors go into mFailures instead of being thrown, so a single run
 * reports every broken layout, and one assertion at the end fails with the whole list.
 */
package com.renvezo.serviceapp;

import android.app.Application;
import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every layout in res/layout inflates under the app theme; every committed _ViewBinding binds
 * to the layout its class shows (inside act_base for the two BaseActivity frames); and the views
 * the code finds by id or through RVViewHolder exist with the types it casts to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    /** Class whose _ViewBinding is checked, then its layout; "+" puts the layout inside act_base. */
    private static final String[][] BINDINGS = {
            {"ui.IndexActivity", "+act_main"},
            {"ui.BaseWebActivity", "+act_base_webview"},
            {"ui.GuideActivity", "+act_guide"},
            {"ui.ImageLookActivity", "+act_image_look"},
            {"ui.loginOrRegister.LoginActivity", "+act_login"},
            {"ui.loginOrRegister.RegisterActivity", "+act_register"},
            {"ui.loginOrRegister.ForgetPasswordActivity", "+act_forgetpassword"},
            {"ui.loginOrRegister.SettingPasswordActivity", "+act_setting_password"},
            {"ui.home.C2CChatActivity", "+act_c2c_chat"},
            {"ui.home.GroupChatActivity", "+act_c2c_chat"},
            {"ui.home.C2CInfoActivity", "+act_c2c_info"},
            {"ui.home.GroupSettingActivity", "+act_group_setting"},
            {"ui.home.GroupPersonnelActivity", "+act_discuss_group_personne"},
            {"ui.home.ModifyGroupNameActivity", "+act_modify_group_name"},
            {"ui.home.ImageSelectorActivity", "+act_image_selector"},
            {"ui.personnel.SelectPersonnelActivity", "+act_select_personnel"},
            {"ui.mine.AccountActivity", "+act_account_info"},
            {"ui.mine.ModifyPasswordActivity", "+act_modify_password"},
            {"ui.mine.MyMessageActivity", "+act_my_message"},
            {"ui.mine.PigCoinRecordActivity", "+act_pig_coin_record"},
            {"ui.mine.ReceivePraiseActivity", "+act_receive_praise"},
            {"ui.mine.TODODeathDetailsActivity", "+act_todo_death_details"},
            {"ui.mine.TODOsActivity", "+activity_todos"},
            {"ui.mine.AddFarmActivity", "+activity_addfarm"},
            {"ui.additional.AdditionalInfoActivity", "+activity_additionalinfo"},
            {"ui.additional.AccountInfoActivity", "+activity_accountinfo"},
            {"ui.additional.EnterInfoActivity", "+activity_enterinfo"},
            {"ui.additional.SaleInfoActivity", "+activity_saleinfo"},
            {"ui.additional.DeathInfoActivity", "+activity_deathinfo"},
            {"ui.additional.CheckSheetActivity", "+activity_checksheet"},
            {"ui.home.MessagesFragment", "act_messages"},
            {"ui.contacts.ContactsFragment", "act_contacts"},
            {"ui.personnel.PersonnelFragment", "act_personnel"},
            {"ui.personnel.PersonnelListFragment", "act_personnel_list"},
            {"ui.personnel.DiscussGroupFragment", "act_discuss_group"},
            {"ui.mine.MineTestFragment", "act_mine_test"},
            {"view.CalculatorPad", "popup_calculatorpad_layout"},
            {"adapter.C2CChatAdapter$SendTextViewHolder", "item_chat_send_message"},
            {"adapter.C2CChatAdapter$ReceivedTextViewHolder", "item_chat_received_message"},
            {"adapter.C2CChatAdapter$SendImageViewHolder", "item_chat_send_image"},
            {"adapter.C2CChatAdapter$ReceivedImageViewHolder", "item_chat_received_image"},
            {"adapter.C2CChatAdapter$SendVideoViewHolder", "item_chat_send_video"},
            {"adapter.C2CChatAdapter$ReceivedVideoViewHolder", "item_chat_received_video"},
            {"adapter.C2CChatAdapter$SendAudioViewHolder", "item_chat_send_audio"},
            {"adapter.C2CChatAdapter$ReceivedAudioViewHolder", "item_chat_received_audio"},
            {"adapter.C2CChatAdapter$HintViewHolder", "item_chat_other_message_hint"},
            {"adapter.PigChatAdapter$SendTextViewHolder", "item_chat_send_message"},
            {"adapter.PigChatAdapter$ReceivedTextViewHolder", "item_chat_received_message"},
            {"adapter.PigChatAdapter$SendImageViewHolder", "item_chat_send_image"},
            {"adapter.PigChatAdapter$ReceivedImageViewHolder", "item_chat_received_image"},
            {"adapter.PigChatAdapter$SendVideoViewHolder", "item_chat_send_video"},
            {"adapter.PigChatAdapter$ReceivedVideoViewHolder", "item_chat_received_video"},
            {"adapter.PigChatAdapter$SendAudioViewHolder", "item_chat_send_audio"},
            {"adapter.PigChatAdapter$ReceivedAudioViewHolder", "item_chat_received_audio"},
            {"adapter.PigChatAdapter$HintViewHolder", "item_chat_other_message_hint"},
            {"adapter.BatchManagementAdapter$BatchManagementViewHolder", "item_batch_management"},
            {"adapter.BookExpertDateAdapter$ViewHolder", "item_book_expert_date_time"},
            {"adapter.BookExpertTimeAdapter$ViewHolder", "item_book_expert_date_time"},
            {"adapter.BookExpertListAdapter$ViewHolder", "item_book_expert"},
            {"adapter.ConferenceNewsAdapter$ViewHolder", "item_conference_news_list"},
            {"adapter.DeliverLabAdapter$ViewHolder", "item_deliver_lab"},
            {"adapter.DiseaseDateAdapter$DiseaseDateViewViewHolder", "item_disease_horizontal"},
            {"adapter.OtherDiseaseDateAdapter$DiseaseDateViewViewHolder", "item_disease_horizontal"},
            {"adapter.HumidityDateAdapter$DiseaseDateViewViewHolder", "item_disease"},
            {"adapter.TemperatureDateAdapter$DiseaseDateViewViewHolder", "item_disease"},
            {"adapter.EarBrandAdapter$EarViewHolder", "item_ear_brand"},
            {"adapter.SeedsQueryPigsAdapter$EarViewHolder", "item_ear_brand"},
            {"adapter.SemenQueryPigsAdapter$EarViewHolder", "item_ear_brand"},
            {"adapter.PigsAdapter$EarViewHolder", "item_query_pigs"},
            {"adapter.EarGradesAdapter$EarViewHolder", "item_operating_ear_grades"},
            {"adapter.FarmPiggeryAdapter$FeedOverViewViewHolder", "item_farm_piggery"},
            {"adapter.FeedOverviewAdapter$FeedOverViewViewHolder", "item_farm_overview"},
            {"adapter.LibraryListAdapter$ViewHolder", "item_anyou_library"},
            {"adapter.MessagesAdapter$ViewHolder", "item_messages"},
            {"adapter.PigMessageListAdapter$ViewHolder", "item_pig_message_list"},
            {"adapter.MonitorAdapter$VideoViewViewHolder", "item_monitor"},
            {"adapter.MoreRecordsAdapter$ViewHolder", "item_more_records"},
            {"adapter.MyMessageListAdapter$ViewHolder", "item_my_message_list"},
            {"adapter.MyRankAdapter$RankViewHolder", "item_my_rank"},
            {"adapter.MyReportListAdapter$ViewHolder", "item_my_report_list"},
            {"adapter.OutputRecordingAdapter$DrecordingViewHolder", "item_output_recording"},
            {"adapter.OutputRecordingAdapter$DrecordingTitleViewHolder", "item_output_recording_title"},
            {"adapter.OverviewDrugAdapter$OverViewPiggerViewHolder", "item_overview_eea"},
            {"adapter.PigAdapter$ViewHolder", "item_pig"},
            {"adapter.PigCheckDetailAdapter$ViewHolder", "item_pig_check_detail"},
            {"adapter.PigCheckDetailItemAdapter$ViewHolder", "item_pig_check_detail_item"},
            {"adapter.PigCheckTypeAdapter$ViewHolder", "item_pig_check_type"},
            {"adapter.PigCheckedAdapter$ViewHolder", "item_pig_checked"},
            {"adapter.PigCoinRecordAdapter$ViewHolder", "item_pig_coin_record"},
            {"adapter.PigHealthCommentAdapter$ViewHolder", "item_pig_health_comment"},
            {"adapter.PigHealthServiceItemAdapter$ViewHolder", "item_pig_health_service"},
            {"adapter.PigNoCheckAdapter$ViewHolder", "item_pig_no_check"},
            {"adapter.PigPriceAreaAdapter$ViewHolder", "item_price_info"},
            {"adapter.PigPriceCateAdapter$ViewHolder", "item_price_info"},
            {"adapter.PiggerAdapter$PiggerViewHolder", "item_pigger"},
            {"adapter.ProduceOverviewAdapter$ProduceOverviewViewViewHolder", "item_produce_overview"},
            {"adapter.SelectBatchDatasAdapter$SelectPiggerViewHolder", "item_select_pigger"},
            {"adapter.SelectFeedAdapter$SelectFeedViewHolder", "item_select_pigger"},
            {"adapter.SelectPiggerAdapter$SelectPiggerViewHolder", "item_select_pigger"},
            {"adapter.SelfServiceResultListAdapter$ViewHolder", "item_self_service_result"},
            {"adapter.StatisticsAnalysisAdapter$StatisticsAnalysisViewHolder", "item_statistics_analysis"},
            {"adapter.StatisticsAnalysisAdapter$StatisticsAnalysisTitleViewHolder", "item_statistics_analysis_title"},
    };

    /** Views looked up with findViewById or RVViewHolder: "layout: id:Type ...". */
    private static final String[] LOOKUPS = {
            "act_base: base_title_tv:TextView base_back_iv:ImageView base_back_tv:TextView base_back_layout:LinearLayout base_returns_tv:TextView base_option_iv:ImageView base_option_tv:TextView base_option_layout:LinearLayout base_layout:RelativeLayout base_content_layout:LinearLayout",
            "act_farm_no_data: tv_no_data:TextView",
            "activity_baselist: refresh_layout:com.scwang.smartrefresh.layout.SmartRefreshLayout recycler_view:RecyclerView",
            "fragment_baselist: refresh_layout:com.scwang.smartrefresh.layout.SmartRefreshLayout recycler_view:RecyclerView",
            "dialog_todos_feed: tv_apply_num:TextView et_send_num:EditText tv_send_date:TextView tv_save:View",
            "dialog_todos_whdelive_num: tv_unit:TextView tv_actualunit:TextView tv_apply_num:TextView et_send_num:EditText tv_save:View",
            "dialog_video_input: video_input_sv:SurfaceView video_input_time_tv:TextView video_input_record_tv:TextView video_input_cancel_tv:View",
            "dlg_chat_reward: chat_reward_five_coins_ll:LinearLayout chat_reward_ten_coins_ll:LinearLayout chat_reward_fifteen_coins_ll:LinearLayout chat_reward_twenty_coins_ll:LinearLayout chat_reward_coins_num_tv:TextView chat_reward_sure_tv:TextView",
            "dlg_loading: loading_tv:TextView",
            "dlg_red_packet: dlg_red_packet_red_iv:ImageView dlg_red_packet_num_tv:TextView",
            "dlg_setting_share: setting_share_to_sina_weibo:LinearLayout setting_share_to_qq:LinearLayout setting_share_to_qq_zone:LinearLayout setting_share_to_weixin:LinearLayout setting_share_to_weixin_friend:LinearLayout setting_share_cancel_tv:TextView",
            "hmz_pictures_previewer_layout: pictures_iv_content:ImageView pictures_iv_delete:ImageView",
            "item_accounts_layout: tv_username:TextView tv_loginflag:View tv_setpasswd:View iv_headpic:ImageView tv_loginout:View",
            "item_accounts_switch_layout: btn_commit:View",
            "item_book_label: book_label_tv:TextView",
            "item_companychargers_layout: tv_name:TextView",
            "item_conference_news: item_conference_top_line:View item_conference_center_line:View item_conference_month_num_tv:TextView item_conference_month_tv:TextView item_conference_circle_iv:ImageView item_conference_title_tv:TextView item_conference_address_tv:TextView item_conference_start_end_time_tv:TextView item_conference_info_layout:LinearLayout",
            "item_detail_photo: item_photo_delete_iv:View item_photo_iv:ImageView",
            "item_filer_company: item_company_name_tv:TextView",
            "item_group_member: item_member_head_iv:ImageView item_member_name_tv:TextView",
            "item_ideal_model: v_line:View tv_days_age:TextView tv_Intake_appetite:TextView tv_daily_gain_appetite:TextView tv_weight:TextView tv_feed_conversion_rate:TextView",
            "item_idealmodel_head_layout: tv_data:TextView tv_piggery:TextView ll_piggery:View",
            "item_image_look: image_look_pv:com.renvezo.serviceapp.view.PhotoView image_look_pb:ProgressBar",
            "item_managed_farm: item_farm_name_tv:TextView item_farm_entrance_tv:TextView item_farm_sale_tv:TextView item_farm_death_tv:TextView",
            "item_mine_window: rv_filer:RecyclerView",
            "item_personnel: item_personnel_company_tv:TextView item_personnel_name_tv:TextView item_personnel_head_iv:ImageView item_personnel_cb:CheckBox",
            "item_pig_coin_record_event_info: item_pig_coin_event_title_tv:TextView item_pig_coin_event_coin_tv:TextView",
            "item_pig_disease: item_pig_disease_name_tv:TextView",
            "item_receive_praise: item_praise_name_tv:TextView item_praise_farm_tv:TextView item_praise_time_tv:TextView item_praise_head_iv:ImageView",
            "item_select_batch: tv_batch_name:TextView",
            "item_select_pigger: tv_pigger_name:TextView",
            "item_sticky_letter: sticky_letter_tv:TextView",
            "item_todos_layout: todo_tv_pass:TextView todo_tv_batchcode:TextView todo_tv_createtime:TextView todo_tv_itemname:TextView todo_tv_itemnum:TextView",
            "item_todoscharge_layout: tv_farmname:TextView tv_batch_name:TextView tv_batch_code:TextView tv_feed_name:TextView tv_theroy:TextView tv_act:TextView",
            "item_todoscharger_head_layout: tv_name:TextView v_line:View tv_num:TextView",
            "item_todoscharger_item_layout: tv_name:TextView v_line:View tv_num:TextView tv_batch:TextView",
            "item_todoscharger_layout: tv_pass:TextView tv_farmname:TextView tv_date:TextView tv_itemname:TextView recycler_view:RecyclerView",
            "item_todoscontacter_layout: tv_pass:View tv_farmname:TextView tv_date:TextView tv_itemname:TextView recycler_view:RecyclerView",
            "item_todoswhconfirm_head_layout: tv_name:TextView tv_num:TextView",
            "item_todoswhconfirm_item_layout: tv_name:TextView tv_num:TextView",
            "item_todoswhdelive_item_layout: tv_delive:View ll_actualnum:View ll_actualdate:View tv_batchdelive:View ll_header:View v_header_line:View tv_farmname:TextView tv_batch:TextView tv_date:TextView tv_category:TextView tv_name:TextView tv_num:TextView tv_actualnum:TextView tv_delivedate:TextView iv_flag:View",
            "item_topic_img: item_topic_img_rl:RelativeLayout item_topic_img_iv:ImageView",
            "lg_contact_content: tv_name:TextView tv_phone:TextView btn_title:Button",
            "view_refresh_tip: refresh_tip_tv:TextView",
            "view_voice_sending: voice_sending_iv:ImageView voice_sending_tv:TextView",
    };

    /**
     * Themed context shared by inflate and bind; it is set at the start of the test method, so
     * neither helper may be called before that.
     */
    private Context mContext;
    /**
     * One line per problem found. It is filled by the three loops and by fail, and checked only
     * once, at the end of the test.
     */
    private final List<String> mFailures = new ArrayList<>();

    @Test
    public void everyLayoutInflatesAndEveryBindingFindsItsViews() throws Exception {
        // Inflating under the app theme makes theme attributes that layouts reference resolve as
        // they do in the app; under the bare application theme such lookups can fail inflation.
        mContext = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_APP);
        // SettingPasswordActivity's @OnClick names base_option_layout by its literal value.
        assertEquals(2131230780, R.id.base_option_layout);

        // The path is relative to the working directory, which must be the module directory; from
        // anywhere else listFiles returns null and the next assertion fails.
        File[] files = new File("src/main/res/layout").listFiles();
        assertTrue("no layouts", files != null && files.length > 0);
        for (File f : files) {
            // Turns the file name into the R.layout field name, for example "act_base.xml" becomes
            // "act_base". A file with no matching field makes layoutId throw, and that is recorded
            // as a failure.
            String name = f.getName().replace(".xml", "");
            try {
                // The returned view is dropped; only a throw counts here, whether an
                // InflateException, a missing class or a missing R field.
                inflate(layoutId(name));
            } catch (Throwable e) {
                // Throwable is caught, not only Exception, so Errors raised during inflation are
                // recorded too and the loop moves on to the next file.
                fail(name, e);
            }
        }
        // Runs after the plain inflation pass. A layout that cannot inflate therefore shows up
        // twice: once under its file name and once under its binding pair.
        for (String[] b : BINDINGS) {
            try {
                // b[0] is the class name relative to com.renvezo.serviceapp, and b[1] is the
                // layout name, possibly with a "+" prefix.
                bind(b[0], b[1]);
            } catch (Throwable e) {
                fail(b[0] + " -> " + b[1], e);
            }
        }
        // Each line checks only the ids listed for it. Ids a layout has but the line omits are
        // ignored.
        for (String line : LOOKUPS) {
            // For "dlg_loading: loading_tv:TextView" the name is "dlg_loading". The rest, "
            // loading_tv:TextView", is trimmed and split into pairs on single spaces.
            String name = line.substring(0, line.indexOf(':'));
            try {
                View root = inflate(layoutId(name));
                // The split uses one space, so two spaces in a row would give an empty pair, and
                // its lookup would throw.
                for (String pair : line.substring(name.length() + 1).trim().split(" ")) {
                    // Splits on ":" only, so a qualified type such as
                    // com.renvezo.serviceapp.view.PhotoView stays whole in p[1].
                    String[] p = pair.split(":");
                    // The id comes from the R.id field with that name. An unknown name throws
                    // NoSuchFieldException and is caught below, which skips the remaining pairs of
                    // the same layout.
                    View v = root.findViewById(R.id.class.getField(p[0]).getInt(null));
                    // findViewById searches the inflated root and all its descendants, so views
                    // nested at any depth pass.
                    if (v == null) {
                        mFailures.add(name + ": no view " + p[0]);
                    } else if (!widget(p[1]).isInstance(v)) {
                        mFailures.add(name + ": " + p[0] + " is " + v.getClass().getName() + ", code wants " + p[1]);
                    }
                }
            } catch (Throwable e) {
                fail(name, e);
            }
        }
        // The message starts with the count and lists one failure per line, so a single failing
        // run shows every mismatch at once.
        assertTrue(mFailures.size() + " failures:\n" + String.join("\n", mFailures), mFailures.isEmpty());
    }

    /**
     * Follows getCause to the deepest cause before recording. For example, an
     * InvocationTargetException from a binding constructor is reported as the exception the
     * binding actually threw.
     */
    private void fail(String what, Throwable e) {
        Throwable cause = e;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        mFailures.add(what + ": " + cause);
    }

    /**
     * Reads the static int field of R.layout by name. A name with no field throws
     * NoSuchFieldException, and each caller turns that into a recorded failure.
     */
    private int layoutId(String name) throws Exception {
        return R.layout.class.getField(name).getInt(null);
    }

    /**
     * The throwaway FrameLayout parent lets the root's layout_ attributes be turned into
     * LayoutParams. Because attachToRoot is false, the returned view is the layout's own root, not
     * the frame.
     */
    private View inflate(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    /** Inflates the layout the way its screen does, then runs the committed binding on it. */
    private void bind(String className, String layout) throws Exception {
        // The view tree the binding searches. For "+" layouts it is the whole act_base tree, so
        // the binding can reach both base ids and the screen's own ids.
        View source;
        if (layout.startsWith("+")) {
            // Inflates act_base with no parent, so the root's own layout params are not applied.
            // Only the view hierarchy matters for binding.
            source = LayoutInflater.from(mContext).inflate(R.layout.act_base, null);
            // The content area into which the screen layout is placed, mirroring how screens built
            // on BaseActivity are assembled; it must exist in act_base or the cast result is null
            // and addView throws.
            ViewGroup content = (ViewGroup) source.findViewById(R.id.base_content_layout);
            // substring(1) strips the "+" marker. The screen's root is added full size in both
            // directions, since it was inflated without a parent.
            content.addView(LayoutInflater.from(mContext).inflate(layoutId(layout.substring(1)), null),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Layouts without "+" are bound on their own, as fragments, item holders and the
            // calculator pad are.
            source = inflate(layoutId(layout));
        }
        // Nested classes use the binary name with "$", for example
        // adapter.C2CChatAdapter$SendTextViewHolder, which Class.forName needs.
        Class<?> target = Class.forName("com.renvezo.serviceapp." + className);
        // getName keeps the "$", so a nested holder's binding is looked up as
        // C2CChatAdapter$SendTextViewHolder_ViewBinding.
        Class<?> binding = Class.forName(target.getName() + "_ViewBinding");
        // getConstructors lists public constructors only. The first one whose second parameter is
        // exactly View is used; the first parameter's type is not checked.
        for (Constructor<?> c : binding.getConstructors()) {
            if (c.getParameterTypes().length == 2 && c.getParameterTypes()[1] == View.class) {
                // The binding only assigns fields and listeners, so the target need not be constructed.
                c.newInstance(allocate(target), source);
                // Returning after the first suitable constructor keeps the binding from being run
                // twice on the same tree.
                return;
            }
        }
        // Reached only when no public two-argument constructor takes a View second.
        throw new AssertionError("no (target, View) constructor in " + binding.getName());
    }

    /**
     * Creates an instance without running any constructor or field initializer; every field holds
     * its default value. sun.misc.Unsafe is reached through reflection on its private static field
     * theUnsafe.
     */
    private static Object allocate(Class<?> c) throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field f = unsafeClass.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        // Errors from allocateInstance arrive wrapped in InvocationTargetException, which fail
        // later unwraps.
        return unsafeClass.getMethod("allocateInstance", Class.class).invoke(f.get(null), c);
    }

    /**
     * Resolves a LOOKUPS type name. Names with a dot are loaded as given, while short names try
     * android.widget, then android.view, then android.support.v7.widget, and the first match wins.
     */
    private static Class<?> widget(String type) throws ClassNotFoundException {
        if (type.contains(".")) {
            return Class.forName(type);
        }
        // Order matters when a short name exists in more than one package. For example,
        // "RecyclerView" is found only in the last package, while "View" resolves in android.view.
        for (String p : new String[]{"android.widget.", "android.view.", "android.support.v7.widget."}) {
            try {
                return Class.forName(p + type);
            } catch (ClassNotFoundException ignored) {
                // next package
            }
        }
        // Reached when no package has the class. The caller catches it, so the whole lookup line
        // is recorded as one failure.
        throw new ClassNotFoundException(type);
    }
}
