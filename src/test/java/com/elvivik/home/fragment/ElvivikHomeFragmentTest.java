/*
 * Drives the chat home screen inside a plain activity, against the backend that the services rule
 * starts before each case and resets after it. Each case acts through the views: typing, tapping
 * chips, spans, tools and the state icon, or posting events. It then polls the list's adapter
 * until its row view types match an expected sequence. The helpers read bound rows by adapter
 * position, so a row off screen or not yet laid out reads as null. Setup registers on the EventBus
 * before the fragment is built, so service events from the first tap are caught.
 */
package com.elvivik.home.fragment;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvivik.home.ElvivikHomeSDKLauncher;
import com.elvivik.home.R;
import com.elvivik.home.model.ServiceEvent;
import com.elvivik.home.model.UserEvent;
import com.elvivik.home.network.SessionManager;
import com.elvivik.home.network.StepManager;
import com.elvivik.home.utils.ClickUtils;
import com.elvivik.home.view.TelDialog;
import com.android.wacai.webview.WebViewActivity;
import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.backend.BackendServer;
import com.lanrovan.android.loginregistersdk.UserManager;
import com.lanrovan.android.neutron.NeutronConfigManage;
import com.lanrovan.android.neutron.NeutronManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w400dp-h1600dp")
public class ElvivikHomeFragmentTest {
    @Rule
    public final TestRule services = TestApp.services();
    // View types: 0 own text, 2 answer, 3 answer with images, 4 related, 5 labels, 6 service card.
    private final List<Integer> serviceEvents = new ArrayList<>();
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    /**
     * Reassigned after the fragment's view is rebuilt, because the old RecyclerView no longer
     * belongs to the shown screen.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        // Session and step live in singletons that outlive a single case, so both are cleared
        // before the fragment can read them.
        SessionManager.getInstance().clearToken();
        StepManager.getInstance().clearStep();
        // The services rule runs around setup and teardown, and its reset drops the default
        // EventBus. This registration therefore lands on that case's fresh bus.
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        // commitNow attaches the fragment and creates its view at once, so the list can be found
        // on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ElvivikHomeFragment.newInstance()).commitNow();
        list = activity.findViewById(R.id.MessagesList);
        // The screen is ready once the list holds exactly an answer and a labels row, which is the
        // greeting and its chips.
        awaitTypes(2, 5);
        // The hot tool row arrives after the greeting, so it is awaited separately.
        await(() -> activity.findViewById(R.id.layout_hot_tool) != null);
    }

    @After
    public void tearDown() {
        // The activity is destroyed while still registered, so anything the fragment posts while
        // going away still reaches a live subscriber.
        controller.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onServiceEvent(ServiceEvent event) {
        serviceEvents.add(event.id);
    }

    @Test
    public void greetingShowsAndTheFunctionPanelGetsItsTabs() {
        assertTrue(text(0).startsWith("您好"));
        // Joins the chip texts of row 1, the labels row after the greeting.
        assertEquals("问社保|问公积金", chips(1));
        RecyclerView titles = activity.findViewById(R.id.function_panel_list_title_rv);
        // The title strip and the pager are built from the same tabs, so both must count 3.
        assertEquals(3, titles.getAdapter().getItemCount());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.function_panel_vp)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.function_panel_container_ll).getVisibility());
    }

    @Test
    public void threeCharactersShowSuggestionsAndATapSendsIt() throws Exception {
        EditText input = activity.findViewById(R.id.fcMessageInput);
        click(input);
        input.setText("社保");
        idle();
        // Two characters are below the threshold for suggestions, so no popup has been shown.
        assertNull(latestPopup());

        input.setText("社保怎");
        // Suggestions come from the backend, so the popup is awaited rather than checked at once.
        await(() -> latestPopup() != null);
        PopupWindow popup = latestPopup();
        RecyclerView suggestions = (RecyclerView) popup.getContentView();
        assertEquals(1, suggestions.getAdapter().getItemCount());
        // The adapter can report its item before the RecyclerView has laid out the child that the
        // tap needs.
        await(() -> suggestions.getChildCount() == 1);
        guardedClick(suggestions.getChildAt(0));

        // The tap replaces the labels row with the sent text (0), an answer with images (3) and
        // fresh labels (5).
        awaitTypes(2, 5, 0, 3, 5);
        assertEquals("社保怎么查询", text(2));
        assertEquals("", input.getText().toString());
        assertFalse(popup.isShowing());
        // the answer's image is laid out at the height its size gives
        View image = ((ViewGroup) item(3).findViewById(R.id.imageLayout)).getChildAt(0);
        assertTrue(image.getLayoutParams().height > 0);
        assertEquals(image.getLayoutParams().height, image.getHeight());
    }

    @Test
    public void aRecreatedViewStillHearsUserChanges() {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        // Detach and attach destroy the fragment's view and build a new one, while the fragment
        // instance stays the same.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        list = activity.findViewById(R.id.MessagesList);
        awaitTypes(2, 5);
        send("公积金怎么提取");
        awaitTypes(2, 5, 0, 2, 5);
        EventBus.getDefault().post(new UserEvent());
        // A UserEvent puts the list back to greeting and labels. Reaching that state shows the
        // rebuilt view is still subscribed.
        awaitTypes(2, 5);
    }

    @Test
    public void answersBubbleInTheirKindsAndChipsAndRelatedQuestionsSendTheirText() {
        // The first chip sends "问社保". The labels row gives way to the sent text, an answer and a
        // related-questions row (4).
        click(chip(1, 0));
        awaitTypes(2, 0, 2, 4);
        assertEquals("问社保", text(1));

        TextView related = item(3).findViewById(R.id.content);
        ((Spanned) related.getText()).getSpans(0, related.length(), ClickableSpan.class)[1].onClick(related);
        awaitTypes(2, 0, 2, 0, 2, 5);
        assertEquals("社保断缴有什么影响", text(3));
        assertEquals("已解决|未解决", chips(5));
        assertNotNull(((ImageView) chip(5, 0).findViewById(R.id.iv_item_choice_feedback)).getDrawable());
        // The input bar stays hidden while the feedback chips are the last row.
        assertEquals(View.GONE, activity.findViewById(R.id.MessageInput).getVisibility());
        TextView image = item(4).findViewById(R.id.content);
        ((Spanned) image.getText()).getSpans(0, image.length(), ClickableSpan.class)[0].onClick(image);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // "未解决" adds the sent text, two answers and a labels row. The list grows from 6 to 9 rows.
        click(chip(5, 1));
        awaitTypes(2, 0, 2, 0, 2, 0, 2, 2, 5);
        TextView tel = item(7).findViewById(R.id.content);
        ((Spanned) tel.getText()).getSpans(0, tel.length(), ClickableSpan.class)[0].onClick(tel);
        // DialogFragment.show only commits its transaction, so the looper is run before the dialog
        // is looked up by tag.
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("telDialog") instanceof TelDialog);
        assertEquals("问社保|问公积金", chips(8));

        send("今天天气怎么样");
        // A question with no matching answer ends in a service card row (6). Its title is read
        // from row 11.
        awaitTypes(2, 0, 2, 0, 2, 0, 2, 2, 5, 0, 2, 6);
        assertEquals("社保查询", text(11));
    }

    @Test
    public void aSendWithTheBackendStoppedEndsInTheErrorStateAndTheStateTapResends() throws Exception {
        // Everything up to the last colon of the base URL is dropped, leaving the port. For
        // example "...:51234" gives 51234.
        int port = Integer.parseInt(TestApp.backend.baseUrl().replaceAll(".*:", ""));
        TestApp.backend.stop();
        send("公积金怎么提取");
        // The request fails only after the backend refuses it. Row 2, the sent text, then shows
        // its state icon.
        await(() -> item(2) != null && item(2).findViewById(R.id.state).getVisibility() == View.VISIBLE);
        // Greeting, labels and sent text give three rows: the failure adds no answer row.
        assertEquals(3, list.getAdapter().getItemCount());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        // Restarting on the same port keeps the base URL that the app was configured with.
        // Assigning it to TestApp.backend lets reset stop it afterwards.
        TestApp.backend = BackendServer.start(port);
        // Tapping the state icon resends the same text. Success hides the icon and adds the answer
        // and labels.
        click(item(2).findViewById(R.id.state));
        awaitTypes(2, 5, 0, 2, 5);
        assertEquals("公积金怎么提取", text(2));
        assertEquals(View.GONE, item(2).findViewById(R.id.state).getVisibility());
    }

    @Test
    public void toolsAndLinksOpenTheirTargets() throws Exception {
        // Signing in is the login page's job: a stand-in route logs the user in (the shipped
        // table's rows all share one target type, so it gets its own row).
        NeutronConfigManage.getInstance().updateConfig("{\"router\": [{\"source\": \"nt://sdk-user/login\", "
                + "\"target\": \"test_login\", \"targetType\": \"test-login\"}], \"rewrite\": []}");
        // Any route whose target type is "test-login" logs user 7 in and reports success, so the
        // tool's sign-in step completes.
        NeutronManage.getInstance().registerCallback("test-login", bundle -> {
            UserManager.getInstance().login(7, "n", "13800000000", "token-7", "r");
            bundle.getCallBack().onDone("{\"status\":\"success\"}");
            return null;
        });
        ViewGroup tools = activity.findViewById(R.id.layout_hot_tool);

        // The third hot tool opens the phone dialog, which is shown asynchronously and hence
        // awaited.
        guardedClick(tools.getChildAt(2));
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("telDialog") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("telDialog") instanceof TelDialog);
        ((TelDialog) activity.getSupportFragmentManager().findFragmentByTag("telDialog")).dismissAllowingStateLoss();

        // The first tool posts two service events, 103 then 101. It leaves the user logged in and
        // starts the web page at the backend's /h5/shebao.
        guardedClick(tools.getChildAt(0));
        await(() -> serviceEvents.size() == 2);
        assertEquals("[103, 101]", serviceEvents.toString());
        assertTrue(UserManager.getInstance().isLogin());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(TestApp.backend.baseUrl() + "/h5/shebao", page.getStringExtra("url"));
    }

    @Test
    public void pullToRefreshShowsLocalHistoryWhenAnonymousAndServerPagesWhenLoggedIn() {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        ElvivikHomeFragment fragment = (ElvivikHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        send("公积金怎么提取");
        awaitTypes(2, 5, 0, 2, 5);
        // Clears the list, so the conversation just sent now exists only in local history.
        EventBus.getDefault().post(new UserEvent());
        awaitTypes(2, 5);
        idle();
        fragment.onRefresh();
        // While anonymous, refresh prepends the local history above the greeting. Refresh is then
        // disabled because nothing older remains.
        awaitTypes(0, 2, 2, 5);
        assertEquals("公积金怎么提取", text(0));
        assertFalse(refresh.isEnabled());

        UserManager.getInstance().login(7, "n", "13800000000", "token-7", "r");
        // The host's login callback resets the list and re-enables refresh, now for pages from the
        // server.
        new ElvivikHomeSDKLauncher().getHostLifecycleCallback().onLogin();
        awaitTypes(2, 5);
        assertTrue(refresh.isEnabled());
        send("公积金贷款额度怎么算");
        awaitTypes(2, 5, 0, 2, 2, 5);
        new ElvivikHomeSDKLauncher().getHostLifecycleCallback().onLogin();
        awaitTypes(2, 5);
        fragment.onRefresh();
        // The server page holds the question sent while logged in and its two answers, above the
        // greeting.
        awaitTypes(0, 2, 2, 5);
        assertEquals("公积金贷款额度怎么算", text(0));
        assertTrue(refresh.isEnabled());
        fragment.onRefresh();
        // A further refresh finds no older page. It disables refresh and adds no rows, so the
        // count stays 4.
        await(() -> !refresh.isEnabled());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    private static PopupWindow latestPopup() {
        // Robolectric records popups on the application shadow, so the newest one is read from
        // there.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Sends a question the way a user does: it fills the input, then taps send.
     */
    private void send(String question) {
        ((EditText) activity.findViewById(R.id.fcMessageInput)).setText(question);
        click(activity.findViewById(R.id.fcMessageSendButton));
    }

