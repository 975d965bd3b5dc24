/*
 * Covers the wallet and the settings pages opened from the map. The wallet balance is checked
 * before any trips and after two trips created through raw server requests. The settings screen's
 * message list, its three legal agreements and the contact page are then checked. open taps a row,
 * checks which activity is started and builds it, so each page is reached the way a user would
 * reach it.
 */
package com.calletor.driver;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calletor.driver.activity.AgreementActivity;
import com.calletor.driver.activity.ContextActivity;
import com.calletor.driver.activity.LawActivity;
import com.calletor.driver.activity.SettingActivity;
import com.calletor.driver.activity.WalletActivity;
import com.calletor.driver.amapactiity.view.AMapActivity;
import com.calletor.driver.sysmassage.view.SysMassageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WalletSettingsTest extends AppTestCase {

    @Test
    public void walletShowsTheSumOfFinishedTrips() throws IOException {
        AMapActivity map = openMap();
        // With no finished trips yet, the balance reads 0元.
        assertEquals("0元", balance(open(map, R.id.ll_wallet, WalletActivity.class)));
        trip(2.2);
        trip(1);
        // 12.4 = (3 + 2 × 2.2) + (3 + 2 × 1): the balance follows the mileage, not the totalprice
        // of 3 sent with each end request.
        assertEquals("12.4元", balance(open(map, R.id.ll_wallet, WalletActivity.class)));
    }

    @Test
    public void settingsOpenMessagesAgreementsAndContact() {
        SettingActivity setting = open(openMap(), R.id.ll_setting, SettingActivity.class);
        assertEquals("系统消息", row(setting, R.id.ll_message));
        assertEquals("法律条款", row(setting, R.id.ll_law));
        assertEquals("联系我们", row(setting, R.id.ll_contact));

        ListView list = open(setting, R.id.ll_message, SysMassageActivity.class).findViewById(R.id.list_chat);
        // Four message rows are expected, each with the same title, content and date.
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            View item = list.getChildAt(i);
            assertEquals("标题", text(item, R.id.tv_title));
            assertEquals("新车主完成首单，双倍奖励", text(item, R.id.tv_content));
            assertEquals("6月10日", text(item, R.id.tv_time));
        }

        LawActivity law = open(setting, R.id.ll_law, LawActivity.class);
        String[] titles = app.getResources().getStringArray(R.array.agreement_titles);
        String[] texts = app.getResources().getStringArray(R.array.agreement_contents);
        Set<String> shown = new HashSet<>();
        int[] rows = {R.id.ll_one, R.id.ll_two, R.id.ll_three};
        // Each agreement row passes its index as the "state" extra and shows the matching title
        // and content from the string arrays.
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], row(law, rows[i]));
            AgreementActivity agreement = open(law, rows[i], AgreementActivity.class);
            assertEquals(i, agreement.getIntent().getIntExtra("state", -1));
            assertEquals(titles[i], agreement.getTitle().toString());
            assertEquals(texts[i], text(agreement.getWindow().getDecorView(), R.id.tv_content));
            shown.add(agreement.getTitle() + texts[i]);
        }
        // Three distinct title-and-text pairs prove that no two rows open the same agreement.
        assertEquals(3, shown.size());

        View contact = open(setting, R.id.ll_contact, ContextActivity.class).getWindow().getDecorView();
        assertEquals("公司名称：示例科技有限公司", text(contact, R.id.tv_content_1));
        assertEquals("客服热线：400-000-1234（客服）, 代驾无", text(contact, R.id.tv_content_2));
        assertEquals("邮箱、商务合作邮箱：contact@company.example", text(contact, R.id.tv_content_3));
        assertEquals("网址：www.company.example", text(contact, R.id.tv_content_4));
        assertEquals("公司地址：示例市示例区示例路1号", text(contact, R.id.tv_content_5));
    }

    /** Taps the row, checks the activity it starts and builds that activity from the intent. */
    private <T extends Activity> T open(Activity from, int row, Class<T> type) {
        from.findViewById(row).performClick();
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private String balance(WalletActivity wallet) {
        // The balance is filled in after a server reply, so the wait ends at the first non-empty
        // text.
        waitFor(() -> text(wallet.getWindow().getDecorView(), R.id.tv_balance).length() > 0);
        return text(wallet.getWindow().getDecorView(), R.id.tv_balance);
    }

    private static String row(Activity activity, int id) {
        // A settings row's label is its first child.
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A finished trip made through the server's requests: start, one trace point, end. */
    private void trip(double km) throws IOException {
        get("order/startbydriver/" + server.driver().id + "?latitude=39.9&longitude=116.4&source=A");
        // The newest order is the one just started, and its id is used for the trace and the end
        // request.
        String order = server.orders().get(server.orders().size() - 1).id;
        get("trace/upload/" + order + "?latitude=39.91&longitude=116.41");
        get("order/endbydriver/" + order + "?mileage=" + km + "&totalprice=3&finishcoordinate=B");
    }

    private void get(String path) throws IOException {
        // A reply counts as successful only when its JSON starts with resultCode 000000.
        assertTrue(call(path).startsWith("{\"resultCode\":\"000000\""));
    }
}