    private void click(View view) {
        // Running the looper first lets pending layout and posted work finish before the tap. The
        // assertion fails if no click listener handled it.
        idle();
        assertTrue(view.performClick());
    }

    /**
     * A tap on the panel or a suggestion. Their guard (ClickUtils) drops a tap less than a second
     * of the wall clock after the last; a user's tap here comes long after it.
     */
    private void guardedClick(View view) throws Exception {
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // lastClickTime is static, hence the null owner. Setting it to 0 makes the last tap look
        // long past.
        last.setLong(null, 0);
        click(view);
    }

    private View item(int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when the row at that position has no bound holder, which lets awaits poll rows that
        // have not appeared yet.
        return holder == null ? null : holder.itemView;
    }

    private String text(int position) {
        return ((TextView) item(position).findViewById(R.id.content)).getText().toString();
    }

    private View chip(int position, int index) {
        return ((ViewGroup) item(position).findViewById(R.id.flexBox)).getChildAt(index);
    }

    private String chips(int position) {
        StringBuilder texts = new StringBuilder();
        ViewGroup flexBox = item(position).findViewById(R.id.flexBox);
        for (int i = 0; i < flexBox.getChildCount(); i++) {
            // Chip labels are joined with "|". For example, two chips give "问社保|问公积金".
            texts.append(i > 0 ? "|" : "").append(((TextView) flexBox.getChildAt(i).findViewById(R.id.tv_item_choice_feedback)).getText());
        }
        return texts.toString();
    }

    private void awaitTypes(Integer... types) {
        // Compares the whole ordered list of view types, so an extra or missing row fails as
        // surely as a wrong type.
        await(() -> types().equals(Arrays.asList(types)));
    }

    private List<Integer> types() {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    private void await(BooleanSupplier condition) {
        // Runs the main looper until the condition holds, where backend answers are delivered. It
        // fails after a minute.
        TestApp.await(condition);
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper and does not wait for backend
        // answers.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
